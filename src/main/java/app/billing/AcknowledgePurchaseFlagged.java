package app.billing;

import app.batch.dao.SkuDetailsDao;

import com.android.billingclient.api.Purchase;

import function.p_2;

/**
 * Coroutine body that sets the stored flag to true for one purchase. It has no suspension points,
 * so it runs straight through.
 */
@hb.e_2(c = "com.fast.billingclient.BillingClientWrapper$acknowledgePurchases$1$1$2", f = "BillingClientWrapper.kt", l = {}, m = "invokeSuspend")
public final class AcknowledgePurchaseFlagged extends hb.h_2 implements p_2 {
    public final BillingClientWrapper wrapper;
    public final Purchase purchase;

    public AcknowledgePurchaseFlagged(BillingClientWrapper billingClientWrapper, Purchase purchase, fb.d_2<? super AcknowledgePurchaseFlagged> continuation) {
        super(2, (fb.d_2) continuation);
        this.wrapper = billingClientWrapper;
        this.purchase = purchase;
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        // Builds a new instance bound to the same wrapper and purchase. No state of this instance
        // carries over.
        return (fb.d_2<db.i_2>) (fb.d_2) new AcknowledgePurchaseFlagged(this.wrapper, this.purchase, (fb.d_2) continuation);
    }

    @Override
    public Object l(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and returns db.i_2.a whatever the body did.
        AcknowledgePurchaseFlagged acknowledgePurchaseFlagged = new AcknowledgePurchaseFlagged(this.wrapper, this.purchase, (fb.d_2) obj2);
        acknowledgePurchaseFlagged.r(db.i_2.a);
        return db.i_2.a;
    }

    @Override
    public final Object r(Object obj) {
        a1.c_2.k(obj);
        BillingClientWrapper billingClientWrapper = this.wrapper;
        SkuDetailsDao skuDetailsDao = billingClientWrapper.inAppDatabase;
        // Only the element at index 0 is used. Any further elements are left unchanged.
        Object obj2 = this.purchase.a().get(0);
        // true here. AcknowledgePurchaseUnflagged does the same with false.
        skuDetailsDao.setSkuFlag((String) obj2, true);
        return db.i_2.a;
    }
}
