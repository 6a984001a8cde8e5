/*
 * Binds a scan settings panel with two switch rows, three tappable rows with labels and forward
 * arrows, and two plain views, all under one ConstraintLayout. bind checks nineteen ids in
 * alphabetical order, from autoAlbumSave to view2. It stops at the first id not found with a
 * NullPointerException naming it. When all are present, it passes them to a twenty-parameter
 * constructor in that same order. Keep lookup order, argument order and parameter order in step
 * when adding or removing a view.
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_scan_setting.xml (scan settings): the auto-save and auto-crop rows with
 * their switches, the single-scan, batch-scan and scan-quality rows with their labels.
 */
public final class ScanSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Row container for the first switch; the constructor takes each row just before its switch,
     * and rows and switches alternate in the first five parameters.
     */
    public final ConstraintLayout autoAlbumSave;
    /**
     * A SwitchCompat, which a framework Switch is not; a layout that declares a framework Switch
     * under this id makes bind throw ClassCastException.
     */
    public final SwitchCompat autoAlbumSwitch;
    public final ConstraintLayout autoCrop;
    public final SwitchCompat autoCropSwitch;
    /**
     * The three forward arrows are all ImageView and arrive as three consecutive parameters, in
     * the order batch, plain, single.
     */
    public final ImageView imgBatchScanForward;
    public final ImageView imgForward;
    public final ImageView imgSingleScanForward;
    /**
     * Seven TextViews follow in the constructor as textView to textView7, in alphabetical field
     * order; lblAutoCrop is first and lblSingleScan is last.
     */
    public final TextView lblAutoCrop;
    public final TextView lblAutoSave;
    public final TextView lblBatchCurrentFilter;
    public final TextView lblBatchScan;
    public final TextView lblCurrentFilter;
    public final TextView lblScanQuality;
    public final TextView lblSingleScan;
    /**
     * The three open rows arrive after the labels as constraintLayout4 to constraintLayout6, with
     * openBatchScan first and openSingleScan last.
     */
    public final ConstraintLayout openBatchScan;
    public final ConstraintLayout openScanQuality;
    public final ConstraintLayout openSingleScan;
    /**
     * view1 and view2 are plain Views, so bind accepts any element with these ids; they are the
     * constructor's last two parameters.
     */
    public final View view1;
    public final View view2;

    /**
     * After the root come two row and switch pairs, then runs of three ImageViews, seven
     * TextViews, three ConstraintLayouts and two Views. The compiler catches no swap inside a run;
     * for example, exchanging textView and textView2 compiles but makes lblAutoCrop refer to the
     * view with id lblAutoSave.
     */
    public ScanSettingBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, SwitchCompat switchCompat, ConstraintLayout constraintLayout3, SwitchCompat switchCompat2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, View view, View view2) {
        this.rootView = constraintLayout;
        this.autoAlbumSave = constraintLayout2;
        this.autoAlbumSwitch = switchCompat;
        this.autoCrop = constraintLayout3;
        this.autoCropSwitch = switchCompat2;
        this.imgBatchScanForward = imageView;
        this.imgForward = imageView2;
        this.imgSingleScanForward = imageView3;
        this.lblAutoCrop = textView;
        this.lblAutoSave = textView2;
        this.lblBatchCurrentFilter = textView3;
        this.lblBatchScan = textView4;
        this.lblCurrentFilter = textView5;
        this.lblScanQuality = textView6;
        this.lblSingleScan = textView7;
        this.openBatchScan = constraintLayout4;
        this.openScanQuality = constraintLayout5;
        this.openSingleScan = constraintLayout6;
        this.view1 = view;
        this.view2 = view2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it just when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scan_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanSettingBinding bind(@NonNull View rootView) {
        int id;
        // Nineteen lookups, each preceded by assigning id so that a break leaves id on the view
        // that failed; the first absence ends the block and the rest are never checked.
        missingId: {
            id = R.id.autoAlbumSave;
            ConstraintLayout autoAlbumSave = ViewBindings.findChildViewById(rootView, id);
            if (autoAlbumSave == null) {
                break missingId;
            }
            // Example: a layout that lacks only autoAlbumSwitch passes the autoAlbumSave lookup,
            // breaks here, and produces a message ending in id/autoAlbumSwitch.
            id = R.id.autoAlbumSwitch;
            SwitchCompat autoAlbumSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoAlbumSwitch == null) {
                break missingId;
            }
            id = R.id.autoCrop;
            ConstraintLayout autoCrop = ViewBindings.findChildViewById(rootView, id);
            if (autoCrop == null) {
                break missingId;
            }
            id = R.id.autoCropSwitch;
            SwitchCompat autoCropSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoCropSwitch == null) {
                break missingId;
            }
            id = R.id.imgBatchScanForward;
            ImageView imgBatchScanForward = ViewBindings.findChildViewById(rootView, id);
            if (imgBatchScanForward == null) {
                break missingId;
            }
            id = R.id.imgForward;
            ImageView imgForward = ViewBindings.findChildViewById(rootView, id);
            if (imgForward == null) {
                break missingId;
            }
            id = R.id.imgSingleScanForward;
            ImageView imgSingleScanForward = ViewBindings.findChildViewById(rootView, id);
            if (imgSingleScanForward == null) {
                break missingId;
            }
            id = R.id.lblAutoCrop;
            TextView lblAutoCrop = ViewBindings.findChildViewById(rootView, id);
            if (lblAutoCrop == null) {
                break missingId;
            }
            id = R.id.lblAutoSave;
            TextView lblAutoSave = ViewBindings.findChildViewById(rootView, id);
            if (lblAutoSave == null) {
                break missingId;
            }
            id = R.id.lblBatchCurrentFilter;
            TextView lblBatchCurrentFilter = ViewBindings.findChildViewById(rootView, id);
            if (lblBatchCurrentFilter == null) {
                break missingId;
            }
            id = R.id.lblBatchScan;
            TextView lblBatchScan = ViewBindings.findChildViewById(rootView, id);
            if (lblBatchScan == null) {
                break missingId;
            }
            id = R.id.lblCurrentFilter;
            TextView lblCurrentFilter = ViewBindings.findChildViewById(rootView, id);
            if (lblCurrentFilter == null) {
                break missingId;
            }
            id = R.id.lblScanQuality;
            TextView lblScanQuality = ViewBindings.findChildViewById(rootView, id);
            if (lblScanQuality == null) {
                break missingId;
            }
            id = R.id.lblSingleScan;
            TextView lblSingleScan = ViewBindings.findChildViewById(rootView, id);
            if (lblSingleScan == null) {
                break missingId;
            }
            id = R.id.openBatchScan;
            ConstraintLayout openBatchScan = ViewBindings.findChildViewById(rootView, id);
            if (openBatchScan == null) {
                break missingId;
            }
            id = R.id.openScanQuality;
            ConstraintLayout openScanQuality = ViewBindings.findChildViewById(rootView, id);
            if (openScanQuality == null) {
                break missingId;
            }
            id = R.id.openSingleScan;
            ConstraintLayout openSingleScan = ViewBindings.findChildViewById(rootView, id);
            if (openSingleScan == null) {
                break missingId;
            }
            // A generic lookup into View never fails on type, so for the last two ids only a
            // missing view stops binding.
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
            // The arguments are listed in lookup order, which is also the constructor's parameter
            // order; inserting a new view means updating all three places at the same position.
            return new ScanSettingBinding((ConstraintLayout) rootView, autoAlbumSave, autoAlbumSwitch, autoCrop, autoCropSwitch, imgBatchScanForward, imgForward, imgSingleScanForward, lblAutoCrop, lblAutoSave, lblBatchCurrentFilter, lblBatchScan, lblCurrentFilter, lblScanQuality, lblSingleScan, openBatchScan, openScanQuality, openSingleScan, view1, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
