/*
 * Binds a quality settings panel: an image, three labels, two inner ConstraintLayouts and an
 * included step picker wrapped in QualityPickerBinding. bind resolves seven children by id in
 * alphabetical order and creates the picker binding as soon as its view is found. It throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_pdf_scan_setting.xml (scan or PDF quality): the quality picker (stepView)
 * and the label showing the chosen quality (lbl).
 */
public final class PdfScanSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgHighQuality;
    public final TextView lbl;
    public final TextView lblImageSize;
    public final TextView lblSize;
    /**
     * main and sub are ConstraintLayouts like the root; all three share a type, so only
     * constructor position tells them apart.
     */
    public final ConstraintLayout main;
    public final QualityPickerBinding stepView;
    public final ConstraintLayout sub;

    /**
     * Parameter order is the root, the image, then lbl, lblImageSize and lblSize as three
     * TextViews, then main, the picker binding and sub. Swapping any pair of the same type
     * compiles but binds the wrong view.
     */
    public PdfScanSettingBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2, QualityPickerBinding qualityPickerBinding, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.imgHighQuality = imageView;
        this.lbl = textView;
        this.lblImageSize = textView2;
        this.lblSize = textView3;
        this.main = constraintLayout2;
        this.stepView = qualityPickerBinding;
        this.sub = constraintLayout3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PdfScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfScanSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it supplies layout params only; the root
        // is added only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pdf_scan_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfScanSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so the exception after a break names the view that was
        // absent, and no later view is checked.
        missingId: {
            id = R.id.imgHighQuality;
            ImageView imgHighQuality = ViewBindings.findChildViewById(rootView, id);
            if (imgHighQuality == null) {
                break missingId;
            }
            id = R.id.lbl;
            TextView lbl = ViewBindings.findChildViewById(rootView, id);
            if (lbl == null) {
                break missingId;
            }
            id = R.id.lblImageSize;
            TextView lblImageSize = ViewBindings.findChildViewById(rootView, id);
            if (lblImageSize == null) {
                break missingId;
            }
            id = R.id.lblSize;
            TextView lblSize = ViewBindings.findChildViewById(rootView, id);
            if (lblSize == null) {
                break missingId;
            }
            id = R.id.main;
            ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }
            id = R.id.stepView;
            View stepView = ViewBindings.findChildViewById(rootView, id);
            if (stepView == null) {
                break missingId;
            }
            // Built from the included view before sub is looked up, so any exception from
            // QualityPickerBinding.bind comes before a missing sub is reported.
            QualityPickerBinding binding_stepView = QualityPickerBinding.bind(stepView);
            id = R.id.sub;
            ConstraintLayout sub = ViewBindings.findChildViewById(rootView, id);
            if (sub == null) {
                break missingId;
            }
            // Example: with every id present but the root inflated as a FrameLayout, this cast
            // throws ClassCastException instead of the NullPointerException used for missing
            // views.
            return new PdfScanSettingBinding((ConstraintLayout) rootView, imgHighQuality, lbl, lblImageSize, lblSize, main, binding_stepView, sub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
