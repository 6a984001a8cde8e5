/*
 * Binds an inflated quality_picker tree. bind resolves twelve required children under the given
 * root and returns a binding. If a child is absent, it throws a NullPointerException with the
 * resource name of the first missing id. bind is the only factory, so the caller inflates the tree
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of quality_picker.xml, the quality chooser: five labels and six quality views are
 * exposed as fields. The view with id Regular is the field of that name.
 */
public final class QualityPickerBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Filled from id Regular; the constructor calls this parameter ImageLabel.
     */
    public final View Regular;
    public final TextView lbl;
    public final TextView lblMax;
    public final TextView lblMedium;
    public final TextView lblRegular;
    public final TextView lblSmall;
    /**
     * low, medium and the four quality fields are typed View, so any widget with these ids passes
     * bind.
     */
    public final View low;
    public final View medium;
    public final View qualityLow;
    public final View qualityMax;
    public final View qualityMedium;
    public final View qualityRegular;

    /**
     * Takes twelve child views plus root, by position. Five TextViews and seven Views share types,
     * so a reordered call still compiles.
     */
    public QualityPickerBinding(
            ConstraintLayout root,
            View ImageLabel,
            TextView lbl,
            TextView lblMax,
            TextView lblMedium,
            TextView lblRegular,
            TextView lblSmall,
            View low,
            View medium,
            View qualityLow,
            View qualityMax,
            View qualityMedium,
            View qualityRegular) {
        this.root = root;
        this.Regular = ImageLabel;
        this.lbl = lbl;
        this.lblMax = lblMax;
        this.lblMedium = lblMedium;
        this.lblRegular = lblRegular;
        this.lblSmall = lblSmall;
        this.low = low;
        this.medium = medium;
        this.qualityLow = qualityLow;
        this.qualityMax = qualityMax;
        this.qualityMedium = qualityMedium;
        this.qualityRegular = qualityRegular;
    }

    public static QualityPickerBinding bind(View rootView) {
        int id;
        // Lookups run in ASCII order of the id names, which places Regular, with its upper-case R,
        // before lbl.
        id = R.id.Regular;
        View ImageLabel = ViewBindings.findChildViewById(rootView, id);
        // Each nested if continues only when the previous view was found. The first null sends
        // control past every inner level to the throw below, with id still set to the failed
        // lookup.
        if (ImageLabel != null) {
            id = R.id.lbl;
            TextView lbl = ViewBindings.findChildViewById(rootView, id);
            if (lbl != null) {
                id = R.id.lblMax;
                TextView lblMax = ViewBindings.findChildViewById(rootView, id);
                if (lblMax != null) {
                    id = R.id.lblMedium;
                    TextView lblMedium = ViewBindings.findChildViewById(rootView, id);
                    if (lblMedium != null) {
                        id = R.id.lblRegular;
                        TextView lblRegular = ViewBindings.findChildViewById(rootView, id);
                        // Worked case: if lblRegular is missing, id was just set to
                        // R.id.lblRegular and this test fails. The seven lookups after it are
                        // skipped, and the exception names lblRegular.
                        if (lblRegular != null) {
                            id = R.id.lblSmall;
                            TextView lblSmall = ViewBindings.findChildViewById(rootView, id);
                            if (lblSmall != null) {
                                // low and medium are separate views from qualityLow and
                                // qualityMedium; each has its own id and must be present.
                                id = R.id.low;
                                View low = ViewBindings.findChildViewById(rootView, id);
                                if (low != null) {
                                    id = R.id.medium;
                                    View medium = ViewBindings.findChildViewById(rootView, id);
                                    if (medium != null) {
                                        id = R.id.qualityLow;
                                        View qualityLow = ViewBindings.findChildViewById(rootView, id);
                                        if (qualityLow != null) {
                                            id = R.id.qualityMax;
                                            View qualityMax = ViewBindings.findChildViewById(rootView, id);
                                            if (qualityMax != null) {
                                                id = R.id.qualityMedium;
                                                View qualityMedium = ViewBindings.findChildViewById(rootView, id);
                                                if (qualityMedium != null) {
                                                    id = R.id.qualityRegular;
                                                    View qualityRegular = ViewBindings.findChildViewById(rootView, id);
                                                    if (qualityRegular != null) {
                                                        // Reached only when all twelve views are non-null;
                                                        // rootView is cast to ConstraintLayout here.
                                                        return new QualityPickerBinding((ConstraintLayout) rootView, ImageLabel, lbl, lblMax, lblMedium, lblRegular, lblSmall, low, medium, qualityLow, qualityMax, qualityMedium, qualityRegular);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
