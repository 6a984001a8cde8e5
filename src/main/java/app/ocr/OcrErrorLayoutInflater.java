package app.ocr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.Callback3;

import checks.NullChecks;

import app.compat.ViewFinder;

import databinding.OcrErrorLayoutBinding;

import lambdas.FunctionReferenceBase;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binding factory for ocr_error_layout. It fails fast unless all five required child views exist.
 */
public final class OcrErrorLayoutInflater extends FunctionReferenceBase implements Callback3 {

    public static final OcrErrorLayoutInflater INSTANCE = new OcrErrorLayoutInflater();

    public OcrErrorLayoutInflater() {

        // The arity 3 matches the three arguments of invoke. The string describes the referenced
        // inflate method.
        super(3, OcrErrorLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/pelveno/bitmapencrypt/databinding/OcrErrorLayoutBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {

        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        NullChecks.checkParameter(layoutInflater, "p0");

        // Inflated with attach false and then added manually, so root is always the layout itself,
        // which is later cast to ConstraintLayout. When attachToParent is true, viewGroup must not
        // be null.
        View root = layoutInflater.inflate(R.layout.ocr_error_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        // Views are checked in a fixed order (btnCancel, btnClose, btnLanguages, headingOCR,
        // lblMessage), so i holds only the first missing id.
        int i;
        Button btnCancel = (Button) ViewFinder.findChildViewById(root, R.id.btnCancel);
        if (btnCancel != null) {
            AppCompatImageView btnClose = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.btnClose);
            if (btnClose != null) {
                AppCompatButton btnLanguages = (AppCompatButton) ViewFinder.findChildViewById(root, R.id.btnLanguages);
                if (btnLanguages != null) {
                    TextView headingOCR = (TextView) ViewFinder.findChildViewById(root, R.id.headingOCR);
                    if (headingOCR != null) {
                        TextView lblMessage = (TextView) ViewFinder.findChildViewById(root, R.id.lblMessage);
                        if (lblMessage != null) {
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
        // The message names the missing view in the full package:type/entry resource form.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
