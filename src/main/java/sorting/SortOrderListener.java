/*
 * Turns a check in the sort radio group into an index from 0 to 3 stored in the dialog's sortOrder
 * field; any other checked id leaves the field unchanged.
 */
package sorting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.widget.RadioGroup;


import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class SortOrderListener implements RadioGroup.OnCheckedChangeListener {
    public final SortingDialogFragment fragment;

    public SortOrderListener(SortingDialogFragment sortingDialogFragment) {
        this.fragment = sortingDialogFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SortingDialogFragment sortingDialogFragment = this.fragment;
        Function0<Unit> callback = SortingDialogFragment.onSortSelected;
        Intrinsics.checkNotNullParameter(sortingDialogFragment, "this$0");
        // Maps the checked button to the stored sort index.
        int order = 1;
        // Example: date ascending gives 1, date descending gives 0, name ascending gives 2 and
        // name descending gives 3; a cleared group reports id -1 and returns early.
        if (checkedId != R.id.sortDateAscending) {
            if (checkedId == R.id.sortDateDescending) {
                order = 0;
            } else if (checkedId != R.id.sortNameAscending) {
                if (checkedId != R.id.sortNameDescending) {
                    return;
                }
                order = 3;
            } else {
                order = 2;
            }
        }
        this.fragment.sortOrder = order;
    }
}
