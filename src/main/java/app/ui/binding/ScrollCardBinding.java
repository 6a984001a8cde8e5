/*
 * Binds the billing_detail_layout card. inflate creates it, attaches it when asked and calls bind.
 * bind needs four children and throws a NullPointerException with the resource name of the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of billing_detail_layout.xml, rooted at a CardView: the close button (btnExit), the
 * heading and the scrolling detail text (text = lblDetail).
 */
public final class ScrollCardBinding implements ViewBinding {

    public final CardView root;

    /** Close button. */
    public final TextView btnExit;
    /**
     * The ScrollView found by id detailLayout; the constructor names it scroll.
     */
    public final ScrollView detailLayout;
    /** Body text. */
    public final TextView text;
    /**
     * Bound from id lblHeading; the constructor calls this parameter meta.
     */
    public final TextView lblHeading;

    /**
     * title fills btnExit, scroll fills detailLayout, body fills text and meta fills lblHeading.
     * The three TextViews can be swapped without a compile error.
     */
    public ScrollCardBinding(
            CardView root,
            TextView title,
            ScrollView scroll,
            TextView body,
            TextView meta) {
        this.root = root;
        this.btnExit = title;
        this.detailLayout = scroll;
        this.text = body;
        this.lblHeading = meta;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ScrollCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout parameters here. The root is added by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.billing_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnExit, detailLayout, lblDetail, lblHeading, in alphabetical order. If
        // lblDetail is absent, the block is left there and id names it.
        missingId: {
            id = R.id.btnExit;
            TextView btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }
            id = R.id.detailLayout;
            ScrollView detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.lblDetail;
            // This view, found by id lblDetail, becomes the field text.
            TextView lblDetail = ViewBindings.findChildViewById(rootView, id);
            if (lblDetail == null) {
                break missingId;
            }
            id = R.id.lblHeading;
            TextView lblHeading = ViewBindings.findChildViewById(rootView, id);
            if (lblHeading == null) {
                break missingId;
            }
            // rootView is cast to CardView, so a different root type throws ClassCastException.
            return new ScrollCardBinding((CardView) rootView, btnExit, detailLayout, lblDetail, lblHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
