/*
 * Checked-change listener for the filter toggle on BatchFilter. It records the new state in the
 * repository and, when switched on, applies the current page's filter position to the pages. It
 * then chooses between the save and next buttons.
 */
package app.batch.tasks;

import android.widget.CompoundButton;

import lite.fast.scanner.pdf.reader.Model.Filter;
import lite.fast.scanner.pdf.reader.ui.BatchFilter;
import lite.fast.scanner.room.database.Entities.ImageController;

    public final  class FilterToggleListener implements CompoundButton.OnCheckedChangeListener {
        public FilterToggleListener(BatchFilter batchFilter) {
        this.batchFilter = batchFilter;

        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


            batchFilter.getRepository().setFilterApplied(isChecked);
            if (isChecked) {
                // The filter position is read from the item the pager shows now, and a fresh
                // Filter object goes with it.
                int currentPage = batchFilter.getBinding().pagerBatchDetail.getCurrentItem();
                Object obj = batchFilter.getDetailAdapter().items.get(currentPage);
                ImageController image = (ImageController) obj;
                batchFilter.applyFilterToPages(image.getFilterPosition(), new Filter());
            }
            // Save shows when the toggle is on or the pager is on the last page. For example, with
            // 4 pages and the toggle off, page index 3 shows save and index 1 shows next.
            if (batchFilter.getBinding().pagerBatchDetail.getCurrentItem() == batchFilter.getDetailAdapter().getItemCount() - 1 || isChecked) {
                batchFilter.showSaveButton();
            } else {
                batchFilter.showNextButton();
            }
        }

        public final BatchFilter batchFilter;
}
