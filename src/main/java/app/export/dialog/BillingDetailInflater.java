/*
 * Builds the view binding for the billing detail card, packaged as a one-argument function object
 * that a binding-based fragment can call with a LayoutInflater. invoke inflates
 * billing_detail_layout, finds the exit button, the scroll area and two labels inside the root,
 * and wraps them with the root CardView in a ScrollCardBinding. If any of those views is absent,
 * the call fails and the message names the first missing id.
 */
package app.export.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.binding.ScrollCardBinding;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class BillingDetailInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance is enough because the object keeps no state between calls;
     * SubscriptionDetailFragment hands out this instance as its binding inflater.
     */
    public static final BillingDetailInflater INSTANCE = new BillingDetailInflater();

    public BillingDetailInflater() {

        // Arity 1 matches the single LayoutInflater argument that invoke takes.
        super(1, ScrollCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llite/fast/scanner/pdf/reader/databinding/BillingDetailLayoutBinding;", 0);
    }


    @Override
    public Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the root goes; the root must be a CardView for the cast below.
        View inflate = inflater.inflate(R.layout.billing_detail_layout, null, false);
        TextView lblHeading;
        // i is set to each id just before that id's lookup, so when a lookup returns null, i still
        // holds the failing id. For example, if btnExit is found but detailLayout is not, i ends
        // as R.id.detailLayout.
        int i = R.id.btnExit;
        TextView btnExit = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (btnExit != null) {
            i = R.id.detailLayout;
            ScrollView detailLayout = (ScrollView) ViewBindings.findChildViewById(inflate, i);
            if (detailLayout != null) {
                i = R.id.lblDetail;
                TextView lblDetail = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (lblDetail != null) {
                    i = R.id.lblHeading;
                    lblHeading = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (lblHeading != null) {

                        ScrollCardBinding binding=new ScrollCardBinding((CardView) inflate, btnExit, detailLayout, lblDetail, lblHeading);

                        return binding;
                    }
                }
            }
        }
        // This is reached only after a failed lookup; getResourceName turns the id into its full
        // resource name for the message.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
