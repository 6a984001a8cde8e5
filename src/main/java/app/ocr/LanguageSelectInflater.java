/*
 * Builds the OcrLanguageBinding for the language sheet by inflating the ocr_language layout. It
 * then looks up the close button, heading, spinner, message label and process button by id. The
 * lookups run in that order and stop at the first missing view, which is named by its resource
 * name in a NullPointerException. One shared INSTANCE serves every caller, and
 * LanguageSelectFragment.getBindingInflater returns it.
 */
package app.ocr;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.pelveno.bitmapencrypt.databinding.OcrLanguageBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class LanguageSelectInflater extends Lambda<OcrLanguageBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, OcrLanguageBinding> {
    public static final LanguageSelectInflater INSTANCE = new LanguageSelectInflater();

    public LanguageSelectInflater() {
        // Arity 3: it stands for OcrLanguageBinding.inflate(inflater, parent, attach).
        super(3);
    }

    @Override
    public OcrLanguageBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated with attachToRoot false so the binding controls attachment; when the third
        // argument is true, the root is added to the parent afterwards.
        View root = p0.inflate(R.layout.ocr_language, p1, false);
        if (p2) p1.addView(root);
        // Tracks the view being looked up so the error names the one that is missing
        int missingId = R.id.btnClose;
        AppCompatImageView btnClose1 = (AppCompatImageView) ViewBindings.findChildViewById(
                root, R.id.btnClose
        );
        if (btnClose1 != null) {
            // Each step updates missingId before its lookup, so if headingOCR is absent, the
            // thrown message names headingOCR rather than btnClose.
            missingId = R.id.headingOCR;
            TextView headingOCR1 = (TextView) ViewBindings.findChildViewById(
                    root, R.id.headingOCR
            );
            if (headingOCR1 != null) {
                missingId = R.id.languageSpinner;
                AppCompatSpinner languageSpinner1 = (AppCompatSpinner) ViewBindings.findChildViewById(
                        root, R.id.languageSpinner
                );
                if (languageSpinner1 != null) {
                    missingId = R.id.lblMessage;
                    TextView lblMessage1 = (TextView) ViewBindings.findChildViewById(
                            root, R.id.lblMessage
                    );
                    if (lblMessage1 != null) {
                        missingId = R.id.processDocument;
                        Button processDocument1 = (Button) ViewBindings.findChildViewById(
                                root, R.id.processDocument
                        );
                        if (processDocument1 != null) {
                            // The layout's root view must be a CardView, or the cast below throws
                            // ClassCastException.
                            return new OcrLanguageBinding(
                                    (CardView)root,
                                    btnClose1,
                                    headingOCR1,
                                    languageSpinner1,
                                    lblMessage1,
                                    processDocument1
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds the id of that view.
        String missingIdName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
