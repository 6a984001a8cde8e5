package app.billing;

import app.compat.y0_2;

import android.app.Activity;

import function.p_2;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Coroutine body for a restore that found nothing. It logs, then passes the activity, an empty
 * string and the no_purchase_item_found text to y0_2.f.
 */
@hb.e_2(c = "com.fast.billingclient.BillingProcessModel$queryPurchasesFromRestorePurchase$1$1", f = "BillingProcessModel.kt", l = {}, m = "invokeSuspend")
public final class RestorePurchaseNotFoundJob extends hb.h_2 implements p_2 {
    public final androidx.appcompat.app.c_2 activity;

    public RestorePurchaseNotFoundJob(androidx.appcompat.app.c_2 appCompatActivity, fb.d_2<? super RestorePurchaseNotFoundJob> continuation) {
        super(2, (fb.d_2) continuation);
        this.activity = appCompatActivity;
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        return (fb.d_2<db.i_2>) (fb.d_2) new RestorePurchaseNotFoundJob(this.activity, (fb.d_2) continuation);
    }

    @Override
    public Object l(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance bound to the same activity.
        RestorePurchaseNotFoundJob restorePurchaseNotFoundJob = new RestorePurchaseNotFoundJob(this.activity, (fb.d_2) obj2);
        restorePurchaseNotFoundJob.r(db.i_2.a);
        return db.i_2.a;
    }

    @Override
    public final Object r(Object obj) {
        a1.c_2.k(obj);
        pf.a_2.a.a("RestorePurchase not found item");
        Activity activity = this.activity;
        // The text is read through the activity, so it follows that activity's current
        // configuration.
        String string = activity.getString(R.string.no_purchase_item_found);
        y0_2.f(activity, "", string);
        return db.i_2.a;
    }
}
