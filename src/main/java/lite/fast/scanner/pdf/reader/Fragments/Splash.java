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

import app.compat.ViewFinder;

import app.eventloop.CoroutineJob;

import app.locale.BaseFragment;

import intrinsics.Intrinsics;

import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdDetails;
import lite.fast.scanner.pdf.reader.ui.SplashScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import util.UtilsKt;

/**
 * Splash screen. On view creation it either starts loading the splash interstitial or lets the
 * SplashScreen proceed at once.
 */
public final class Splash extends BaseFragment {
    public Splash() {
        super(Integer.valueOf(R.layout.fragment_splash));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // Each lookup only checks that the view exists and keeps nothing. missingViewId tracks
        // which ID to report if one is absent.
        int missingViewId = R.id.imgLogo;
        if (((LottieAnimationView) ViewFinder.findView(view, missingViewId)) != null) {
            missingViewId = R.id.lblHeading;
            if (((TextView) ViewFinder.findView(view, missingViewId)) != null) {
                missingViewId = R.id.lblHeading1;
                if (((TextView) ViewFinder.findView(view, missingViewId)) != null) {
                    missingViewId = R.id.lblSubHeading;
                    if (((TextView) ViewFinder.findView(view, missingViewId)) != null) {
                        return (ConstraintLayout) view;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        // Nothing happens here when the device is offline, the host is not a SplashScreen, or it
        // is finishing. In those cases continueSplash is not called from here either.
        if (activity != null && !activity.isFinishing()
                && activity instanceof SplashScreen
                && UtilsKt.isNetworkAvailable(activity)) {
            SplashScreen splashScreen = (SplashScreen) activity;
            // The show flag comes from a RemoteAdDetails built here with fixed arguments, not from
            // getRemoteAdSettings().
            if (new RemoteAdDetails(true, 0, null, false, 12, null).getShow()) {
                AdPlacement splashInterstitialAd = AdPlacement.Splash_Interstitial_Ad;
                // The value returned by getAdsPriority is discarded.
                splashScreen.getAdManager().getAdsPriority(
                        splashScreen.getAdManager().getRemoteAdSettings()
                                .getSplash_Interstitial().getPriority());
                // State and placementName are set on the static AdPlacement.Splash_Interstitial_Ad
                // instance, so every later reader of it sees them.
                splashInterstitialAd.setState(1);
                splashInterstitialAd.placementName = "SplashInterstitial";
                AdManager adManager = splashScreen.getAdManager();
                AdManager.updateAdLoadingState$default(
                        splashScreen.getAdManager(), splashInterstitialAd, false, 2);
                adManager.loadAd(
                        splashInterstitialAd, 0,
                        true,
                        splashScreen.adLoadedCallback,
                        new ProceedFromSplash(splashScreen));
            } else if (!splashScreen.isFinishing()) {
                // With no ad to show, canProceed is set and any pending splashJob is cancelled.
                splashScreen.canProceed = true;
                CoroutineJob splashJob = splashScreen.splashJob;
                if (splashJob != null) {
                    splashJob.cancel(null);
                }
            }
            // continueSplash runs on both branches, after the ad load has started or the flag has
            // been set.
            splashScreen.continueSplash();
        }
    }
}
