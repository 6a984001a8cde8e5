/*
 * Turns ocr_error_layout into an OcrErrorLayoutBinding, serving as the three-argument inflater
 * function that BottomSheetFragment supplies. It inflates the root, optionally adds it to the
 * parent, then looks up five required child views in a fixed order. When all five are found it
 * returns the binding; the first missing one ends the call with a NullPointerException that names
 * that view's resource.
 */
package app.ocr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import databinding.OcrErrorLayoutBinding;

import kotlin.jvm.internal.Lambda;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class OcrErrorLayoutInflater extends Lambda<OcrErrorLayoutBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, OcrErrorLayoutBinding> {

    public static final OcrErrorLayoutInflater INSTANCE = new OcrErrorLayoutInflater();

    public OcrErrorLayoutInflater() {

        // The arity 3 matches the three arguments of invoke.
        super(3);
    }

    @Override
    public OcrErrorLayoutBinding invoke(LayoutInflater inflaterArg, ViewGroup parentArg, Boolean attachArg) {

        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");

        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which the binding needs, so attachment is done by hand afterwards.
        View root = layoutInflater.inflate(R.layout.ocr_error_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        int i;
        // Lookups stop at the first missing view: if btnCancel and btnClose exist but btnLanguages
        // does not, i becomes R.id.btnLanguages, and headingOCR and lblMessage are never checked.
        Button btnCancel = (Button) ViewBindings.findChildViewById(root, R.id.btnCancel);
        if (btnCancel != null) {
            AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btnClose);
            if (btnClose != null) {
                AppCompatButton btnLanguages = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.btnLanguages);
                if (btnLanguages != null) {
                    TextView headingOCR = (TextView) ViewBindings.findChildViewById(root, R.id.headingOCR);
                    if (headingOCR != null) {
                        TextView lblMessage = (TextView) ViewBindings.findChildViewById(root, R.id.lblMessage);
                        if (lblMessage != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            return new OcrErrorLayoutBinding((ConstraintLayout) root, btnCancel, btnClose, btnLanguages, headingOCR, lblMessage);
                        }
                        i = R.id.lblMessage;
                    } else {
                        i = R.id.headingOCR;
                    }
                } else {
                    i = R.id.btnLanguages;
                }
            } else {
                i = R.id.btnClose;
            }
        } else {
            i = R.id.btnCancel;
        }
        // A root already added to the parent above stays there when this exception is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
