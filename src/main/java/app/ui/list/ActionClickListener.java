/*
 * A single click listener class that serves three screens, chosen by kind. Kind 0 forwards a
 * FileRecord click to a BatchEventListener. Kind 1 sets Max quality on a SaveOptionsDialog and
 * refreshes the given item view. Any other kind toggles select-all on a BatchScreen's list.
 * Because target and extra are untyped and are cast inside onClick, the creator must pass the pair
 * that matches kind, or the click throws ClassCastException.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import lite.fast.scanner.pdf.reader.Utils.FileType;
import lite.fast.scanner.pdf.reader.Utils.QualityType;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;

import app.ui.binding.ItemView;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;


import app.batch2.BatchDetailAdapter;

import lite.fast.scanner.room.database.Entities.FileRecord;

import app.export.dialog.SaveOptionsDialog;

import app.batch2.BatchEventListener;

import sizing.Sizable;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Values 0 and 1 pick their own branches; every other value takes the select-all branch.
	 */
	public final int kind;

	public final Object target;
	public final Object extra;
	public ActionClickListener(Object target, Object extra, int kind) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				BatchEventListener listener = (BatchEventListener) this.target;
				FileRecord model = (FileRecord) this.extra;
				Intrinsics.checkNotNullParameter(listener, "$listener");
				Intrinsics.checkNotNullParameter(model, "$model");
				listener.onItemClick(model);
				break;
			}
			case 1: {
				SaveOptionsDialog dialog = (SaveOptionsDialog) this.target;
				ItemView itemView = (ItemView) this.extra;
				int i = SaveOptionsDialog.DEFAULT_ARG;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				Intrinsics.checkNotNullParameter(itemView, "$view");
				// Only the quality for the dialog's current file type changes; the other setting
				// keeps its value.
				if (FileType.Image == dialog.fileType) {
					dialog.imageQuality = QualityType.Max;
				} else {
					dialog.pdfQuality = QualityType.Max;
				}
				dialog.updateQualitySelection(itemView);
				break;
			}
			default: {
				BatchScreen screen = (BatchScreen) this.target;
				BatchDetailAdapter adapter = (BatchDetailAdapter) this.extra;
				Intrinsics.checkNotNullParameter(screen, "this$0");
				Intrinsics.checkNotNullParameter(adapter, "$adapter");
				// The label's current text serves as the toggle state: it decides whether this
				// click selects everything or clears the selection.
				TextView textView = screen.getProgressDialog();
				// A missing view gives null text, which never matches the label, so the click then
				// clears the selection.
				CharSequence charSequence = textView != null ? textView.getText() : null;
				int labelId = R.string.selectAll;
				if (Intrinsics.areEqual(charSequence, screen.getString(R.string.selectAll))) {
					// The count restarts at 0 and is rebuilt by the loop. For example, 5 image
					// items of which 2 have flashEnabled leave a count of 3.
					adapter.setSelectedCount(0);
					for (Sizable itemModel : adapter.getItems()) {
						// Only image items are counted; other Sizable entries are skipped.
						if (itemModel instanceof BatchDetailAdapter.ImageListItem) {
							FileRecord model = ((BatchDetailAdapter.ImageListItem) itemModel).getItem();
							if (!model.flashEnabled) {
								adapter.setSelectedCount(adapter.getSelectedCount() + 1);
								model.enabled = true;
							}
						}
					}
					adapter.notifyDataSetChanged();
					screen.updateSelectionTitle(adapter);
					TextView textView2 = screen.getProgressDialog();
					if (textView2 != null) {
						labelId = R.string.UnSelect_All;
						textView2.setText(screen.getString(labelId));
					}
				} else {
					adapter.clearSelection();
					screen.updateSelectionTitle(adapter);
					TextView textView3 = screen.getProgressDialog();
					if (textView3 != null) {
						// labelId still holds selectAll here, so the label goes back to its select
						// wording.
						textView3.setText(screen.getString(labelId));
					}
				}
				// This runs after either branch: the bottom bar is shown (0, VISIBLE) when
				// anything is selected and hidden (8, GONE) otherwise.
				if (adapter.getSelectedCount() > 0) {
					screen.getBottomBinding().getRoot().setVisibility(0);
				} else {
					screen.getBottomBinding().getRoot().setVisibility(8);
				}
				break;
			}
		}
	}
}
