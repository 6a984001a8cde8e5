/*
 * Wraps a single-page editing screen: a zoomable photo inside a rotate layout, a filter list, a
 * progress bar, a quality seek bar, a plain view, and a bottom tools panel bound through
 * ToolsBinding. bind first resolves and binds bottomBar, then looks up the remaining six ids in
 * alphabetical order. The first one absent throws a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.widget.SeekBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import lite.fast.scanner.pdf.reader.views.RotateLayout;

import androidx.viewbinding.ViewBinding;
import tools.ToolsBinding;

/**
 * Binding of activity_single_processing_screen.xml: the tools panel binding (bottomBar), the
 * filter strip, the photo preview inside its rotate layout, the progress bar, the quality slider
 * and a shade view.
 */
public final class PhotoPageBinding implements ViewBinding {
    public final RecyclerView filterRecycler;
    /**
     * A PhotoView, which extends ImageView, so ImageView calls work on it directly.
     */
    public final PhotoView imageView;
    public final ProgressBar progress;
    /**
     * A framework SeekBar; bind only finds it, and its range and listener are left to callers.
     */
    public final SeekBar qualitySlider;
    public final ConstraintLayout rootView;
    public final RotateLayout rotateView;
    public final ToolsBinding bottomBar;
    /**
     * Typed as plain View, so bind accepts any element that carries this id.
     */
    public final View view;

    /**
     * Parameter order differs from field declaration order: root, tools binding, filter list,
     * photo, progress, slider, rotate layout, view. bind passes its locals in exactly this order.
     */
    public PhotoPageBinding(ConstraintLayout constraintLayout, ToolsBinding toolsBinding, RecyclerView recyclerView, PhotoView photoView, ProgressBar progressBar2, SeekBar seekBar, RotateLayout rotateLayout2, View view) {
        this.rootView = constraintLayout;
        this.bottomBar = toolsBinding;
        this.filterRecycler = recyclerView;
        this.imageView = photoView;
        this.progress = progressBar2;
        this.qualitySlider = seekBar;
        this.rotateView = rotateLayout2;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PhotoPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_single_processing_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoPageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the message after a break identifies the
        // missing view.
        missingId: {
            id = R.id.bottomBar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // The tools panel is bound first, so an exception from ToolsBinding.bind surfaces
            // before any of the later ids are checked.
            ToolsBinding binding_bottomBar = ToolsBinding.bind(bottomBar);
            id = R.id.filterRecycler;
            RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }
            id = R.id.imageView;
            PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.qualitySlider;
            SeekBar qualitySlider = ViewBindings.findChildViewById(rootView, id);
            if (qualitySlider == null) {
                break missingId;
            }
            id = R.id.rotateView;
            // The generic lookup casts to RotateLayout at assignment, so a view of another type
            // under this id throws ClassCastException rather than being reported missing.
            RotateLayout rotateView = ViewBindings.findChildViewById(rootView, id);
            if (rotateView == null) {
                break missingId;
            }
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout.
            return new PhotoPageBinding((ConstraintLayout) rootView, binding_bottomBar, filterRecycler, imageView, progress, qualitySlider, rotateView, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
