/*
 * Handles the Boolean result of a restore-purchases check. On false it launches
 * RestorePurchaseNotFoundJob on the main dispatcher in the view model's scope; on true it does
 * nothing. It returns Unit in both cases.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RestorePurchaseCallback extends Lambda implements Function1 {
    public final BillingViewModel billingViewModel;
    public final AppCompatActivity activity;

    public RestorePurchaseCallback(BillingViewModel billingViewModel, AppCompatActivity activity) {
        super(1);
        this.billingViewModel = billingViewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Boolean argument and NullPointerException
        // for null.
        if (!((Boolean) obj).booleanValue()) {
            BillingViewModel viewModel = this.billingViewModel;
            // The main dispatcher is used because the job shows a dialog; the null continuation is
            // fine since launch binds its own through create.
            BuildersKt.launch(viewModel, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RestorePurchaseNotFoundJob(this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
