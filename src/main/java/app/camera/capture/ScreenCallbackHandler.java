/*
 * Three unrelated screen callbacks share a single owner reference. The crop screen's activity
 * result relays a folder id and a flag back to its caller and then finishes. The all-PDFs observer
 * either fills the list UI or shows the empty view. A Remote Config failure is logged along with
 * whether remoteConfig is still null.
 */
package app.camera.capture;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;
import app.binding.DocumentListBinding;
import app.compat.CommonUtils;
import app.pdfs.PdfFileAdapter;
import lite.fast.scanner.pdf.pdfreader.model.PdfFiles;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.reader.ui.BatchCropping;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import timber.log.Timber;

/**
 * owner is cast to a different type in each method, so a handler serves only the interface whose
 * owner type it was built with. The Camera2 callback R8 merged into this class is left to CameraX.
 */
public final class ScreenCallbackHandler implements OnFailureListener, Observer<Object>,
        ActivityResultCallback<ActivityResult> {

    public final Object owner;

    public ScreenCallbackHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        BatchCropping activity = (BatchCropping) owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only RESULT_OK with non-null data is relayed; any other result leaves the crop screen
        // open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                // Missing extras default to 0L and false. The key string "RatusRquired" is used
                // both to read and to write, so the receiving screen must look up exactly that
                // key.
                long upperFolderId = data.getLongExtra("upperFolderId", 0L);
                boolean RatusRequired = data.getBooleanExtra("RatusRquired", false);
                Intent intent = new Intent();
                intent.putExtra("upperFolderId", upperFolderId);
                intent.putExtra("RatusRquired", RatusRequired);
                // -1 is the value of Activity.RESULT_OK.
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onChanged(Object input) {
        AllPdfScreen screen = (AllPdfScreen) owner;
        ArrayList list = (ArrayList) input;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        DocumentListBinding content = screen.getBinding().layoutInclude;
        // A null list and an empty list are treated the same way: a NoDocuments toast appears, the
        // empty view is shown and the recycler is hidden.
        boolean empty = list == null || list.isEmpty();
        if (empty) {
            String errorMessage = screen.getString(R.string.NoDocuments);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.NoDocuments)");
            CommonUtils.showToast(screen, errorMessage);
            content.empty.root.setVisibility(View.VISIBLE);
            content.progress.setVisibility(View.GONE);
            content.pdfRecycler.setVisibility(View.GONE);
        } else {
            // Each non-empty emission builds a fresh layout manager and adapter that replace the
            // previous ones; a span count of 1 gives a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(screen, 1);
            content.pdfRecycler.setLayoutManager(gridLayoutManager);
            PdfFileAdapter pdfFilesAdapter = new PdfFileAdapter(gridLayoutManager, screen);
            content.pdfRecycler.setAdapter(pdfFilesAdapter);
            Intrinsics.checkNotNullExpressionValue(list, "it");
            PdfFileAdapter adapter = pdfFilesAdapter;
            adapter.baseItems.clear();
            adapter.searchItems.clear();
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Positions follow list order starting at 0, so three files get 0, 1 and 2. A
                // position that wraps negative past Integer.MAX_VALUE throws instead.
                int position = index++;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PdfFiles items = (PdfFiles) item;
                adapter.baseItems.add(adapter.new PdfFileItem(items, position));
            }
            // searchItems starts out holding the same items as baseItems.
            adapter.searchItems.addAll(adapter.baseItems);
            adapter.notifyDataSetChanged();
            content.empty.root.setVisibility(View.GONE);
            // The progress indicator is hidden in both branches once a list has arrived.
            content.progress.setVisibility(View.GONE);
            content.pdfRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Exception error) {
        AdManager adManager = (AdManager) owner;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        // This logs, for example, "Remote Config Object Error true" when remoteConfig is still
        // null, then prints the stack trace; nothing is retried.
        Timber.d(new StringBuilder("Remote Config Object Error ").append(adManager.remoteConfig == null).toString());
        error.printStackTrace();
    }
}
