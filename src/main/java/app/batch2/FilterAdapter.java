/*
 * A RecyclerView adapter that shows the filter choices for one source image. Each row shows the
 * filter's heading, a selection ring and a preview. The preview is the filter's own bitmap when it
 * has one. Otherwise it is computed at bind time from the shared bitmap by position: 1 is
 * unfiltered, 2 is an intensity filter at 50, and any other position goes to
 * FilterScanner.applyFilter with that position. Row clicks are debounced and run
 * ApplyFilterAction. The selection setters update flags in place. findSelectedIndex reads them
 * back.
 */
package app.batch2;

import app.compat.ImageHelper;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.FilterItemBinding;
import util.UtilsKt;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fast.scan.FilterScanner;

import java.util.ArrayList;
import java.util.Iterator;

import lite.fast.scanner.pdf.reader.Model.Filter;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced or filled by the caller. List order matters because previews are derived from
         * position.
         */
        public ArrayList<Filter> filters = new ArrayList<>();
        /**
         * The shared source for computed previews. When it is null, rows without their own bitmap
         * get no new preview.
         */
        public Bitmap bitmap;

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final FilterAdapter.FilterViewHolder filterViewHolder = (FilterAdapter.FilterViewHolder)holder;
            final Filter filter = this.filters.get(position);
            ((TextView)filterViewHolder.binding.lblFilterName).setText(filter.getHeading());
            filterViewHolder.bindSelection(filter.isSelected());
            // Clicks within 500 ms are treated as one. A new action is built each bind, capturing
            // this row's filter, holder and position.
            UtilsKt.setDebouncedClickListener((ConstraintLayout)filterViewHolder.binding.root, 500L, new ApplyFilterAction(filter, filterViewHolder, position));
            // Computed previews are filtered again on every bind, on the thread that calls
            // onBindViewHolder.
            if (filter.getBitmap() == null) {
               // With both bitmaps null the image view is left as is, so a recycled holder can
               // keep its old preview.
               if (this.bitmap != null) {
                  // Position 1 shows the original bitmap without a filter.
                  Bitmap filteredBitmap1 = this.bitmap;
                  // For example, position 0 gives applyFilter(bitmap, 0), 1 gives the bitmap
                  // itself, 2 gives applyIntensityFilter(bitmap, 50) and 5 gives
                  // applyFilter(bitmap, 5).
                  switch (position) {
                     case 1:
                        break;
                     case 2:
                        filteredBitmap1 = FilterScanner.applyIntensityFilter(this.bitmap, 50);
                        break;
                     default:
                        filteredBitmap1 = FilterScanner.applyFilter(this.bitmap, position);
                        break;
                  }
                  ImageHelper.showBitmap((ImageView)filterViewHolder.binding.imgFile, filteredBitmap1);
               }
            } else {
               ImageView imageView = (ImageView)filterViewHolder.binding.imgFile;
               Bitmap filterBitmap = filter.getBitmap();
               ImageHelper.showBitmap(imageView, filterBitmap);
            }

         }

        /**
         * Sets the flag and redraws the passed holder's ring at once, then notifies so the row is
         * rebound. The set call stores the same object back. Other filters' flags are not cleared.
         */
        public void setItemSelectedAndRefresh(FilterViewHolder viewHolder, int position, boolean isSelected) {
            Filter item = this.filters.get(position);
            item.setSelected(isSelected);
            this.filters.set(position, item);
            viewHolder.bindSelection(isSelected);
            // A range of one starting at position is the same as notifyItemChanged(position).
            this.notifyItemRangeChanged(position, 1);
         }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
            // missingId always holds the id about to be checked, so the exception names the first
            // view not found.
            int missingId = R.id.filterLayout;
            ConstraintLayout filterLayout = ViewBindings.findChildViewById(view, R.id.filterLayout);
            if (filterLayout != null) {
                missingId = R.id.imgFile;
                ImageView imgFile = ViewBindings.findChildViewById(view, R.id.imgFile);
                if (imgFile != null) {
                    missingId = R.id.lblFilterName;
                    TextView lblFilterName = ViewBindings.findChildViewById(view, R.id.lblFilterName);
                    if (lblFilterName != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        FilterItemBinding binding = new FilterItemBinding(rootLayout, filterLayout, imgFile, lblFilterName);
                        return new FilterAdapter.FilterViewHolder(binding);
                    }
                }
            }
            // getResourceName gives the id's full resource name for the message.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        /**
         * Like setItemSelectedAndRefresh, but without touching a holder. The row changes only when
         * RecyclerView rebinds it.
         */
        public final void setItemSelected(int position, boolean isSelected) {
            Filter item = this.filters.get(position);
            item.setSelected(isSelected);
            this.filters.set(position, item);
            this.notifyItemRangeChanged(position, 1);
         }

        public int getItemCount() {
            return this.filters.size();
        }

        /**
         * Scans every filter and keeps the last selected index. Flags false, true, false, true
         * give 3. No selection gives 0, the same as only the first being selected.
         */
        public final int findSelectedIndex() {
            int selectedIndex = 0;
            int index = 0;
            Iterator<Filter> iterator = this.filters.iterator();

            while(iterator.hasNext()) {
               Filter it = iterator.next();
               if (it.isSelected()) {
                  selectedIndex = index;
               }
               index++;
            }

            return selectedIndex;
         }

        public final class FilterViewHolder extends RecyclerView.ViewHolder {
           public final FilterItemBinding binding;

           public FilterViewHolder(FilterItemBinding binding) {
              // The binding root is the row's ConstraintLayout, inflated in onCreateViewHolder.
              super((ConstraintLayout)binding.root);
              this.binding = binding;
           }

           /**
            * Every filter shows its name; the ring around the preview marks the applied one.
            */
           public final void bindSelection(boolean selected) {
              ((ConstraintLayout)this.binding.filterLayout).setEnabled(true);
              ((ConstraintLayout)this.binding.filterLayout).setBackground(ContextCompat.getDrawable(((ConstraintLayout)this.binding.root).getContext(), selected ? R.drawable.circle_selected : R.drawable.circle_un_selected));
           }
        }
}
