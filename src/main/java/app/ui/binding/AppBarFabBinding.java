package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import t2.a_2;

/**
 * Keeps the fab, its nested panel binding and the toolbar. The app bar and frame layout arguments
 * are not stored, so they are reachable only through the root.
 */
public final class AppBarFabBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final FloatingActionButton settingsFab;
    public final RecyclerPanelBinding settingsFabLayout;
    public final Toolbar toolbar;

    public AppBarFabBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, FloatingActionButton floatingActionButton, RecyclerPanelBinding recyclerPanelBinding, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.settingsFab = floatingActionButton;
        this.settingsFabLayout = recyclerPanelBinding;
        this.toolbar = toolbar2;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
