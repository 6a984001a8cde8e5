/*
 * A filter-choice adapter that finds its views with findViewById. Unlike FilterAdapter, it always
 * computes previews from the shared bitmap and ignores each filter's own bitmap. Position 1 is
 * unfiltered, 2 is an intensity filter at 50, and any other position goes to applyFilter with that
 * position. Clicks go to the top-level app.batch2.FilterClickListener. The selection ring is
 * reapplied both on bind and when a row is attached to the window.
 */
package app.batch2;

import app.compat.ImageHelper;
import timber.log.Timber;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fast.scan.FilterScanner;

import java.util.ArrayList;

import lite.fast.scanner.pdf.reader.Model.Filter;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class FilterPickerAdapter extends RecyclerView.Adapter {

    /**
     * A callback shape taking a filter's position and the Filter.
     */
    public interface FilterClickListener {
        void onFilterClick(int position, @NonNull final Filter filter);
    }
 public ArrayList<Filter> filters = new ArrayList<>();
    public Bitmap bitmap;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);

        return new FilterPickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Filter filterData = filters.get(position);

        FilterPickerViewHolder viewHolder = (FilterPickerViewHolder) holder;
        Timber.d("Called On Bind " + position);

        viewHolder.nameLabel.setText(filterData.getHeading());

        viewHolder.bindSelection(filterData.isSelected());

        ImageView imgView=viewHolder.imageView;

        // With a null bitmap no preview is set, so a recycled row keeps its old image.
        if(bitmap != null)
        {
            // Position 1 shows the original bitmap without a filter.
            Bitmap filterApply = bitmap;
            // For example, position 0 gives applyFilter(bitmap, 0), 1 gives the bitmap unchanged
            // and 2 gives applyIntensityFilter(bitmap, 50).
            switch (position) {
                case 1:
                        break;
                case 2:
                        filterApply=  FilterScanner.applyIntensityFilter(bitmap,50);
                        break;
                default:
                        filterApply = FilterScanner.applyFilter(bitmap, position);
                        break;

            }

            ImageHelper.showBitmap(imgView,filterApply);
        }


        // The fully qualified name is needed because, inside this class, the simple name
        // FilterClickListener resolves to the nested interface.
        viewHolder.layout.setOnClickListener(new app.batch2.FilterClickListener(filterData, viewHolder, position));

    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Reapplies the ring from the list's current flags when a row comes back on screen, so a
        // flag changed without a notify still shows. getBindingAdapterPosition returns
        // RecyclerView.NO_POSITION (-1) while an update is pending.
        FilterPickerViewHolder viewHolder=(FilterPickerViewHolder)holder;
        Filter filterObject=filters.get(viewHolder.getBindingAdapterPosition());
        viewHolder.bindSelection(filterObject.isSelected());
    }

    public final class FilterPickerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public final ConstraintLayout layout;
        public final ImageView imageView;
        public final TextView nameLabel;

        public FilterPickerViewHolder(@NonNull View view) {
            super(view);

            rootView = view;
            layout = rootView.findViewById(R.id.filterLayout);
            imageView = rootView.findViewById(R.id.imgFile);
            nameLabel = rootView.findViewById(R.id.lblFilterName);
        }

        /**
         * Every filter shows its name; the ring around the preview marks the applied one.
         */
        public final void bindSelection(boolean selected) {
            // Every row stays enabled. Only the background drawable differs.
            layout.setEnabled(true);
            layout.setBackground(ContextCompat.getDrawable(rootView.getContext(), selected
                    ? R.drawable.circle_selected
                    : R.drawable.circle_un_selected));
        }
    }
 }
