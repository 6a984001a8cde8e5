package app.camera.capture;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.view.View;

import androidx.camera.view.PreviewView;

import app.batch.tasks.CropPointsCoroutine;
import app.model.SkuInfo;
import app.ui.binding.DetailsPanelBinding;

import billing.BillingProducts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import lite.fast.scanner.pdf.reader.Fragments.Subscription;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/** Shared callback; {@code kind} selects the behaviour of the methods that serve several callers. */
public final class CallbackAdapter implements androidx.lifecycle.v_2, c1_2.a_2,
        n0.b_2.c_2, n.a_2, a6.b_2.a_2, f8.h_2,
        androidx.activity.result.b_2 {
    /**
     * Selects the target type. In e, 0 casts target to f0_2.a_2 and any other value to
     * Subscription; in b, 2 casts to u.t_2 and any other value to x.j0_2. A kind that does not
     * match target throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object d() {
        return ((z5.c_2) target).a();
    }
    @Override
    public final Object a(Object result) {
        androidx.camera.view.a_2 this_ = (androidx.camera.view.a_2) target;
        Void value = (Void) result;
        // The result value is ignored; any successful result moves the view to STREAMING.
        this_.a(PreviewView.g_2.STREAMING);
        return null;
    }

    @Override
    public final f8.i_2 then(Object obj) {
        return FirebaseRemoteConfig.f((FirebaseRemoteConfig) target, (Void) obj);
    }

    @Override
    public final void e(Object obj) {
        switch (kind) {
            case 0 -> this.dispatchValue((f0_2.a_2) target, obj);
            default ->
                showSubscriptionPrices((Subscription) target, ((List<SkuInfo>) obj));
        }
    }

    private void onActivityResult_(Object obj) {
        CroppingScreen croppingScreen = (CroppingScreen) target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int defaultIndex = CroppingScreen.DEFAULT_INDEX;
        p4.d_2.i(croppingScreen, "$this_run");
        // -1 is Activity.RESULT_OK. Any other code, or OK with no data intent, leaves the screen
        // open.
        if (result.n == -1) {
            Intent it = result.o;
            if (it != null) {
                a8.x0_2.f(croppingScreen, null, 0, new CropPointsCoroutine(croppingScreen, null), 3, null);
                long extra = it.getLongExtra("upperFolderId", 0L);
                int extra_int = it.getIntExtra("Position", 0);
                boolean required = it.getBooleanExtra("RatusRquired", false);
                // Only these three extras are copied into a fresh intent, and other returned
                // extras are dropped. Missing keys become 0, 0 and false, and the keys must match
                // the reader's spelling exactly.
                it = new Intent();
                it.putExtra("upperFolderId", extra);
                it.putExtra("Position", extra_int);
                it.putExtra("RatusRquired", required);

                croppingScreen.setResult(-1, it);
                croppingScreen.finish();

            }
        }
    }

    @Override
    public final void c(Object obj) {
        this.onActivityResult_(obj);
    }

    private void handleSequenceEnd(CameraCaptureSession session, int i, boolean z) {
        n1_2 this_ = (n1_2) target;
        // The check of l and the call run under the same lock, so l cannot change between them.
        synchronized (this_.a) {
            if (this_.l == 5) {
                this_.m(this_.g);
            }
        }
    }

    public final void f(CameraCaptureSession session, int i, boolean z) {
        handleSequenceEnd(session, i, z);
    }

    @Override
    public final Object b(n0.b_2.a_2 completer) {
        switch (kind) {


            case 2 -> {

                u.t_2 this_ = (u.t_2) target;
                this_.d = completer;
                return new StringBuilder("WaitForRepeatingRequestStart[").append(this_).append("]").toString();
            }

            default -> {
                x.j0_2 this_ = (x.j0_2) target;
                synchronized (this_.a) {
                    this_.d = completer;
                }
                return new StringBuilder("DeferrableSurface-termination(").append(this_).append(')').toString();
            }
        }
    }

    static void showSubscriptionPrices(Subscription this_, List<SkuInfo> list) {

        int defaultIndex = Subscription.DEFAULT_INDEX;
        p4.d_2.i(this_, "this$0");
        p4.d_2.h(list, "list");
        // Only SKUs whose id equals the first entry of productIds are shown. If several match, the
        // last one's text stays. An empty productIds throws IndexOutOfBoundsException.
        for (Object skuDetail : list) {
            String string;
            String sku = ((SkuInfo) skuDetail).productId;
            final BillingProducts instance = BillingProducts.INSTANCE;
            List<String> productIds = BillingProducts.productIds;

            if (p4.d_2.a(sku, productIds.get(0))) {
                sku = ((SkuInfo) skuDetail).freeBillingPeriod;
                int  daysCYD;
                if (sku != null) {
                    // A null freeBillingPeriod counts as 0, which selects the plain yearly layout.
                    daysCYD = a8.c0_2.A(sku);
                } else {
                    daysCYD = 0;
                }
                if (daysCYD == 0) {
                    DetailsPanelBinding detailsPanelBinding = this_.bindingSubscription;
                    // Every read of the binding is re-checked; a null binding ends in a throw
                    // before any view is touched.
                    if (detailsPanelBinding == null) {
                        p4.d_2.q("bindingSubscription");
                        throw null;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    string = stringBuilder.append(this_.J(R.string.yearly)).append(' ').append(this_.J(R.string.subscription_item1)).append(' ')
                            .append(((SkuInfo) skuDetail).priceCurrencyCode).append(' ').append(((SkuInfo) skuDetail).price).append(' ').append(this_.J(R.string.per_year1)).toString();
                    detailsPanelBinding.title.setText(string);
                    detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        p4.d_2.q("bindingSubscription");
                        throw null;
                    }

                    detailsPanelBinding.subtitle.setVisibility(View.GONE);
                    detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        p4.d_2.q("bindingSubscription");
                        throw null;
                    }
                    detailsPanelBinding.caption.setVisibility(View.GONE);
                } else {
                    DetailsPanelBinding detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        p4.d_2.q("bindingSubscription");
                        throw null;
                    }
                    detailsPanelBinding.subtitle.setVisibility(View.VISIBLE);


                    detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        p4.d_2.q("bindingSubscription");
                        throw null;
                    }
                    detailsPanelBinding.caption.setVisibility(View.VISIBLE);


                    StringBuilder stringBuilder = new StringBuilder();
                    // This recomputes the same value as daysCYD. Example with 3: "3 <day_trail1>
                    // USD 4.99 <per_year1> ", with a trailing space.
                    string = stringBuilder.append(((SkuInfo) skuDetail).freeBillingPeriod != null ? a8.c0_2.A(((SkuInfo) skuDetail).freeBillingPeriod) : 0)
                            .append(' ').append(this_.J(R.string.day_trail1)).append(' ').append(((SkuInfo) skuDetail).priceCurrencyCode).append(' ').append(((SkuInfo) skuDetail).price)
                            .append(' ').append(this_.J(R.string.per_year1)).append(' ').toString();


                    detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        p4.d_2.q("bindingSubscription");
                        throw null;
                    }
                    detailsPanelBinding.title.setText(string);
                }
            }
        }
    }

    private void dispatchValue(f0_2.a_2 observer, Object value) {
        observer.l(value);
    }
}
