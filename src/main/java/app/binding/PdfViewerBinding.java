/*
 * Holds the PDF reader screen's views under a ConstraintLayout root: app bar, toolbar, a
 * FrameLayout container, a floating action button, a count label and the PDFView. It only stores
 * what the constructor receives; it has no inflate or bind of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fastScanner.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class PdfViewerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppBarLayout actionBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final TextView lblCount;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    @Override
    public View  getRoot() {
        return (ConstraintLayout)root;
    }

    /**
     * Arguments are positional and follow the field order, so the single TextView argument becomes
     * lblCount.
     */
    public PdfViewerBinding(ConstraintLayout root, AppBarLayout appBarLayout, FrameLayout container, FloatingActionButton fab, TextView textView, PDFView pdfView, Toolbar toolbar) {
        this.root = root;
        this.actionBar = appBarLayout;
        this.container = container;
        this.fab = fab;
        this.lblCount = textView;
        this.pdfView = pdfView;
        this.toolbar = toolbar;
    }
}
