package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import lite.fast.scanner.pdf.reader.views.RotateLayout;

import t2.a_2;
import tools.ToolsBinding;

/**
 * Keeps the tools panel binding, drag list, photo preview, progress bar and rotate layout; the
 * trailing plain View argument is not stored.
 */
public final class PhotoPageBinding implements a_2 {
    public final RecyclerView dragList;
    public final PhotoView preview;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;
    public final RotateLayout rotateLayout;
    public final ToolsBinding tools;

    public PhotoPageBinding(ConstraintLayout constraintLayout, ToolsBinding toolsBinding, RecyclerView recyclerView, PhotoView photoView, ProgressBar progressBar2, RotateLayout rotateLayout2, View view) {
        this.rootView = constraintLayout;
        this.tools = toolsBinding;
        this.dragList = recyclerView;
        this.preview = photoView;
        this.progressBar = progressBar2;
        this.rotateLayout = rotateLayout2;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
