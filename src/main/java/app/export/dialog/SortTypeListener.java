package app.export.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.widget.RadioGroup;

import lite.fast.scanner.pdf.reader.Utils.SortType;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

// Occurs when user want to change sort type
public final class SortTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final SortOrderDialog owner;

    public SortTypeListener(SortOrderDialog sortDialog) {
        this.owner = sortDialog;
    }

    /**
     * Only records the choice in currentSortType, and nothing is sorted here. A checked id
     * outside the four cases leaves the previous value unchanged.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        SortOrderDialog sortDialog = this.owner;
        Function1<? super SortType, Unit> function1 = SortOrderDialog.callback;

        // A switch on R.id values compiles only while those ids are compile-time constants.
        switch (i) {
            case R.id.sortDateAscending:

                sortDialog.currentSortType = SortType.CreateDateAscending;
                break;
            case R.id.sortDateDescending:


                sortDialog.currentSortType = SortType.CreateDateDescending;
                ;
                break;
            case R.id.sortNameAscending:

                sortDialog.currentSortType = SortType.AZAscending;
                ;
                break;
            case R.id.sortNameDescending:

                sortDialog.currentSortType = SortType.AZDescending;
                ;
                break;
        }
    }
}
