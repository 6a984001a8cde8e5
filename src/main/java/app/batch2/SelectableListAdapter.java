/*
 * A RecyclerView adapter that shows filterNames as rows, each with a checkbox. The multiSelect
 * flag picks which model value decides the checked row: getSingleScanSetting when true,
 * getBatchScanSetting when false. The row and its checkbox each get a debounced 500 ms click
 * action that writes the row's position back. That action then calls listener.onSelectionChanged
 * and notifyDataSetChanged, so exactly the matching row shows checked.
 */
package app.batch2;

import app.batch.FilterViewModel;
import app.binding.RowFilterBinding;
import util.UtilsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SelectableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * filterNames starts empty. The caller fills it and notifies the adapter.
     */
    public SelectableListAdapter(FilterViewModel model, boolean multiSelect, SelectableListAdapter.SelectionChangeListener listener) {
        super();
        this.model = model;
        this.multiSelect = multiSelect;
        this.listener = listener;
        this.filterNames = new ArrayList<>();
    }


    public final FilterViewModel model;
    public final boolean multiSelect;
    public final ArrayList<String> filterNames;

    public final SelectableListAdapter.SelectionChangeListener listener;

    public int getItemCount() {
        return this.filterNames.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowFilterBinding binding = RowFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return  new SelectableListViewHolder(binding);
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableListAdapter.SelectableListViewHolder viewHolder = (SelectableListAdapter.SelectableListViewHolder)holder;
        String heading = this.filterNames.get(position);
        // setVisibility(8) is View.GONE and 0 is View.VISIBLE. With 4 names, only position 3 hides
        // headingLabel.
        if (position == this.filterNames.size() - 1) {
            ((View)viewHolder.binding.headingLabel).setVisibility(8);
        } else {
            ((View)viewHolder.binding.headingLabel).setVisibility(0);
        }

        // The row's text goes into the view bound as cancelButton.
        viewHolder.binding.cancelButton.setText((CharSequence)heading);
        // For example, with getSingleScanSetting returning 2, only row 2 is checked.
        if (this.multiSelect) {
            ((AppCompatCheckBox)viewHolder.binding.folderNameEditText).setChecked(position == this.model.getSingleScanSetting());
            UtilsKt.setDebouncedClickListener((ConstraintLayout)viewHolder.binding.root, 500L, new SelectItemAction(this, position));
            AppCompatCheckBox selector = (AppCompatCheckBox)viewHolder.binding.folderNameEditText;
            // The checkbox needs its own listener because a clickable child consumes its clicks,
            // so the row's listener would not fire.
            UtilsKt.setDebouncedClickListener((View)selector, 500L, new SelectItemDismissAction(this, position));
        } else {
            ((AppCompatCheckBox)viewHolder.binding.folderNameEditText).setChecked(position == this.model.getBatchScanSetting());
            // Here the actions store the position in the batch setting preference instead of
            // calling setSingleScanSetting.
            UtilsKt.setDebouncedClickListener((ConstraintLayout)viewHolder.binding.root, 500L, new SaveScanSettingAction(this, position));
            AppCompatCheckBox selector = (AppCompatCheckBox)viewHolder.binding.folderNameEditText;
            UtilsKt.setDebouncedClickListener((View)selector, 500L, new app.batch2.SaveScanSettingAltAction(this, position));
        }

    }

    public final class SelectableListViewHolder extends RecyclerView.ViewHolder {
        public final RowFilterBinding binding;

        public SelectableListViewHolder(RowFilterBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

    public interface SelectionChangeListener {
        void onSelectionChanged();
    }
}
