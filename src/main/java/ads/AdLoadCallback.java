package ads;

import android.widget.FrameLayout;

/**
 * Holds the request context so a load result can be placed into the container for slot index.
 * Every field is final and is fixed at construction.
 */
public final class AdLoadCallback implements n6.b_2.c_2 {
    public final AdConfig ad;
    public final boolean loaded;
    public final FrameLayout container;
    public final lb.l_2 callback;
    public final AdManager host;
    public final int index;
    public final int requestCode;

    public AdLoadCallback(AdConfig adConfig, boolean loaded, FrameLayout frameLayout, lb.l_2 function1, AdManager adManager, int index, int requestCode) {
        this.ad = adConfig;
        this.loaded = loaded;
        this.container = frameLayout;
        this.callback = function1;
        this.host = adManager;
        this.index = index;
        this.requestCode = requestCode;
    }
}
