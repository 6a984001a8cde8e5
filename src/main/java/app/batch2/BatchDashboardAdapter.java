/*
 * A RecyclerView adapter that shows one row per FolderRecord held in the public items list. Each
 * row shows the record's mode as its name, a thumbnail loaded by Glide from its path, its file
 * count and its formatted creation time. The caller fills items and notifies the adapter. Row
 * clicks go through an OptionClickListener built from this adapter, the record and the value 2.
 * The menu icon is always hidden.
 */
package app.batch2;

import app.compat.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import timber.log.Timber;
import app.util.OptionClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;


import java.util.ArrayList;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class BatchDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Will contain an empty list of {@link FolderRecord}
     */
    public final ArrayList<FolderRecord> items = new ArrayList<>();

    // Listener For Folder Click
    public Function1<? super Long, Unit> onItemClick;

    /**
     * Only stores the callback in the public field. Rows pass this adapter to OptionClickListener,
     * not the callback itself.
     */
    public BatchDashboardAdapter(Function1<? super Long, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    // Method Utilizez to Create and Return View Holder.
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params.
        // RecyclerView adds the view to the parent itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(
                R.layout.batch_dashboard_item,
                parent,
                false
        );

        return new BatchDashboardAdapter.BatchDashboardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BatchDashboardViewHolder.
        BatchDashboardAdapter.BatchDashboardViewHolder viewHolder = (BatchDashboardAdapter.BatchDashboardViewHolder) holder;
        // If items was changed without a notify call, position can be past the end and get throws.
        FolderRecord list = items.get(position);
        viewHolder.nameLabel.setText(list.mode);
        Timber.d("Image Path " + list.path);
        // Comparing from the literal side never throws: a null path takes the Glide branch, and
        // only an exact empty string clears the image.
        if (!"".equals(list.path)) {
            Glide.with(viewHolder.rootView.getContext())
                    .load(list.path)
                    .transform(new RoundedCorners(10))
                    .centerCrop()
                    .into(viewHolder.fileImage);
        } else {
            // Clearing cancels any load still pending from this holder's previous row. Setting a
            // null drawable stops a recycled row from showing another folder's thumbnail.
            Glide.with(viewHolder.rootView.getContext()).clear(viewHolder.fileImage);
            viewHolder.fileImage.setImageDrawable(null);
        }
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        viewHolder.countLabel.setText(String.valueOf(list.fileCount));
        String date = CommonUtils.formatDate(list.createdTime);
        viewHolder.dateLabel.setText(date);
        // The menu is hidden with GONE so its word, which takes its bounds, goes too; the name
        // keeps the menu's space through its gone margin, so the row layout stays aligned.
        viewHolder.menuIcon.setVisibility(View.GONE);
        // The click handler is rebuilt on each bind so it refers to this row's FolderRecord.
        viewHolder.fileContainer.setOnClickListener(new OptionClickListener(this, list, 2));
    }

    @Override
    public int getItemCount() {
        // The row count follows items directly, so notifies must match every change to the list.
        return items.size();
    }

    public final class BatchDashboardViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_PADDING = 0;

        public final View rootView;
        public final TextView nameLabel;
        public final ConstraintLayout fileContainer;
        public final ImageView menuIcon;
        public final ImageView fileImage;
        public final TextView countLabel;
        public final TextView dateLabel;

        /**
         * Each view is looked up once per holder. An id missing from the layout leaves its field
         * null, and binding then throws.
         */
        public BatchDashboardViewHolder(@NonNull View view) {
            super(view);
            this.rootView = view;
            this.nameLabel = view.findViewById(R.id.lblName);
            this.fileContainer = view.findViewById(R.id.fileLayout);
            this.menuIcon = view.findViewById(R.id.imgMenu);
            this.fileImage = view.findViewById(R.id.imgFile);
            this.countLabel = view.findViewById(R.id.lblCount);
            this.dateLabel = view.findViewById(R.id.fileDate);
        }
    }



}
