/*
 * Routes a view click to one of four actions, picked by an integer code fixed at construction, on
 * a target whose type that code decides. The actions are: copy OCR text to the clipboard and close
 * a share sheet, open a delete dialog for the selected PDFs, close a filter dialog, or start a
 * folder rename on a batch screen.
 */
package app.clicks;

import kotlin.jvm.internal.Intrinsics;
import app.compat.FileUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.export.dialog.FilterSelectionDialog;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;
import app.pdfs.PdfFileAdapter;

public final class PdfClickListener implements View.OnClickListener {
  public final int clickType;

  public final Object target;

  public PdfClickListener(Object target, int clickType) {
    this.clickType = clickType;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Codes 0, 1 and 2 each expect their own target type, and any other code falls to the
    // batch-screen branch, so a mismatched target fails its cast with a ClassCastException.
    switch (clickType) {
      case 0:
        ShareBottomSheet this_ = (ShareBottomSheet) this.target;
        int i = ShareBottomSheet.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        FragmentActivity view_ = this_.getActivity();
        // With no host activity the copy is skipped, but the sheet is still dismissed.
        if (view_ != null) {
          FileUtils.copyToClipboard(view_, this_.ocrText);
        }

        this_.dismiss();
        break;
      case 1:
        AllPdfScreen activity = (AllPdfScreen) target;
        Intrinsics.checkNotNullParameter(activity, "$this_run");
        RecyclerView.Adapter recyclerAdapter;
        PdfFileAdapter adapter;
        recyclerAdapter = activity.getBinding().layoutInclude.pdfRecycler.getAdapter();
        // If the recycler has no adapter yet, no dialog is shown; otherwise the adapter must be a
        // PdfFileAdapter.
        if (recyclerAdapter != null) {
          adapter = (PdfFileAdapter) recyclerAdapter;
          activity.showDeleteDialog(adapter, adapter.getSelectedFiles());
        }
        break;
      case 2:
        FilterSelectionDialog dialog_fragment = (FilterSelectionDialog) target;
        FilterSelectionDialog.Factory companion = FilterSelectionDialog.Companion;
        Intrinsics.checkNotNullParameter(dialog_fragment, "this$0");
        dialog_fragment.dismiss();
        break;
      default:
        BatchScreen screen = (BatchScreen) target;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        screen.showRenameFolder();
        break;
    }
  }
}
