/*
 * Binds the fragment_subscription layout into one object holding twenty-two required child views
 * plus the root. inflate creates the tree and passes it to bind. bind looks up every child in
 * alphabetical order of id name and stops at the first one that is missing. Only when all are
 * present does it call the constructor, whose parameter order differs from that lookup order. A
 * missing child makes bind throw a NullPointerException naming its id.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_subscription.xml (the subscription offer): the close icon (btnCross), the
 * continue button, the terms link, the price texts (title, subtitle, caption, footer) and the
 * feature list (images and labels).
 */
public final class DetailsPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    /** Panel container. */
    public final ConstraintLayout body;
    /**
     * Bound from the view whose id is btnContinue; the constructor receives it as firstText.
     */
    public final TextView btnContinue;
    /**
     * Bound from id btnCross and passed to the constructor as icon.
     */
    public final ImageView btnCross;
    public final ConstraintLayout innerLayout;
    /**
     * secondImage, thirdImage and fourthImage are filled from ids of the same names, and all three
     * must be ImageViews or the cast in bind fails.
     */
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    /**
     * The six labels are AppCompatTextView, a subclass of TextView, so a view with one of these
     * ids must be at least that type or the cast fails.
     */
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;
    public final AppCompatTextView fifthLabel;
    public final AppCompatTextView sixthLabel;
    /**
     * Bound from id link; the constructor names this parameter secondText.
     */
    public final TextView link;
    public final TextView title;
    public final TextView thirdText;
    public final TextView subtitle;
    public final TextView caption;
    public final TextView footer;
    public final TextView fourthText;
    public final TextView fifthText;
    /**
     * Typed as plain View, so any widget with id trailingView satisfies bind.
     */
    public final View trailingView;

    /**
     * Takes twenty-three parameters by position, and bind passes them in this order rather than
     * its lookup order. Nine parameters are TextView and six are AppCompatTextView, so swapping
     * two of them would still compile and fill the wrong fields.
     */
    public DetailsPanelBinding(
            ConstraintLayout root,
            ConstraintLayout body,
            TextView firstText,
            ImageView icon,
            ConstraintLayout innerLayout,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView fourthImage,
            AppCompatTextView firstLabel,
            AppCompatTextView secondLabel,
            AppCompatTextView thirdLabel,
            AppCompatTextView fourthLabel,
            AppCompatTextView fifthLabel,
            AppCompatTextView sixthLabel,
            TextView secondText,
            TextView title,
            TextView thirdText,
            TextView subtitle,
            TextView caption,
            TextView footer,
            TextView fourthText,
            TextView fifthText,
            View trailingView) {
        // root is the same view bind received as rootView, and getRoot returns it unchanged.
        this.root = root;
        this.body = body;
        this.btnContinue = firstText;
        this.btnCross = icon;
        this.innerLayout = innerLayout;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.link = secondText;
        this.title = title;
        this.thirdText = thirdText;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.trailingView = trailingView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred: the inflater gets parent only for layout parameters. The addView
        // below adds the root when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id on the view that was not
        // found and skips the rest of the block.
        missingId: {
            id = R.id.body;
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.btnCross;
            ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
            if (btnCross == null) {
                break missingId;
            }
            // Worked case: if caption and title are both absent, caption is checked first in this
            // alphabetical sequence. The exception then reads "Missing required view with ID: "
            // followed by the name ending in id/caption.
            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }
            id = R.id.fifthLabel;
            AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }
            id = R.id.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }
            // firstLabel comes after fifthText because the lookups follow alphabetical order of
            // the id names, not the numbering in them.
            id = R.id.firstLabel;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }
            id = R.id.footer;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.fourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }
            id = R.id.fourthLabel;
            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }
            id = R.id.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            id = R.id.innerLayout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }
            id = R.id.link;
            TextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }
            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.secondLabel;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }
            id = R.id.sixthLabel;
            AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.thirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = R.id.thirdLabel;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }
            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // This is the final lookup; once trailingView is found, every required child exists
            // and the constructor runs.
            id = R.id.trailingView;
            View trailingView = ViewBindings.findChildViewById(rootView, id);
            if (trailingView == null) {
                break missingId;
            }
            // Arguments are reordered here from lookup order into constructor order. rootView is
            // cast to ConstraintLayout, which throws ClassCastException if the layout root is
            // another type.
            return new DetailsPanelBinding((ConstraintLayout) rootView, body, btnContinue, btnCross, innerLayout, secondImage, thirdImage, fourthImage, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, link, title, thirdText, subtitle, caption, footer, fourthText, fifthText, trailingView);
        }
        // Turns the failing numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
