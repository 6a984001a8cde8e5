package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import t2.a_2;

/**
 * Two DrawerLayouts are passed. The first becomes parentContainer and is what b() returns; the
 * second becomes drawerContainer. The NavigationView argument is not stored.
 */
public final class DrawerBinding implements a_2 {
    public final AppBarBinding appBar;
    public final RelativeLayout container;
    public final DrawerLayout drawerContainer;
    public final DrawerLayout parentContainer;
    public final ImageHeaderBinding drawerTitle;
    public final ToolGridBinding sideMenue;

    public DrawerBinding(DrawerLayout drawerLayout, RelativeLayout relativeLayout, AppBarBinding appBarBinding, DrawerLayout drawerLayout2, ImageHeaderBinding imageHeaderBinding, ToolGridBinding toolGridBinding, NavigationView navigationView) {
        this.parentContainer = drawerLayout;
        this.container = relativeLayout;
        this.appBar = appBarBinding;
        this.drawerContainer = drawerLayout2;
        this.drawerTitle = imageHeaderBinding;
        this.sideMenue = toolGridBinding;
    }

    @Override
    public View b() {
        return this.parentContainer;
    }
}
