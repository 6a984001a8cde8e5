package app.batch2;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.CropViewModel;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.CropLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import lite.fast.scanner.room.database.Entities.ImageController;

import timber.log.Timber;

import me.pqpo.smartcropperlib.view.CropImageView;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * This class handles displaying images for cropping in a RecyclerView.
 */
public final class CropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final CropViewModel model;

    /**
     * Positions from RecyclerView index straight into this list. After changing it, the adapter
     * must be notified, as RecyclerView requires.
     */
    public ArrayList<ImageController> items;

    /**
     * initializes items list
     * @param model the view model passed in by the owner
     */
    public CropAdapter(final CropViewModel model) {
        super();
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * inflates layout for each item in RecyclerView
     * @param viewGroup the parent the new view is inflated into
     * @param viewType The view type of the new View.
     *
     * @return a holder for the inflated crop item
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // With attachToRoot set to false, RecyclerView attaches the item itself, while viewGroup
        // still supplies the layout params.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cropping_images_item, viewGroup, false);
        // i tracks the id being checked, so the error names the first required view that is
        // missing.
        int i = R.id.imgCrop;
        final CropImageView imgCrop = ViewBindings.findChildViewById(inflate, R.id.imgCrop);
        if (imgCrop != null) {
            i = R.id.progress;
            final ProgressBar progress = ViewBindings.findChildViewById(inflate, R.id.progress);
            if (progress != null) {
                CropLayoutBinding binding = new CropLayoutBinding((ConstraintLayout) inflate, imgCrop, progress);
                return new CropHolder(binding);
            }
        }
        final String resourceName = inflate.getResources().getResourceName(i);
        // Fails at creation if the layout lacks either imgCrop or progress.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * binds the data to each holder based on the position of item in the ArrayList
     * @param viewHolder the holder to bind
     * @param n the item position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int n) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // n must be a valid index into items, otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        Object obj = this.items.get(n);
        Intrinsics.checkNotNullExpressionValue(obj, "ids[position]");
        ImageController information = (ImageController) obj;
        // The cast holds because onCreateViewHolder only ever returns a CropHolder.
        CropAdapter.CropHolder holderCropping = (CropAdapter.CropHolder) viewHolder;
        CropAdapter owner = CropAdapter.this;

        Timber.d("Cropping Holder bindCropItem");
        final CropLayoutBinding binding = holderCropping.binding;
        // Defers the bind until the root view's queue runs it on the main thread. The runnable
        // keeps n as it was at bind time.
        binding.root.post((Runnable)new CropRunnable(holderCropping, owner, information, n));
    }

    /**
     * Holder class for managing individual items in the RecyclerView.
     * Each holder corresponds to an image and its associated cropping view.
     */
    public final class CropHolder extends RecyclerView.ViewHolder {

        public Point[] points;

        public final CropLayoutBinding binding;

        // The adapter this page belongs to (its items hold the page records).
        public final CropAdapter pagerAdapter = CropAdapter.this;

        public CropHolder(final CropLayoutBinding binding) {
            super((View)binding.root);
            this.binding = binding;
        }
    }
}
