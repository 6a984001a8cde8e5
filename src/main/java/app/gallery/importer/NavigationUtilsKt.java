/*
 * Navigation helpers for the home and splash screens: back handling, reading the current
 * destination's label, and tying billing updates to an activity. handleBack decides by screen type
 * and, on the home screen, by the label of the destination shown in the nav host.
 */
package app.gallery.importer;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.camera.capture.ActionHandler;
import app.billing.BillingViewModel;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.pdf.reader.ui.SplashScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class NavigationUtilsKt {
    public static final void handleBack(AppCompatActivity activity) {
        if (!activity.isFinishing()) {
            if (!(activity instanceof HomeScreen)) {
                // A SplashScreen moves on to home. Any other activity that isn't the home screen
                // is only logged.
                if (activity instanceof SplashScreen) {
                    ((SplashScreen) activity).openHome();
                    return;
                } else {
                    Timber.d("Not Class Found");
                    return;
                }
            }
            HomeScreen homeScreen = (HomeScreen) activity;
            NavDestination destination = Navigation.findNavController(homeScreen, R.id.my_nav_host_fragment).getCurrentDestination();
            if (destination == null) {
                return;
            }
            CharSequence label = destination.getLabel();
            if (label == null) {
                return;
            }
            boolean isSubscription = Intrinsics.areEqual(label, "Subscription");
            // Subscription items are hidden for any labelled destination, before the label check.
            // Back is pressed only on the Subscription destination.
            homeScreen.hideSubscriptionItems();
            if (!isSubscription) {
                return;
            }
            homeScreen.onBackPressed();
        }
    }

    public static final CharSequence getNavLabel(Activity activity, int navHostId) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        NavDestination destination = Navigation.findNavController(activity, navHostId).getCurrentDestination();
        if (destination != null) {
            return destination.getLabel();
        }
        // Null when the nav controller has no current destination.
        return null;
    }

    public static final AppCompatActivity observeSubscription(AppCompatActivity activity, BillingViewModel billingViewModel) {
        Intrinsics.checkNotNullParameter(billingViewModel, "subscription");
        // The activity is the lifecycle owner, so observation ends with it. The same activity is
        // returned for chaining.
        billingViewModel.repository.billingClientWrapper.getBillingLiveDataView().observe(activity, new ActionHandler(activity, 8));
        return activity;
    }
}
