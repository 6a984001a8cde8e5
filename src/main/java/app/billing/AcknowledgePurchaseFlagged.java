/*
 * Marks the first product of a purchase as flagged in the billing wrapper's SKU store, as a
 * coroutine body with no suspension points. The create method clones it onto a new continuation,
 * and invoke builds a fresh copy and runs the body directly. invokeSuspend rethrows a failed
 * resume result, then calls setSkuFlag with true.
 */
package app.billing;

import app.batch.dao.SkuDetailsDao;

import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.fast.billingclient.BillingClientWrapper$acknowledgePurchases$1$1$2", f = "BillingClientWrapper.kt", l = {}, m = "invokeSuspend")
public final class AcknowledgePurchaseFlagged extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingClientWrapper wrapper;
    public final Purchase purchase;

    public AcknowledgePurchaseFlagged(BillingClientWrapper billingClientWrapper, Purchase purchase, Continuation<? super AcknowledgePurchaseFlagged> continuation) {
        // The arity 2 given to SuspendLambda matches the two arguments of Function2.invoke.
        super(2, (Continuation) continuation);
        this.wrapper = billingClientWrapper;
        this.purchase = purchase;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AcknowledgePurchaseFlagged(this.wrapper, this.purchase, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and returns Unit whatever the body did.
        AcknowledgePurchaseFlagged acknowledgePurchaseFlagged = new AcknowledgePurchaseFlagged(this.wrapper, this.purchase, (Continuation) obj2);
        acknowledgePurchaseFlagged.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A Result failure passed in is rethrown here; invoke passes Unit, so the body goes on.
        ResultKt.throwOnFailure(obj);
        BillingClientWrapper billingClientWrapper = this.wrapper;
        SkuDetailsDao skuDetailsDao = billingClientWrapper.inAppDatabase;
        // Only index 0 is read: a purchase with products [A, B] flags only A, and an empty product
        // list makes get(0) throw IndexOutOfBoundsException.
        Object obj2 = this.purchase.getProducts().get(0);
        // The product id is used as the key, and true is written; AcknowledgePurchaseUnflagged
        // writes false for the same key.
        skuDetailsDao.setSkuFlag((String) obj2, true);
        return Unit.INSTANCE;
    }
}
