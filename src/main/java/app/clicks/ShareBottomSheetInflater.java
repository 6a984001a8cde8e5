/*
 * Builds the share sheet's view binding: it inflates the layout, finds seven required child views
 * in a fixed order and wraps them with the root. The first view not found stops the search and
 * raises an exception naming its resource. The single shared instance is the inflater that
 * ShareBottomSheet hands to its base class.
 */
package app.clicks;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import databinding.ShareAppBottomSheetBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class ShareBottomSheetInflater extends FunctionReferenceImpl implements Function3 {
    public static final ShareBottomSheetInflater INSTANCE = new ShareBottomSheetInflater();
    public ShareBottomSheetInflater() {
        // Declares a three-argument reference to the binding's inflate method, matching the
        // LayoutInflater, ViewGroup and boolean parameters.
        super(3, ShareAppBottomSheetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/pelveno/bitmapencrypt/databinding/ShareAppBottomSheetBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // Unboxes the generic arguments; a null or non-Boolean third argument throws.
        return invoke((LayoutInflater)o, (ViewGroup)o2, ((Boolean)o3).booleanValue());
    }

    public final ShareAppBottomSheetBinding invoke(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean b) {
        // Inflated without attaching so the flag alone decides whether the view is added to the
        // parent.
        final View inflate = inflater.inflate(R.layout.share_app_bottom_sheet, viewGroup, false);
        // When true, the parent must not be null, since addView is called on it.
        if (b) {
            viewGroup.addView(inflate);
        }
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.btnClose;
        final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
        if (appCompatImageView != null) {
            missingId = R.id.headingOCR;
            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.headingOCR);
            if (textView != null) {
                missingId = R.id.lblCopyToClipboard;
                final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.lblCopyToClipboard);
                if (textView2 != null) {
                    missingId = R.id.lblExportAsFile;
                    final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.lblExportAsFile);
                    if (textView3 != null) {
                        missingId = R.id.lblMessage;
                        final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.lblMessage);
                        if (textView4 != null) {
                            missingId = R.id.recyclerApp;
                            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerApp);
                            if (recyclerView != null) {
                                missingId = R.id.view;
                                final View f = ViewBindings.findChildViewById(inflate, R.id.view);
                                if (f != null) {
                                    // Reached only when all seven views exist; the root is cast to
                                    // ConstraintLayout.
                                    return new ShareAppBottomSheetBinding((ConstraintLayout)inflate, appCompatImageView, textView, textView2, textView3, textView4, recyclerView, f);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing ID into its full resource name for the exception message.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
