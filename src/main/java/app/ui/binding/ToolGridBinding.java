/*
 * Binds an inflated tool_grid tree of menu entries. bind looks up thirty-six required children
 * under the given root in alphabetical order of id name. It stops at the first absent child with a
 * NullPointerException naming it; otherwise it passes them all, plus the root, to the constructor.
 * Nine ImageView fields and nine TextView fields share suffixes, alongside ConstraintLayout
 * containers and plain View fields. bind is the only factory, so the caller inflates the tree
 * first.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of tool_grid.xml, the drawer menu. Each entry has its own ConstraintLayout field (icon
 * and label inside), and manageSubscription is a separate ConstraintLayout field.
 */
public final class ToolGridBinding implements ViewBinding {

    /**
     * The root passed in; bind supplies rootView cast to ConstraintLayout, and getRoot returns it.
     */
    public final ConstraintLayout root;

    /**
     * divider1 to divider5 are typed View, so any widget with those ids passes the lookup; the
     * constructor calls them cell1 to cell5.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    /**
     * Nine ImageViews, filled from the parameters frontCam, cam, gallery, colorCam, backCam,
     * grayCam, bwCam, cropCam and lastIcon, in that order.
     */
    public final ImageView imgAllDocument;
    public final ImageView imgAllPdf;
    public final ImageView imgLanguage;
    public final ImageView imgManageSubscription;
    public final ImageView imgPrivacyPolicy;
    public final ImageView imgRating;
    public final ImageView imgRestorePurchase;
    public final ImageView imgSetting;
    public final ImageView imgShare;
    /**
     * Eight ConstraintLayout fields, filled in this order from frontCellLayout, galleryCellLayout,
     * backCellLayout and cropCellLayout, then fifthCellLayout through eighthCellLayout.
     */
    public final ConstraintLayout layoutAllDocument;
    public final ConstraintLayout layoutAllPdf;
    public final ConstraintLayout layoutLanguage;
    public final ConstraintLayout layoutPrivacyPolicy;
    public final ConstraintLayout layoutRating;
    public final ConstraintLayout layoutRestorePurchase;
    public final ConstraintLayout layoutSetting;
    public final ConstraintLayout layoutShare1;
    /**
     * Nine TextViews, filled from lblFrontCam, lblAddImage, lblGallery, lblColorCam, lblBackCam,
     * lblGrayCam, lblBwCam, lblCropCam and lastLabel.
     */
    public final TextView lblAllDocument;
    public final TextView lblAllPdf;
    public final TextView lblLanguage;
    public final TextView lblManageSubscription;
    public final TextView lblPrivacyPolicy;
    public final TextView lblRating;
    public final TextView lblRestorePurchase;
    public final TextView lblSetting;
    public final TextView lblShare;
    public final ConstraintLayout manageSubscription;
    public final ConstraintLayout menuLayout;
    /**
     * view1 to view3 are plain Views like the dividers, so they accept any widget type with those
     * ids.
     */
    public final View view1;
    public final View view2;
    public final View view3;

