/*
 * Settings screen fragment with two entries, each of which navigates to a further settings
 * destination. onCreateView inflates the layout, checks that the three required child views exist
 * and wraps them in a DualPanelBinding stored in bindingSetting. onViewCreated then registers this
 * fragment as click listener on the two entries, so onCreateView must run first. onClick routes by
 * view id through the NavController. onResume casts the host activity to HomeScreen to hide its
 * loader and unlock its drawer, so the fragment expects that host.
 */
package lite.fast.scanner.pdf.reader.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.DualPanelBinding;
import app.locale.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

import androidx.navigation.NavController;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class Settings extends BaseFragment implements View.OnClickListener {
    /**
     * Set only in onCreateView; onViewCreated throws an uninitialized-property error if it is
     * still null.
     */
    public DualPanelBinding bindingSetting;

    public Settings() {
        super(null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets onPrepareOptionsMenu run so it can hide the R.id.group menu items on this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater
                .inflate(R.layout.fragment_settings, container, false);
        // missingViewId is advanced before each lookup, so when a lookup fails it holds the id
        // whose view was absent, for the exception message below.
        int missingViewId = R.id.openSettingPDF;
        LinearLayout pdfSettingLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingViewId);
        if (pdfSettingLayout != null) {
            missingViewId = R.id.openSettingScreen;
            LinearLayout screenSettingLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingViewId);
            if (screenSettingLayout != null) {
                missingViewId = R.id.scanSetting;
                View scanSettingView = ViewBindings.findChildViewById(view, missingViewId);
                if (scanSettingView != null) {
                    // The inflated layout's root must be a ConstraintLayout for this cast and for
                    // the binding.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.bindingSetting = new DualPanelBinding(
                            root, pdfSettingLayout, screenSettingLayout, scanSettingView);
                    Intrinsics.checkNotNullExpressionValue(root,
                            "inflate(inflater,contain\u2026indingSetting=this }.root");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Hides the whole R.id.group group while this fragment is shown; this call leaves items
        // outside that group as they are.
        menu.setGroupVisible(R.id.group, false);
    }

    @Override
    public void onResume() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FrameLayout loader = ((HomeScreen) activity).getContentBinding().loader;
            if (loader != null) {
                // 8 is View.GONE, so the loader takes no layout space.
                loader.setVisibility(8);
            }
            ((HomeScreen) activity).setDrawerLocked(false);
            ((HomeScreen) activity).hideLoader();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DualPanelBinding binding = this.bindingSetting;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingSetting");
            throw null;
        }
        binding.openSettingPDF.setOnClickListener(this);
        DualPanelBinding currentBinding = this.bindingSetting;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingSetting");
            throw null;
        }
        currentBinding.openSettingScreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.openSettingPDF: {
                NavController navController = NavHostFragment.findNavController(this);
                Bundle bundle = new Bundle();
                // The PdfScanSetting destination receives IsScan set to true; the ScanSetting
                // route below passes no arguments.
                bundle.putBoolean("IsScan", true);
                navController.navigate(R.id.PdfScanSetting, bundle);
                return;
            }
            case R.id.openSettingScreen:
                NavHostFragment.findNavController(this)
                        .navigate(R.id.ScanSetting, (Bundle) null);
                return;
            default:
                // Clicks on any other view are ignored.
                return;
        }
    }
}
