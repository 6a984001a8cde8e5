/*
 * Callback that, when called with a floating action button, moves the button sideways to the value
 * BottomAppBar.G returns for the stored offset. It then calls fab.o with a nested callback whose b
 * method calls BottomAppBar.y on the same bar.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomBarFabListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public BottomBarFabListener(BottomAppBar bar, int offset) {
        this.bottomAppBar = bar;
        this.offset = offset;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bottomAppBar.G(offset));
        fab.o(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.y(bottomAppBar);
            }
        }, true);
    }
}