    /**
     * Takes thirty-seven positional parameters, and bind passes them in exactly this order. Many
     * share a type, such as the nine ImageViews and nine TextViews, so a shifted argument still
     * compiles and lands in the wrong field.
     */
    public ToolGridBinding(
            ConstraintLayout root,
            View cell1,
            View cell2,
            View cell3,
            View cell4,
            View cell5,
            ImageView frontCam,
            ImageView cam,
            ImageView gallery,
            ImageView colorCam,
            ImageView backCam,
            ImageView grayCam,
            ImageView bwCam,
            ImageView cropCam,
            ImageView lastIcon,
            ConstraintLayout frontCellLayout,
            ConstraintLayout galleryCellLayout,
            ConstraintLayout backCellLayout,
            ConstraintLayout cropCellLayout,
            ConstraintLayout fifthCellLayout,
            ConstraintLayout sixthCellLayout,
            ConstraintLayout seventhCellLayout,
            ConstraintLayout eighthCellLayout,
            TextView lblFrontCam,
            TextView lblAddImage,
            TextView lblGallery,
            TextView lblColorCam,
            TextView lblBackCam,
            TextView lblGrayCam,
            TextView lblBwCam,
            TextView lblCropCam,
            TextView lastLabel,
            ConstraintLayout placeholder,
            ConstraintLayout layout,
            View cell6,
            View cell7,
            View cell8) {
        // Each assignment copies the parameter at the same position; the field names, not the
        // parameter names, match the ids bind used.
        this.root = root;
        this.divider1 = cell1;
        this.divider2 = cell2;
        this.divider3 = cell3;
        this.divider4 = cell4;
        this.divider5 = cell5;
        // frontCam, the first ImageView parameter, becomes imgAllDocument and cam becomes
        // imgAllPdf, and so on by position, so reordering these parameters remaps the icons.
        this.imgAllDocument = frontCam;
        this.imgAllPdf = cam;
        this.imgLanguage = gallery;
        this.imgManageSubscription = colorCam;
        this.imgPrivacyPolicy = backCam;
        this.imgRating = grayCam;
        this.imgRestorePurchase = bwCam;
        this.imgSetting = cropCam;
        this.imgShare = lastIcon;
        // Containers map frontCellLayout to layoutAllDocument and galleryCellLayout to
        // layoutAllPdf; the parameter names do not describe the fields they fill.
        this.layoutAllDocument = frontCellLayout;
        this.layoutAllPdf = galleryCellLayout;
        this.layoutLanguage = backCellLayout;
        this.layoutPrivacyPolicy = cropCellLayout;
        this.layoutRating = fifthCellLayout;
        this.layoutRestorePurchase = sixthCellLayout;
        this.layoutSetting = seventhCellLayout;
        this.layoutShare1 = eighthCellLayout;
        this.lblAllDocument = lblFrontCam;
        this.lblAllPdf = lblAddImage;
        this.lblLanguage = lblGallery;
        this.lblManageSubscription = lblColorCam;
        this.lblPrivacyPolicy = lblBackCam;
        this.lblRating = lblGrayCam;
        this.lblRestorePurchase = lblBwCam;
        this.lblSetting = lblCropCam;
        this.lblShare = lastLabel;
        // placeholder fills manageSubscription and layout fills menuLayout, both
        // ConstraintLayouts; cell6 to cell8 then fill view1 to view3.
        this.manageSubscription = placeholder;
        this.menuLayout = layout;
        this.view1 = cell6;
        this.view2 = cell7;
        this.view3 = cell8;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ToolGridBinding bind(@NonNull View rootView) {
        // id is written before every lookup, so a break out of the labelled block leaves it on the
        // view that failed, and the code after the block reports it.
        int id;
        missingId: {
            // The five dividers are checked first because divider sorts before img in alphabetical
            // id order.
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }
            id = R.id.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }
            // The ImageViews follow, from imgAllDocument to imgShare. The assignment casts the
            // found view, so an id bound to a non-ImageView throws ClassCastException here instead
            // of the missing-view error.
            id = R.id.imgAllDocument;
            ImageView imgAllDocument = ViewBindings.findChildViewById(rootView, id);
            if (imgAllDocument == null) {
                break missingId;
            }
            id = R.id.imgAllPdf;
            ImageView imgAllPdf = ViewBindings.findChildViewById(rootView, id);
            if (imgAllPdf == null) {
                break missingId;
            }
            id = R.id.imgLanguage;
            ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
            if (imgLanguage == null) {
                break missingId;
            }
            // imgManageSubscription is an ImageView like the others; its container is the separate
            // manageSubscription field, which is looked up later.
            id = R.id.imgManageSubscription;
            ImageView imgManageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (imgManageSubscription == null) {
                break missingId;
            }
            id = R.id.imgPrivacyPolicy;
            ImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.imgRating;
            ImageView imgRating = ViewBindings.findChildViewById(rootView, id);
            if (imgRating == null) {
                break missingId;
            }
            id = R.id.imgRestorePurchase;
            ImageView imgRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (imgRestorePurchase == null) {
                break missingId;
            }
            id = R.id.imgSetting;
            ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }
            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }
            // Eight containers follow, so a missing one here, for example layoutRating, means all
            // five dividers and nine images were already found.
            id = R.id.layoutAllDocument;
            ConstraintLayout layoutAllDocument = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllDocument == null) {
                break missingId;
            }
            id = R.id.layoutAllPdf;
            ConstraintLayout layoutAllPdf = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllPdf == null) {
                break missingId;
            }
            id = R.id.layoutLanguage;
            ConstraintLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguage == null) {
                break missingId;
            }
            id = R.id.layoutPrivacyPolicy;
            ConstraintLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.layoutRating;
            ConstraintLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
            if (layoutRating == null) {
                break missingId;
            }
            id = R.id.layoutRestorePurchase;
            ConstraintLayout layoutRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (layoutRestorePurchase == null) {
                break missingId;
            }
            id = R.id.layoutSetting;
            ConstraintLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetting == null) {
                break missingId;
            }
            id = R.id.layoutShare1;
            ConstraintLayout layoutShare1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare1 == null) {
                break missingId;
            }
            // Labels come next because layout sorts before lbl, so label failures are reported
            // only after every container is present.
            id = R.id.lblAllDocument;
            TextView lblAllDocument = ViewBindings.findChildViewById(rootView, id);
            if (lblAllDocument == null) {
                break missingId;
            }
            id = R.id.lblAllPdf;
            TextView lblAllPdf = ViewBindings.findChildViewById(rootView, id);
            if (lblAllPdf == null) {
                break missingId;
            }
            id = R.id.lblLanguage;
            TextView lblLanguage = ViewBindings.findChildViewById(rootView, id);
            if (lblLanguage == null) {
                break missingId;
            }
            id = R.id.lblManageSubscription;
            TextView lblManageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (lblManageSubscription == null) {
                break missingId;
            }
            id = R.id.lblPrivacyPolicy;
            TextView lblPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (lblPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.lblRating;
            TextView lblRating = ViewBindings.findChildViewById(rootView, id);
            if (lblRating == null) {
                break missingId;
            }
            id = R.id.lblRestorePurchase;
            TextView lblRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (lblRestorePurchase == null) {
                break missingId;
            }
            id = R.id.lblSetting;
            TextView lblSetting = ViewBindings.findChildViewById(rootView, id);
            if (lblSetting == null) {
                break missingId;
            }
            id = R.id.lblShare;
            TextView lblShare = ViewBindings.findChildViewById(rootView, id);
            if (lblShare == null) {
                break missingId;
            }
            // manageSubscription and menuLayout sort after the lbl ids, so they are checked after
            // all nine labels.
            id = R.id.manageSubscription;
            ConstraintLayout manageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (manageSubscription == null) {
                break missingId;
            }
            // menuLayout is a ConstraintLayout field distinct from root, and both must exist for
            // bind to succeed.
            id = R.id.menuLayout;
            ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }
            // view1 to view3 come last; as plain Views they fail only when the id is absent, never
            // on a type cast.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            // The arguments follow the same alphabetical order as the lookups, which is also the
            // constructor's order. This call runs only after all thirty-six lookups succeed.
            return new ToolGridBinding((ConstraintLayout) rootView, divider1, divider2, divider3, divider4, divider5, imgAllDocument, imgAllPdf, imgLanguage, imgManageSubscription, imgPrivacyPolicy, imgRating, imgRestorePurchase, imgSetting, imgShare, layoutAllDocument, layoutAllPdf, layoutLanguage, layoutPrivacyPolicy, layoutRating, layoutRestorePurchase, layoutSetting, layoutShare1, lblAllDocument, lblAllPdf, lblLanguage, lblManageSubscription, lblPrivacyPolicy, lblRating, lblRestorePurchase, lblSetting, lblShare, manageSubscription, menuLayout, view1, view2, view3);
        }
        // Worked case: if only lblRating is absent, twenty-seven lookups pass and id holds
        // R.id.lblRating. The message is then the fixed prefix followed by the resource name
        // ending in id/lblRating.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
