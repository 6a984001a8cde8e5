/*
 * Runs on the main dispatcher once RestorePurchaseCallback gets false from a restore. It holds
 * only the activity, which the dialog is shown on and the message text is read from. Nothing in it
 * suspends, so launch runs it through to the end in one resume.
 */
package app.billing;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import timber.log.Timber;

import ui.DialogHelper;

/**
 * Coroutine body for a restore that found nothing. It logs, then passes the activity, an empty
 * string and the no_purchase_item_found text to DialogHelper.showMessage.
 */
@DebugMetadata(c = "com.fast.billingclient.BillingProcessModel$queryPurchasesFromRestorePurchase$1$1", f = "BillingProcessModel.kt", l = {}, m = "invokeSuspend")
public final class RestorePurchaseNotFoundJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;

    public RestorePurchaseNotFoundJob(AppCompatActivity appCompatActivity, Continuation<? super RestorePurchaseNotFoundJob> continuation) {
        // The arity 2 passed to SuspendLambda matches Function2.
        super(2, (Continuation) continuation);
        this.activity = appCompatActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // launch calls create to bind the captured activity to the continuation it supplies, then
        // resumes that new instance.
        return (Continuation<Unit>) (Continuation) new RestorePurchaseNotFoundJob(this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The body runs at once on a new instance, and Unit is returned whatever it did.
        RestorePurchaseNotFoundJob restorePurchaseNotFoundJob = new RestorePurchaseNotFoundJob(this.activity, (Continuation) obj2);
        restorePurchaseNotFoundJob.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failed Result; otherwise the dialog path
        // goes on.
        ResultKt.throwOnFailure(obj);
        Timber.d("RestorePurchase not found item");
        Activity activity = this.activity;
        // The text is read through the activity, so it follows that activity's current locale and
        // configuration.
        String string = activity.getString(R.string.no_purchase_item_found);
        DialogHelper.showMessage(activity, "", string);
        return Unit.INSTANCE;
    }
}
