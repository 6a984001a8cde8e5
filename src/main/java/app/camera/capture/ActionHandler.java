package app.camera.capture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.fast.billingclient.model.BillingModel;
import com.fast.billingclient.utils.enums.BillingErrors;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.pelveno.bitmapencrypt.ui.OCRScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ads.AdManager;
import ads.AdPlacement;
import app.batch.tasks.RefreshBatchCoroutine;
import app.compat.ActivityIntentKt;
import app.compat.CoroutineLauncher;
import app.gallery.importer.NavigationUtilsKt;
import app.holder.ValueHolder;
import app.pdf.listeners.FinishPdfActivityAction;

import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdSettings;
import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * One class serves several callback interfaces. Only b and onChanged branch on kind; every other
 * method casts target to the one type it expects, so the target must match the method that will be
 * called, or a ClassCastException follows.
 */
public final class ActionHandler implements n.a_2, w.m0_2.g_2.c_2, n0.b_2.c_2, f8.a_2,
        f8.c_2, Observer, ActivityResultCallback {

    public final int kind;
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs only when session.j is 2, and fails the state check otherwise. Every surface from
     * session.i must be an x.s1_2. After the listener is set, the state moves to 3 and any pending
     * session config and queued captures are replayed.
     */
    @Override
    public Object a(Object listenerParam) {
        q.k2_2 session = (q.k2_2) target;
        Void nothing = (Void) listenerParam;
        q.n1_2 processorEventListener = session.e;
        ActivityIntentKt.checkState(session.j == 2,
                android.support.v4.media.c_2.d("Invalid state state:").append(a1.a_2.d(session.j)).toString());
        List<x.j0_2> sessionConfigSurfaces = session.i.b();
        ArrayList<x.s1_2> cameraSurfaces = new ArrayList<>();
        for (x.j0_2 s : sessionConfigSurfaces) {
            ActivityIntentKt.checkState(s instanceof x.s1_2, "Surface must be SessionProcessorSurface");
            cameraSurfaces.add((x.s1_2) s);
        }
        session.h = new q.z0_2(processorEventListener, cameraSurfaces);
        session.a.c(session.h);
        session.j = 3;
        x.q1_2 sessionConfig = session.g;
        if (sessionConfig != null) {
            session.g(sessionConfig);
        }
        if (session.k != null) {
            // Clearing k before calling c means the queued captures are sent only once, even if c
            // runs into this path again.
            List<x.f0_2> captureConfigs = Arrays.asList(session.k);
            session.k = null;
            session.c(captureConfigs);
        }
        return null;
    }

    /**
     * Kind 3 wraps inputFuture with the completer. Every other kind stores the completer in
     * textureViewImpl.k. The returned string serves only as a label.
     */
    @Override
    public Object b(n0.b_2.a_2 completer) {
        switch (kind) {
            case 3: {
                s9.a_2 inputFuture = (s9.a_2) target;
                a0.f_2.h(false, inputFuture, a0.f_2.a, completer, a8.a1_2.b());
                return "nonCancellationPropagating[" + inputFuture + "]";
            }
            default: {
                androidx.camera.view.f_2 textureViewImpl = (androidx.camera.view.f_2) target;
                textureViewImpl.k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
        }
    }

    /**
     * Only RESULT_OK is handled. If the result carries no Intent, upperFolderId stays null. If the
     * Intent lacks the extra, it reads as 0.
     */
    @Override
    public void onActivityResult(Object result) {
        BatchScreen screen = (BatchScreen) target;
        ActivityResult activityResult = (ActivityResult) result;
        int defaultIndex = BatchScreen.DEFAULT_INDEX;
        p4.d_2.i(screen, "$this_run");
        if (activityResult.n == Activity.RESULT_OK) {
            Long upperFolderId = null;
            Intent data = activityResult.o;
            if (data != null) {
                upperFolderId = data.getLongExtra("upperFolderId", 0L);
            }
            // The action mode is closed before the refresh, and also before the finish.
            j.a_2 actionMode = ActivityIntentKt.actionMode;
            if (actionMode != null) {
                actionMode.c();
            }
            // A null or non-zero id starts a refresh; for example, 42 refreshes that folder and
            // null refreshes with no id. Only an explicit 0, or an Intent without the extra,
            // finishes the screen.
            if (upperFolderId == null || upperFolderId != 0L) {
                CoroutineLauncher.launch(screen, vb.m0_2.b, 0, new RefreshBatchCoroutine(screen, upperFolderId, null), 2, null);
            } else {
                screen.finish();
            }
        }
    }

    /**
     * Does nothing below API 26. Width and height are each written under lock b in separate
     * blocks, so a reader holding the lock between them can see the new width with the old height.
     */
    @Override
    public void d(w.m0_2.f_2 result) {
        b0.m_2 processingSurfaceTextureListener = (b0.m_2) target;
        w.m0_2.e_2 defaults = w.m0_2.F;
        if (Build.VERSION.SDK_INT >= 26) {
            int width = result.b;
            synchronized (processingSurfaceTextureListener.b) {
                processingSurfaceTextureListener.c = width;
            }
            int height = result.a;
            synchronized (processingSurfaceTextureListener.b) {
                processingSurfaceTextureListener.d = height;
            }
        }
    }

    /**
     * Kind 7 applies remote ad settings to a PdfActivity. Any other kind handles a one-shot
     * billing result.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7: {
                PdfActivity activity = (PdfActivity) target;
                RemoteAdSettings settings = (RemoteAdSettings) value;
                int defaultPage = PdfActivity.DEFAULT_PAGE;
                p4.d_2.i(activity, "this$0");
                // Null settings show no ads.
                if (settings != null) {
                    // The native ad is skipped in landscape, while the interstitial below ignores
                    // orientation.
                    if (settings.getPDF_Native().getShow() && activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        // nativeResult holds either the placement or a wrapped failure. The
                        // instanceof check skips showing the ad on failure, and the failure is
                        // printed afterwards.
                        Object nativeResult;
                        try {
                            AdPlacement placement = AdPlacement.PDF_Native_Ad;
                            nativeResult = placement;
                            activity.getInterstitialHelper().setPriority(settings.getPDF_Native().getPriority());
                            placement.setStatus(1);
                            placement.tag = "PdfNative";
                        } catch (Throwable error) {
                            nativeResult = a1.c_2.a(error);
                        }
                        if (!(nativeResult instanceof db.e_2.a_2)) {
                            AdPlacement nativePosition = (AdPlacement) nativeResult;
                            AdManager interstitialHelper = activity.getInterstitialHelper();
                            FrameLayout frameLayout = activity.getBinding().nativeAdContainer;
                            boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
                            lb.l_2<n6.b_2, db.i_2> listener = activity.adLoadListener;
                            AdManager.showNativeAd(interstitialHelper, frameLayout, R.layout.custom_native, nativePosition,
                                    portrait, activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE,
                                    listener, null, null, 0, false, 896);
                        }
                        Throwable failure = db.e_2.a(nativeResult);
                        if (failure != null) {
                            failure.printStackTrace();
                        }
                    }
                    if (settings.getPDF_Interstitial().getShow()) {
                        Object interstitialResult;
                        try {
                            AdPlacement placement = AdPlacement.Pdf_Interstitial_Ad;
                            interstitialResult = placement;
                            activity.getInterstitialHelper().setPriority(settings.getPDF_Interstitial().getPriority());
                            placement.setStatus(1);
                            placement.tag = "PdfInterstitial";
                        } catch (Throwable error) {
                            interstitialResult = a1.c_2.a(error);
                        }
                        if (!(interstitialResult instanceof db.e_2.a_2)) {
                            AdPlacement interstitialForSaving = (AdPlacement) interstitialResult;
                            // FinishPdfActivityAction is passed as the action to run once the
                            // interstitial is done.
                            AdManager.showInterstitialAd(activity.getInterstitialHelper(), interstitialForSaving,
                                    0, false, null, new FinishPdfActivityAction(activity), 12);
                        }
                        Throwable failure = db.e_2.a(interstitialResult);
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
                p4.d_2.i(activity, "$this_apply");
                Object content;
                // The holder is consumed on the first read. A re-delivered value, for example
                // after re-observing, gets null, so the toast and the back navigation are not
                // repeated.
                if (holder.flag) {
                    content = null;
                } else {
                    holder.flag = true;
                    content = holder.value;
                }
                BillingModel billingModel = (BillingModel) content;
                if (billingModel != null) {
                    switch (billingModel.getState()) {
                        case BillingError:
                            BillingErrors errorType = billingModel.getErrorType();
                            // A BillingError with a null error type shows nothing.
                            if (errorType != null) {
                                Toast toast;
                                // purchase-related outcomes leave the screen after the toast
                                boolean leaveScreen = false;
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
                                        // This case shows the text carried by the error type, not
                                        // a string resource.
                                        toast = Toast.makeText(activity, errorType.getError(), Toast.LENGTH_SHORT);
                                        break;
                                    // Any error type not listed above is reported as a cancelled
                                    // subscription.
                                    default:
                                        toast = Toast.makeText(activity, R.string.user_cancel_subscription,
                                                Toast.LENGTH_SHORT);
                                }
                                toast.show();
                                if (leaveScreen) {
                                    NavigationUtilsKt.handleBack(activity);
                                }
                            }
                            break;
                        case ProductPurchased:
                            Toast.makeText(activity, String.valueOf(activity.getString(R.string.product_purchased)),
                                    Toast.LENGTH_SHORT).show();
                            NavigationUtilsKt.handleBack(activity);
                            break;
                        // All other states are only logged.
                        default:
                            pf.a_2.a.a("Success Restore Information");
                            break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCanceled() {
        AlertDialog dialog = (AlertDialog) target;
        int state = OCRScreen.NONE;
        // A null dialog is tolerated; nothing is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public Object then(f8.i_2 task) {
        return Utils.c((CountDownLatch) target, task);
    }
}
