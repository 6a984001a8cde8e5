package app.billing;

import app.compat.x0_2;

import ac.m_2;

import function.l_2;

import mb.j_2;

import app.eventloop.m0_2;
import app.eventloop.y_2;

public final class RestorePurchaseCallback extends j_2 implements l_2 {
    public final BillingViewModel billingViewModel;
    public final androidx.appcompat.app.c_2 activity;

    public RestorePurchaseCallback(BillingViewModel billingViewModel, androidx.appcompat.app.c_2 activity) {
        super(1);
        this.billingViewModel = billingViewModel;
        this.activity = activity;
    }

    @Override
    public Object m(Object obj) {
        // Only false leads to any action. A non-Boolean argument throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        if (!((Boolean) obj).booleanValue()) {
            BillingViewModel viewModel = this.billingViewModel;
            y_2 dispatcher = m0_2.a;
            // Starts the message job in the view model's scope. Nothing is awaited.
            x0_2.f(viewModel, m_2.a, 0, new RestorePurchaseNotFoundJob(this.activity, null), 2, null);
        }
        return db.i_2.a;
    }
}
