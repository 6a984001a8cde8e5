/*
 * Click handler for the select-all checkbox in a fragment's selection mode. When the box is
 * checked, it marks every batch item in the adapter and rebuilds the selected count. When
 * unchecked, it clears the selection. Either way it toggles the rename option in the bottom menu
 * and sets the heading text from the counts.
 */
package app.gallery.importer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

import app.batch2.FolderListAdapter;

import sizing.Sizable;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class SelectAllClickListener implements View.OnClickListener {
    public final CheckBox $checkSelectAll;
    public final FolderListAdapter $adapter;
    public final HomeScreen $activity;
    public final ConstraintLayout $menuBottom;
    public final TextView $heading;
    public final Fragment $this_SelectionModeOn;

    public SelectAllClickListener(CheckBox checkBox, FolderListAdapter folderListAdapter, HomeScreen homeScreen, ConstraintLayout constraintLayout, TextView textView, Fragment fragment) {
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
        Fragment fragment = this.$this_SelectionModeOn;
        // The adapter itself isn't checked here. The checked branch still demands it at the
        // checkNotNull below.
        Intrinsics.checkNotNullParameter(checkBox, "$checkSelectAll");
        Intrinsics.checkNotNullParameter(homeScreen, "$activity");
        Intrinsics.checkNotNullParameter(viewGroup, "$menuBottom");
        Intrinsics.checkNotNullParameter(textView, "$heading");
        Intrinsics.checkNotNullParameter(fragment, "$this_SelectionModeOn");
        if (checkBox.isChecked()) {
            if (folderListAdapter != null) {
                // The count restarts at zero, so it ends equal to the number of BatchItem entries,
                // and other Sizable rows are skipped. One non-batch row plus three BatchItems
                // gives 3.
                folderListAdapter.setSelectedCount(0);
                for (Sizable sizable : folderListAdapter.getListOfItem()) {
                    batchItem = sizable instanceof FolderListAdapter.BatchItem ? (FolderListAdapter.BatchItem) sizable : null;
                    if (batchItem != null) {
                        folderListAdapter.setSelectedCount(folderListAdapter.getSelectedCount() + 1);
                        batchItem.getItem().locked = true;
                    }
                }
                folderListAdapter.notifyDataSetChanged();
            }
            FragmentExtendedKt.updateSelectionTitle(folderListAdapter, homeScreen);
            // Throws NullPointerException with no adapter, after the title update has already run.
            Intrinsics.checkNotNull(folderListAdapter);
            if (folderListAdapter.getSelectedCount() > 1) {
                // Visibility 8 is View.GONE: rename is hidden once more than one item is selected,
                // and otherwise left unchanged.
                viewGroup.findViewById(R.id.layoutRename).setVisibility(8);
            }
        } else {
            FragmentExtendedKt.clearSelection(folderListAdapter, homeScreen);
            // Visibility 0 is View.VISIBLE, which restores rename after clearing.
            viewGroup.findViewById(R.id.layoutRename).setVisibility(0);
        }
        // Shows UnSelect_All when the selected count equals the file count, as in 3 of 3, and
        // selectAll otherwise, as in 2 of 3. With no adapter, both sides are null and compare
        // equal.
        textView.setText(fragment.getString(Intrinsics.areEqual(folderListAdapter != null ? Integer.valueOf(folderListAdapter.getSelectedCount()) : null, folderListAdapter != null ? Integer.valueOf(folderListAdapter.getFileCount()) : null) ? R.string.UnSelect_All : R.string.selectAll));
    }
}
