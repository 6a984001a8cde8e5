package app.gallery.importer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

import app.batch2.FolderListAdapter;

import sizing.Sizable;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Handles the select-all checkbox in selection mode. Checked selects every folder entry and
 * unchecked clears the selection. The heading then offers select all or unselect all.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final CheckBox $checkSelectAll;
    public final FolderListAdapter $adapter;
    public final HomeScreen $activity;
    public final ConstraintLayout $menuBottom;
    public final TextView $heading;
    public final androidx.fragment.app.n_2 $this_SelectionModeOn;

    public SelectAllClickListener(CheckBox checkBox, FolderListAdapter folderListAdapter, HomeScreen homeScreen, ConstraintLayout constraintLayout, TextView textView, androidx.fragment.app.n_2 fragment) {
        this.$checkSelectAll = checkBox;
        this.$adapter = folderListAdapter;
        this.$activity = homeScreen;
        this.$menuBottom = constraintLayout;
        this.$heading = textView;
        this.$this_SelectionModeOn = fragment;
    }

    @Override
    public final void onClick(View view) {
        FolderListAdapter.BatchItem batchItem;
        CheckBox checkBox = this.$checkSelectAll;
        FolderListAdapter folderListAdapter = this.$adapter;
        HomeScreen homeScreen = this.$activity;
        ViewGroup viewGroup = this.$menuBottom;
        TextView textView = this.$heading;
        androidx.fragment.app.n_2 fragment = this.$this_SelectionModeOn;
        p4.d_2.i(checkBox, "$checkSelectAll");
        p4.d_2.i(homeScreen, "$activity");
        p4.d_2.i(viewGroup, "$menuBottom");
        p4.d_2.i(textView, "$heading");
        p4.d_2.i(fragment, "$this_SelectionModeOn");
        if (checkBox.isChecked()) {
            if (folderListAdapter != null) {
                // selectedCount is rebuilt from zero, counting only BatchItem entries. Other
                // Sizable rows are skipped and not counted. Each counted item gets its locked flag
                // set.
                folderListAdapter.selectedCount = 0;
                for (Sizable sizable : folderListAdapter.listOfItem) {
                    batchItem = sizable instanceof FolderListAdapter.BatchItem ? (FolderListAdapter.BatchItem) sizable : null;
                    if (batchItem != null) {
                        folderListAdapter.selectedCount++;
                        batchItem.item.locked = true;
                    }
                }
                folderListAdapter.a.b();
            }
            FragmentExtendedKt.updateSelectionTitle(folderListAdapter, homeScreen);
            // From here on the adapter must be non-null. The null check above only skips the loop.
            p4.d_2.f(folderListAdapter);
            // Rename works on a single item, so it is hidden once more than one is selected. 8 is
            // View.GONE, and 0 below is View.VISIBLE.
            if (folderListAdapter.selectedCount > 1) {
                viewGroup.findViewById(R.id_2.layoutRename).setVisibility(8);
            }
        } else {
            FragmentExtendedKt.clearSelection(folderListAdapter, homeScreen);
            viewGroup.findViewById(R.id_2.layoutRename).setVisibility(0);
        }
        // The heading shows UnSelect_All only when selectedCount equals fileCount, meaning every
        // file is selected. Otherwise it shows selectAll.
        textView.setText(fragment.J(p4.d_2.a(folderListAdapter != null ? Integer.valueOf(folderListAdapter.selectedCount) : null, folderListAdapter != null ? Integer.valueOf(folderListAdapter.fileCount) : null) ? R.string.UnSelect_All : R.string.selectAll));
    }
}
