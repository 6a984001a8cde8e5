/*
 * Routes two unrelated callbacks through one object. As a LiveData observer, it treats its target
 * as a Subscription screen and writes the price text of the first billing product into that
 * screen's binding. As an activity-result callback, it treats the target as a CroppingScreen. On
 * success it launches the crop-point coroutine and returns the caller's extras in a fresh result
 * Intent. The target given to the constructor must match the role the caller uses.
 */
package app.camera.capture;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.batch.tasks.CropPointsCoroutineKt;
import lite.fast.scanner.room.database.Entities.BillingDetail;

import app.compat.CommonUtils;
import app.ui.binding.DetailsPanelBinding;

import billing.BillingProducts;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lite.fast.scanner.pdf.reader.Fragments.Subscription;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Shared callback: the subscription screen's price observer and the crop screen's result. The
 * CameraX, LiveData and Firebase callbacks R8 merged into this class are left to those libraries.
 */
public final class CallbackAdapter implements Observer<Object>, ActivityResultCallback<ActivityResult> {
    /**
     * The merged class's selector; each method now serves one target type, and a target of another
     * type throws ClassCastException.
     */
    public final int kind;
    /**
     * Receiver for both paths: onChanged casts it to Subscription and onActivityResult_ casts it
     * to CroppingScreen.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast to a List of BillingDetail is unchecked, so a list holding other element types
        // only fails inside the loop's cast in showSubscriptionPrices.
        showSubscriptionPrices((Subscription) target, ((List<BillingDetail>) obj));
    }

    private void onActivityResult_(ActivityResult result) {
        CroppingScreen croppingScreen = (CroppingScreen) target;
        // A null target throws NullPointerException here, before the result code is looked at.
        Intrinsics.checkNotNullParameter(croppingScreen, "$this_run");
        // -1 is Activity.RESULT_OK; a canceled or any other result code leaves the crop screen
        // open and does nothing.
        if (result.getResultCode() == -1) {
            Intent it = result.getData();
            if (it != null) {
                // launch returns at once, so the extras below are copied and finish() is called
                // without waiting for applyCropPoints to complete.
                BuildersKt.launch(croppingScreen, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> CropPointsCoroutineKt.applyCropPoints(croppingScreen, (Continuation) continuation));
                long extra = it.getLongExtra("upperFolderId", 0L);
                int extra_int = it.getIntExtra("Position", 0);
                boolean required = it.getBooleanExtra("RatusRquired", false);
                // The returned Intent carries only these three extras; absent ones fall back to 0,
                // 0 and false, so a result without Position sends back Position 0.
                it = new Intent();
                it.putExtra("upperFolderId", extra);
                it.putExtra("Position", extra_int);
                it.putExtra("RatusRquired", required);

                // Reports OK to whoever started the crop screen, then closes it.
                croppingScreen.setResult(-1, it);
                croppingScreen.finish();

            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        this.onActivityResult_(obj);
    }

    public static void showSubscriptionPrices(Subscription this_, List<BillingDetail> list) {

        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Only an entry whose productId equals the first id in BillingProducts.productIds changes
        // the panel; if several match, the last one processed sets the final text.
        for (Object skuDetail : list) {
            String string;
            String sku = ((BillingDetail) skuDetail).productId;
            final BillingProducts instance = BillingProducts.INSTANCE;
            List<String> productIds = BillingProducts.productIds;

            if (Intrinsics.areEqual(sku, productIds.get(0))) {
                sku = ((BillingDetail) skuDetail).freeBillingPeriod;
                int  daysCYD;
                // A null freeBillingPeriod counts as zero days, so that product takes the no-trial
                // branch.
                if (sku != null) {
                    daysCYD = CommonUtils.parsePeriodToDays(sku);
                } else {
                    daysCYD = 0;
                }
                // No trial: the title reads the yearly label, the item label, then for example
                // "USD 9.99" and the per-year label, all space-separated, and subtitle and caption
                // are hidden.
                if (daysCYD == 0) {
                    DetailsPanelBinding detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        // bindingSubscription must be assigned before prices arrive; otherwise
                        // this throws UninitializedPropertyAccessException and the throw null
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                        throw null;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    string = stringBuilder.append(this_.getString(R.string.yearly)).append(' ').append(this_.getString(R.string.subscription_item1)).append(' ')
                            .append(((BillingDetail) skuDetail).priceCurrencyCode).append(' ').append(((BillingDetail) skuDetail).price).append(' ').append(this_.getString(R.string.per_year1)).toString();
                    detailsPanelBinding.title.setText(string);
                    detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                        throw null;
                    }

                    detailsPanelBinding.subtitle.setVisibility(View.GONE);
                    detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                        throw null;
                    }
                    detailsPanelBinding.caption.setVisibility(View.GONE);
                } else {
                    // Trial branch: subtitle and caption are set visible so they show even if an
                    // earlier no-trial update hid them.
                    DetailsPanelBinding detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                        throw null;
                    }
                    detailsPanelBinding.subtitle.setVisibility(View.VISIBLE);


                    detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                        throw null;
                    }
                    detailsPanelBinding.caption.setVisibility(View.VISIBLE);


                    StringBuilder stringBuilder = new StringBuilder();
                    // The day count is parsed again rather than reused; if parsing gives 7, the
                    // title is "7", the trial label, currency, price and per-year label, ending in
                    // a trailing space.
                    string = stringBuilder.append(((BillingDetail) skuDetail).freeBillingPeriod != null ? CommonUtils.parsePeriodToDays(((BillingDetail) skuDetail).freeBillingPeriod) : 0)
                            .append(' ').append(this_.getString(R.string.day_trail1)).append(' ').append(((BillingDetail) skuDetail).priceCurrencyCode).append(' ').append(((BillingDetail) skuDetail).price)
                            .append(' ').append(this_.getString(R.string.per_year1)).append(' ').toString();


                    detailsPanelBinding = this_.bindingSubscription;
                    if (detailsPanelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                        throw null;
                    }
                    detailsPanelBinding.title.setText(string);
                }
            }
        }
    }
}
