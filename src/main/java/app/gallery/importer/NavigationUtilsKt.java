package app.gallery.importer;

import android.app.Activity;

import d2.p_2;
import d2.z_2;

import app.camera.capture.ActionHandler;
import app.billing.BillingViewModel;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.pdf.reader.ui.SplashScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class NavigationUtilsKt {
    /**
     * Routes back by screen type. Splash goes straight to home, and any screen other than home or
     * splash only logs.
     */
    public static final void handleBack(androidx.appcompat.app.c_2 activity) {
        if (!activity.isFinishing()) {
            if (!(activity instanceof HomeScreen)) {
                if (activity instanceof SplashScreen) {
                    ((SplashScreen) activity).openHome();
                    return;
                } else {
                    pf.a_2.a.a("Not Class Found");
                    return;
                }
            }
            HomeScreen homeScreen = (HomeScreen) activity;
            // Reads the nav host's current destination. With no destination or no label, nothing
            // more runs.
            p_2 destination = z_2.a(homeScreen, R.id_2.my_nav_host_fragment).g();
            if (destination == null) {
                return;
            }
            CharSequence label = destination.q;
            if (label == null) {
                return;
            }
            boolean isSubscription = p4.d_2.a(label, "Subscription");
            // Subscription items are hidden on every labelled destination before the check, so
            // they go even when back is not passed on.
            homeScreen.hideSubscriptionItems();
            if (!isSubscription) {
                return;
            }
            // Only the "Subscription" destination hands the press to the activity's own back
            // handling.
            homeScreen.onBackPressed();
        }
    }

    /**
     * Returns the label of the nav host's current destination, or null when there is none.
     */
    public static final CharSequence getNavLabel(Activity activity, int navHostId) {
        p4.d_2.i(activity, "<this>");
        p_2 destination = z_2.a(activity, navHostId).g();
        if (destination != null) {
            return destination.q;
        }
        return null;
    }

    /**
     * Registers an ActionHandler on the purchases source for this activity. Returns the same
     * activity so calls can chain.
     */
    public static final androidx.appcompat.app.c_2 observeSubscription(androidx.appcompat.app.c_2 activity, BillingViewModel billingViewModel) {
        p4.d_2.i(billingViewModel, "subscription");
        billingViewModel.repository.billingSource.purchases.f(activity, new ActionHandler(activity, 8));
        return activity;
    }
}
