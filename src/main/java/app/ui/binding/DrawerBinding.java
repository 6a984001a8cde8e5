/*
 * Binds a navigation drawer screen: the drawer root, an ad overlay, a navigation view and three
 * included sections, each wrapped in its own binding. bind looks up adOverlay, appBar, header,
 * menu and navView in that order. As it goes, it builds AppBarBinding, ImageHeaderBinding and
 * ToolGridBinding from the included views. It throws a NullPointerException naming the first id it
 * cannot resolve, and it uses the one root view for two fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_home_screen.xml. Two DrawerLayouts are passed (the root has an id). The
 * first becomes parentContainer and is what getRoot() returns; the second becomes drawerLayout.
 */
public final class DrawerBinding implements ViewBinding {
    public final AppBarBinding appBar;
    public final RelativeLayout adOverlay;
    /**
     * When built by bind, this is the same object as parentContainer, since both arguments come
     * from casting the one root; opening or closing the drawer through either field acts on the
     * same view.
     */
    public final DrawerLayout drawerLayout;
    public final DrawerLayout parentContainer;
    public final ImageHeaderBinding header;
    public final ToolGridBinding menu;
    public final NavigationView navView;

    /**
     * The first argument becomes parentContainer and the fourth becomes drawerLayout; the five
     * looked-up children fill the other positions.
     */
    public DrawerBinding(DrawerLayout drawerLayout, RelativeLayout relativeLayout, AppBarBinding appBarBinding, DrawerLayout drawerLayout2, ImageHeaderBinding imageHeaderBinding, ToolGridBinding toolGridBinding, NavigationView navigationView) {
        this.parentContainer = drawerLayout;
        this.adOverlay = relativeLayout;
        this.appBar = appBarBinding;
        this.drawerLayout = drawerLayout2;
        this.header = imageHeaderBinding;
        this.menu = toolGridBinding;
        this.navView = navigationView;
    }

    @Override
    public View getRoot() {
        return this.parentContainer;
    }

    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adOverlay;
            RelativeLayout adOverlay = ViewBindings.findChildViewById(rootView, id);
            if (adOverlay == null) {
                break missingId;
            }
            id = R.id.appBar;
            // Only the included root is found here; AppBarBinding.bind on the next line resolves
            // the views inside it.
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            ImageHeaderBinding binding_header = ImageHeaderBinding.bind(header);
            id = R.id.menu;
            View menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }
            ToolGridBinding binding_menu = ToolGridBinding.bind(menu);
            id = R.id.navView;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }
            // The root is cast to DrawerLayout twice, so the layout's root element must be a
            // DrawerLayout or this throws ClassCastException. The drawer is not looked up by id
            // because findChildViewById searches only below the root.
            return new DrawerBinding((DrawerLayout) rootView, adOverlay, binding_appBar, (DrawerLayout) rootView, binding_header, binding_menu, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
