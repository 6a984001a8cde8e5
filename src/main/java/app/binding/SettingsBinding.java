/*
 * View binding for the PDF reader's menu sheet. inflate builds bottom_sheet_menu_pdf and delegates
 * to bind. bind finds the five action rows and then the two switches in a fixed order, and throws
 * on the first one missing. The root ScrollView is stored in both root and scrollContent, so those
 * two fields always refer to the same view when built by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of bottom_sheet_menu_pdf.xml (the PDF reader's menu sheet): five action rows and the
 * night-mode and horizontal-scroll switches under a ScrollView root.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final LinearLayout actionGoto;
    @NonNull
    public final LinearLayout actionHorizontal;
    @NonNull
    public final LinearLayout actionNight;
    @NonNull
    public final LinearLayout actionPrint;
    @NonNull
    public final LinearLayout actionScan;
    /**
     * Not looked up by ID: bind passes the root itself here, so changes to scrollContent act on
     * root.
     */
    @NonNull
    public final ScrollView scrollContent;
    @NonNull
    public final Switch switch1;
    @NonNull
    public final Switch switch2;

    /**
     * Fields are filled by position: the five LinearLayouts become actionGoto, actionHorizontal,
     * actionNight, actionPrint and actionScan in that order. The two Switch arguments become
     * switch1 and switch2 regardless of their parameter names.
     */
    public SettingsBinding(@NonNull ScrollView root, @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection, @NonNull LinearLayout thirdSection, @NonNull LinearLayout fourthSection, @NonNull LinearLayout fifthSection, @NonNull ScrollView scrollContent, @NonNull Switch notificationSwitch, @NonNull Switch autoSwitch) {
        this.root = root;
        this.actionGoto = firstSection;
        this.actionHorizontal = secondSection;
        this.actionNight = thirdSection;
        this.actionPrint = fourthSection;
        this.actionScan = fifthSection;
        this.scrollContent = scrollContent;
        this.switch1 = notificationSwitch;
        this.switch2 = autoSwitch;
    }
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually, so attachToParent true needs a non-null parent.
        // The parent is still used for the root's layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_menu_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception names the first missing view. For
        // example, if actionNight is absent, actionPrint and later views are never searched.
        int id;
        missingId: {
            id = R.id.actionGoto;
            LinearLayout actionGoto = ViewBindings.findChildViewById(rootView, id);
            if (actionGoto == null) {
                break missingId;
            }
            id = R.id.actionHorizontal;
            LinearLayout actionHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (actionHorizontal == null) {
                break missingId;
            }
            id = R.id.actionNight;
            LinearLayout actionNight = ViewBindings.findChildViewById(rootView, id);
            if (actionNight == null) {
                break missingId;
            }
            id = R.id.actionPrint;
            LinearLayout actionPrint = ViewBindings.findChildViewById(rootView, id);
            if (actionPrint == null) {
                break missingId;
            }
            id = R.id.actionScan;
            LinearLayout actionScan = ViewBindings.findChildViewById(rootView, id);
            if (actionScan == null) {
                break missingId;
            }
            id = R.id.switch1;
            Switch switch1 = ViewBindings.findChildViewById(rootView, id);
            if (switch1 == null) {
                break missingId;
            }
            id = R.id.switch2;
            Switch switch2 = ViewBindings.findChildViewById(rootView, id);
            if (switch2 == null) {
                break missingId;
            }
            // rootView is cast to ScrollView twice, once for root and once for scrollContent. A
            // root of any other type throws ClassCastException.
            return new SettingsBinding((ScrollView) rootView, actionGoto, actionHorizontal, actionNight, actionPrint, actionScan, (ScrollView) rootView, switch1, switch2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached through a break, with id still naming the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
