/*
 * Inflates the progress layout with no parent and resolves its four required children in one step.
 * It returns a binding rooted at the MaterialCardView, or throws a NullPointerException with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBindings;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import androidx.viewbinding.ViewBinding;

public final class ProgressDialogBinding implements ViewBinding {

    public final MaterialCardView root;

    public final LinearProgressIndicator loader;
    /** File-name display. */
    public final TextView fileLabel;
    /** Loading message. */
    public final TextView messageLabel;
    /** Percentage display. */
    public final TextView percentageLabel;

    /**
     * Arguments arrive by position: inflate passes the views found under loading_file, loading_msg
     * and loading_percentage as fileLabel, messageLabel and percentageLabel.
     */
    public ProgressDialogBinding(
            MaterialCardView root,
            LinearProgressIndicator loader,
            TextView fileLabel,
            TextView messageLabel,
            TextView percentageLabel) {
        this.root = root;
        this.loader = loader;
        this.fileLabel = fileLabel;
        this.messageLabel = messageLabel;
        this.percentageLabel = percentageLabel;
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached, so the caller decides where it is shown.
        View root = inflater.inflate(R.layout.progress, null, false);
        int id;
        // Nested ifs do the job of a labelled block: each deeper level runs only if the previous
        // view was found, and id keeps the last id tried. Worked case: if loading_msg is absent,
        // id is R.id.loading_msg when control falls through to the throw.
        id = R.id.loader;
        LinearProgressIndicator loaderView = ViewBindings.findChildViewById(root, id);
        if (loaderView != null) {
            id = R.id.loading_file;
            TextView loadingFileView = ViewBindings.findChildViewById(root, id);
            if (loadingFileView != null) {
                id = R.id.loading_msg;
                TextView loadingMsgView = ViewBindings.findChildViewById(root, id);
                if (loadingMsgView != null) {
                    id = R.id.loading_percentage;
                    TextView loadingPercentageView = ViewBindings.findChildViewById(root, id);
                    if (loadingPercentageView != null) {
                        // The root is cast to MaterialCardView, so a different root type throws
                        // ClassCastException.
                        return new ProgressDialogBinding((MaterialCardView) root, loaderView, loadingFileView, loadingMsgView, loadingPercentageView);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }

}
