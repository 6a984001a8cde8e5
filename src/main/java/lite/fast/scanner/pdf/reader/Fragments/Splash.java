/*
 * Splash fragment that checks its layout and then decides whether to load the splash interstitial
 * ad before the host continues. onCreateView inflates fragment_splash and fails if any of four
 * required views is missing. onViewCreated acts only when the host is a SplashScreen that is not
 * finishing and has network. In that case it either starts loading the ad, with ProceedFromSplash
 * as a follow-up, or marks the ad as loaded, and then calls waitActivity. When any of those
 * conditions fails, the method does nothing, so waitActivity is not called from here.
 */
package lite.fast.scanner.pdf.reader.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdManager;
import ads.AdPlacement;

import app.batch.tasks.ProceedFromSplash;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.Job;

import app.locale.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdDetails;
import lite.fast.scanner.pdf.reader.ui.SplashScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import util.UtilsKt;

public final class Splash extends BaseFragment {
    public Splash() {
        // Passes the layout id to BaseFragment; onCreateView below still inflates the same layout
        // itself.
        super(Integer.valueOf(R.layout.fragment_splash));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // missingViewId is updated before each lookup so the exception below names the first
        // missing view; the found views are only checked, not kept.
        int missingViewId = R.id.imgLogo;
        if (((LottieAnimationView) ViewBindings.findChildViewById(view, missingViewId)) != null) {
            missingViewId = R.id.lblHeading;
            if (((TextView) ViewBindings.findChildViewById(view, missingViewId)) != null) {
                missingViewId = R.id.lblHeading1;
                if (((TextView) ViewBindings.findChildViewById(view, missingViewId)) != null) {
                    missingViewId = R.id.lblSubHeading;
                    if (((TextView) ViewBindings.findChildViewById(view, missingViewId)) != null) {
                        return (ConstraintLayout) view;
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()
                && activity instanceof SplashScreen
                && UtilsKt.isNetworkAvailable(activity)) {
            SplashScreen splashScreen = (SplashScreen) activity;
            // The show flag comes from the splash interstitial entry of getRemoteAdSettings().
            RemoteAdDetails splashDetails = splashScreen.getSettings().getRemoteAdSettings()
                    .getSplash_Interstitial();
            if (splashDetails.getShow()) {
                AdPlacement splashInterstitialAd = AdPlacement.Splash_Interstitial_Ad;
                // The splash interstitial's priority becomes the ad source priority.
                splashScreen.getSettings().setPriority(
                        splashScreen.getSettings().getRemoteAdSettings()
                                .getSplash_Interstitial().getPriority());
                // showCount and adTag are set on the static AdPlacement.Splash_Interstitial_Ad
                // instance, so every later reader of it sees them.
                splashInterstitialAd.showCount = 1;
                splashInterstitialAd.adTag = "SplashInterstitial";
                AdManager adManager = splashScreen.getSettings();
                // updateAdLoadingState is called with false for this placement before loadAd, so
                // that update lands ahead of the new load request.
                splashScreen.getSettings().updateAdLoadingState(splashInterstitialAd, false);
                // The load uses SplashScreen's adLoadedCallback and a new ProceedFromSplash bound
                // to this activity as its two callbacks.
                adManager.loadAd(
                        splashInterstitialAd, 0,
                        true,
                        splashScreen.getAdLoadedCallback(),
                        new ProceedFromSplash(splashScreen));
            } else if (!splashScreen.isFinishing()) {
                // With no ad to show, adLoaded is set and any pending waitJob is cancelled.
                splashScreen.setAdLoaded(true);
                Job splashJob = splashScreen.getWaitJob();
                if (splashJob != null) {
                    splashJob.cancel(null);
                }
            }
            // waitActivity runs on both branches, after the ad load has started or the flag has
            // been set.
            splashScreen.waitActivity();
        }
    }
}
