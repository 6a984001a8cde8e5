/*
 * Exposes two tappable rows and a third view of a settings list under a ConstraintLayout root.
 * bind resolves openSettingPDF, openSettingScreen and scanSetting by id, in that order. It throws
 * a NullPointerException with the first missing id's resource name. Otherwise it builds the
 * binding with the views in that same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_settings.xml (the settings list): openSettingPDF and openSettingScreen follow
 * the order of the two LinearLayout arguments; scanSetting is the trailing View.
 */
public final class DualPanelBinding implements ViewBinding {
    public final LinearLayout openSettingPDF;
    public final LinearLayout openSettingScreen;
    public final ConstraintLayout rootView;
    /**
     * Typed as plain View, so any element with this id satisfies bind; callers that need a subtype
     * must cast it.
     */
    public final View scanSetting;

    /**
     * The two LinearLayout parameters share a type, so passing them in swapped order compiles but
     * exchanges the two rows.
     */
    public DualPanelBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, View view) {
        this.rootView = constraintLayout;
        this.openSettingPDF = linearLayout;
        this.openSettingScreen = linearLayout2;
        this.scanSetting = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DualPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params; the root is
        // added only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.openSettingPDF;
            LinearLayout openSettingPDF = ViewBindings.findChildViewById(rootView, id);
            if (openSettingPDF == null) {
                break missingId;
            }
            id = R.id.openSettingScreen;
            LinearLayout openSettingScreen = ViewBindings.findChildViewById(rootView, id);
            if (openSettingScreen == null) {
                break missingId;
            }
            id = R.id.scanSetting;
            // Assigning to View never triggers a ClassCastException, unlike the two LinearLayout
            // lookups above, so only absence stops binding at this step.
            View scanSetting = ViewBindings.findChildViewById(rootView, id);
            if (scanSetting == null) {
                break missingId;
            }
            return new DualPanelBinding((ConstraintLayout) rootView, openSettingPDF, openSettingScreen, scanSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
