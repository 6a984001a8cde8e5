package app.camera.capture;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import ads.AdManager;
import app.binding.DocumentListBinding;
import app.compat.CommonUtils;
import app.pdfs.PdfFileAdapter;
import lite.fast.scanner.pdf.pdfreader.model.PdfFiles;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.reader.ui.BatchCropping;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * owner is cast to a different type in each method, so a handler serves only the interface whose
 * owner type it was built with.
 */
public final class ScreenCallbackHandler implements n0.b_2.c_2, u.t_2.b_2,
        f8.e_2, Observer,
        ActivityResultCallback {

    public final Object owner;

    public ScreenCallbackHandler(Object owner) {
        this.owner = owner;
    }

    /**
     * If the camera is inactive, the completer, when present, is failed with "Camera is not
     * active.". Otherwise a single AE precapture-start request is submitted using template
     * state.n, and the completer is passed along with it through q.d2_2.
     */
    @Override
    public Object b(n0.b_2.a_2 callback) {
        q.l0_2.a_2 pending3AHolder = (q.l0_2.a_2) owner;
        q.c2_2 state = pending3AHolder.a.h;
        if (!state.d) {
            if (callback != null) {
                q.a_2.a("Camera is not active.", callback);
            }
        } else {
            x.f0_2.a_2 sessionConfigBuilder = new x.f0_2.a_2();
            sessionConfigBuilder.c = state.n;
            sessionConfigBuilder.e = true;
            x.f1_2 captureConfigBuilder = x.f1_2.C();
            CaptureRequest.Key<Integer> preCaptureTrigger = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
            // The trigger is set with OPTIONAL priority and the value
            // CONTROL_AE_PRECAPTURE_TRIGGER_START.
            captureConfigBuilder.E(p.a_2.B(preCaptureTrigger), x.i0_2.c_2.OPTIONAL, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            sessionConfigBuilder.d(new p.a_2(x.j1_2.B(captureConfigBuilder)));
            sessionConfigBuilder.b(new q.d2_2(state, callback));
            state.a.u(Collections.singletonList(sessionConfigBuilder.e()));
        }
        // Set on both paths, including when the camera is inactive.
        pending3AHolder.b.b = true;
        return "AePreCapture";
    }

    @Override
    public void onActivityResult(Object result) {
        BatchCropping activity = (BatchCropping) owner;
        ActivityResult activityResult = (ActivityResult) result;
        int defaultPosition = BatchCropping.DEFAULT_POSITION;
        p4.d_2.i(activity, "this$0");
        // The screen stays open if the result is not OK or carries no Intent.
        if (activityResult.n == Activity.RESULT_OK) {
            Intent data = activityResult.o;
            if (data != null) {
                long upperFolderId = data.getLongExtra("upperFolderId", 0L);
                // The key is spelled "RatusRquired" on both read and write; it must match the
                // sender and the receiver exactly.
                boolean RatusRequired = data.getBooleanExtra("RatusRquired", false);
                Intent intent = new Intent();
                intent.putExtra("upperFolderId", upperFolderId);
                intent.putExtra("RatusRquired", RatusRequired);
                // -1 is RESULT_OK. The folder id (defaulting to 0) and the flag are passed back to
                // this screen's caller.
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onChanged(Object input) {
        AllPdfScreen screen = (AllPdfScreen) owner;
        ArrayList list = (ArrayList) input;
        int defaultIndex = AllPdfScreen.DEFAULT_INDEX;
        p4.d_2.i(screen, "this$0");
        DocumentListBinding content = screen.getBinding().content;
        // A null list and an empty list are treated alike: a toast is shown along with the empty
        // state.
        boolean empty = list == null || list.isEmpty();
        if (empty) {
            String errorMessage = screen.getString(R.string.NoDocuments);
            p4.d_2.h(errorMessage, "getString(R.string.NoDocuments)");
            CommonUtils.showToast(screen, errorMessage);
            content.emptyState.root.setVisibility(View.VISIBLE);
            content.progressBar.setVisibility(View.GONE);
            content.recyclerView.setVisibility(View.GONE);
        } else {
            // A span count of 1 gives a single column. A fresh layout manager and adapter are
            // built on every update.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(screen, 1);
            content.recyclerView.setLayoutManager(gridLayoutManager);
            PdfFileAdapter pdfFilesAdapter = new PdfFileAdapter(gridLayoutManager, screen);
            content.recyclerView.setAdapter(pdfFilesAdapter);
            p4.d_2.h(list, "it");
            PdfFileAdapter adapter = pdfFilesAdapter;
            // Both lists are cleared, then baseItems is refilled with indexed items and items is
            // copied from it. This way the two lists start in the same order.
            adapter.baseItems.clear();
            adapter.items.clear();
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int position = index++;
                // Guards against the index wrapping past Integer.MAX_VALUE; it throws rather than
                // storing a negative position.
                if (position < 0) {
                    f7.a_2.u();
                    throw null;
                }
                PdfFiles items = (PdfFiles) item;
                adapter.baseItems.add(adapter.new Item(items, position));
            }
            adapter.items.addAll(adapter.baseItems);
            // Notifies the adapter only after both lists are filled.
            adapter.a.b();
            content.emptyState.root.setVisibility(View.GONE);
            content.progressBar.setVisibility(View.GONE);
            content.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Exception error) {
        AdManager adManager = (AdManager) owner;
        p4.d_2.i(adManager, "this$0");
        p4.d_2.i(error, "it");
        // Logs whether remoteConfig is null and prints the trace. The failure is not rethrown and
        // nothing retries.
        pf.a_2.a.a(android.support.v4.media.c_2.d("Remote Config Object Error ").append(adManager.remoteConfig == null).toString());
        error.printStackTrace();
    }
}
