/*
 * Reacts to LiveData emissions and a Play Services cancellation for whichever target it was built
 * with. With kind 7 it reads remote ad settings for the PDF viewer, sets up a native ad in
 * portrait and an interstitial placement, and hands them to the activity's AdManager. With any
 * other kind it consumes a one-shot billing event, shows a toast and, for purchase outcomes,
 * navigates back. onCanceled dismisses an AlertDialog target.
 */
package app.camera.capture;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.fast.billingclient.model.BillingModel;
import com.fast.billingclient.utils.enums.BillingErrors;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCanceledListener;

import ads.AdManager;
import ads.AdPlacement;
import app.gallery.importer.NavigationUtilsKt;
import app.holder.ValueHolder;
import app.pdf.listeners.FinishPdfActivityAction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdSettings;
import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import timber.log.Timber;

/**
 * One class serves several callback interfaces. Only onChanged branches on kind; onCanceled casts
 * target to the one type it expects, so the target must match the method that will be called, or
 * a ClassCastException follows. The CameraX and Firebase callbacks R8 merged into this class are
 * left to those libraries; the document screen's result handler is in BatchScreen.
 */
public final class ActionHandler implements OnCanceledListener, Observer<Object> {

    /**
     * Chooses the onChanged branch: 7 takes the PDF ad-settings path and every other value takes
     * the billing path; onCanceled never reads it.
     */
    public final int kind;
    /**
     * Must be a PdfActivity for kind 7, an AppCompatActivity for other kinds in onChanged, or an
     * AlertDialog (possibly null) for onCanceled.
     */
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7: {
                PdfActivity activity = (PdfActivity) target;
                RemoteAdSettings settings = (RemoteAdSettings) value;
                // Fails fast if the target was null, since the cast on the line above lets null
                // through.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null settings emission skips both the native and the interstitial setup.
                if (settings != null) {
                    // The orientation is read once, when the settings arrive, so a later rotation
                    // does not re-run this check.
                    if (settings.getPDF_Native().getShow() && activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        Object nativeResult;
                        // The try block works like runCatching: nativeResult ends up either as the
                        // placement or as a Result.Failure wrapping whatever setPriority or the
                        // placement setup threw, so a setup error is printed instead of escaping
                        // the observer.
                        try {
                            AdPlacement placement = AdPlacement.PDF_Native_Ad;
                            nativeResult = placement;
                            // The priority from the settings is applied to the activity's
                            // AdManager before the placement is used; the interstitial block below
                            // calls setPriority again with its own value.
                            activity.getInterstitialHelper().setPriority(settings.getPDF_Native().getPriority());
                            // AdPlacement.PDF_Native_Ad is a static instance, so the show count
                            // and tag written here are visible to every other user of that
                            // placement.
                            placement.setShowCount(1);
                            placement.adTag = "PdfNative";
                        } catch (Throwable error) {
                            nativeResult = ResultKt.createFailure(error);
                        }
                        if (!(nativeResult instanceof Result.Failure)) {
                            AdPlacement nativePosition = (AdPlacement) nativeResult;
                            AdManager interstitialHelper = activity.getInterstitialHelper();
                            FrameLayout frameLayout = activity.getBinding().container;
                            // This evaluates to true here, because the enclosing check already
                            // excluded landscape.
                            boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
                            // The activity's adLoadListener receives the NativeAd once it has
                            // loaded.
                            Function1<NativeAd, Unit> listener = activity.adLoadListener;
                            AdManager.showNativeAd(interstitialHelper, frameLayout, R.layout.custom_native, nativePosition,
                                    portrait, activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE,
                                    listener);
                        }
                        // Only an exception thrown during setup reaches this point; it is printed
                        // and not rethrown.
                        Throwable failure = nativeResult instanceof Result.Failure ? ((Result.Failure) nativeResult).exception : null;
                        if (failure != null) {
                            failure.printStackTrace();
                        }
                    }
                    // Checked separately from the native ad, so it also runs in landscape and even
                    // when the native setup failed.
                    if (settings.getPDF_Interstitial().getShow()) {
                        Object interstitialResult;
                        try {
                            AdPlacement placement = AdPlacement.Pdf_Interstitial_Ad;
                            interstitialResult = placement;
                            activity.getInterstitialHelper().setPriority(settings.getPDF_Interstitial().getPriority());
                            placement.setShowCount(1);
                            placement.adTag = "PdfInterstitial";
                        } catch (Throwable error) {
                            interstitialResult = ResultKt.createFailure(error);
                        }
                        if (!(interstitialResult instanceof Result.Failure)) {
                            AdPlacement interstitialForSaving = (AdPlacement) interstitialResult;
                            // The completion action passed here is a FinishPdfActivityAction built
                            // on this activity.
                            activity.getInterstitialHelper().loadAd(interstitialForSaving,
                                    0, new FinishPdfActivityAction(activity));
                        }
                        Throwable failure = interstitialResult instanceof Result.Failure ? ((Result.Failure) interstitialResult).exception : null;
                        if (failure != null) {
                            failure.printStackTrace();
                        }
                    }
                }
                break;
            }
            default: {
                AppCompatActivity activity = (AppCompatActivity) target;
                ValueHolder holder = (ValueHolder) value;
                // Same fail-fast null check as in the kind 7 branch.
                Intrinsics.checkNotNullParameter(activity, "$this_apply");
                Object content;
                // The flag marks the event as consumed. The first delivery sets it and reads the
                // value; later deliveries of the same holder, such as LiveData replaying its
                // latest value to a new observer, yield null, so each billing event is handled
                // only once.
                if (holder.flag) {
                    content = null;
                } else {
                    holder.flag = true;
                    content = holder.value;
                }
                // A null model means the event was already consumed or carried nothing, and then
                // nothing is shown.
                BillingModel billingModel = (BillingModel) content;
                if (billingModel != null) {
                    switch (billingModel.getState()) {
                        case BillingError:
                            BillingErrors errorType = billingModel.getErrorType();
                            // A BillingError without an error type shows nothing.
                            if (errorType != null) {
                                Toast toast;
                                // purchase-related outcomes leave the screen after the toast
                                boolean leaveScreen = false;
                                // For example, ALREADY_PURCHASED shows product_already_subscribe
                                // and then calls handleBack, while ITEM_NOT_AVAILABLE shows its
                                // toast and stays on the screen. Any type not listed falls to the
                                // default user-cancel message.
                                switch (errorType) {
                                    case INFORMATION_UNAVAILABLE:
                                        toast = Toast.makeText(activity, activity.getString(R.string.check_play_store),
                                                Toast.LENGTH_SHORT);
                                        break;
                                    case INTERNET_NOT_AVAILABLE:
                                        toast = Toast.makeText(activity, R.string.internet_not_available,
                                                Toast.LENGTH_SHORT);
                                        break;
                                    case ITEM_NOT_AVAILABLE:
                                        toast = Toast.makeText(activity, R.string.item_not_available, Toast.LENGTH_SHORT);
                                        break;
                                    case ALREADY_PURCHASED:
                                        toast = Toast.makeText(activity, R.string.product_already_subscribe, Toast.LENGTH_SHORT);
                                        leaveScreen = true;
                                        break;
                                    case ERROR_SUBSCRIPTION:
                                        toast = Toast.makeText(activity, R.string.subscription_not_successful,
                                                Toast.LENGTH_SHORT);
                                        break;
                                    case Already_OWNED_A_ITEM:
                                        toast = Toast.makeText(activity, R.string.product_already_purchased, Toast.LENGTH_SHORT);
                                        leaveScreen = true;
                                        break;
                                    case Purchase_Restored:
                                        toast = Toast.makeText(activity, R.string.Purchase_Restored, Toast.LENGTH_SHORT);
                                        leaveScreen = true;
                                        break;
                                    case Purchase_Product:
                                        toast = Toast.makeText(activity, R.string.product_purchased, Toast.LENGTH_SHORT);
                                        leaveScreen = true;
                                        break;
                                    case Not_Purchase_Found:
                                        // The only case that shows text carried by the enum itself
                                        // instead of a string resource.
                                        toast = Toast.makeText(activity, errorType.getError(), Toast.LENGTH_SHORT);
                                        break;
                                    default:
                                        toast = Toast.makeText(activity, R.string.user_cancel_subscription,
                                                Toast.LENGTH_SHORT);
                                }
                                // The toast is shown before handleBack runs for the purchase
                                // outcomes.
                                toast.show();
                                if (leaveScreen) {
                                    NavigationUtilsKt.handleBack(activity);
                                }
                            }
                            break;
                        // A successful purchase always shows the purchased message and then leaves
                        // the screen.
                        case ProductPurchased:
                            Toast.makeText(activity, String.valueOf(activity.getString(R.string.product_purchased)),
                                    Toast.LENGTH_SHORT).show();
                            NavigationUtilsKt.handleBack(activity);
                            break;
                        // Every other billing state is only logged.
                        default:
                            Timber.d("Success Restore Information");
                            break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCanceled() {
        // Unlike onChanged, a null target is tolerated here and nothing happens.
        AlertDialog dialog = (AlertDialog) target;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
