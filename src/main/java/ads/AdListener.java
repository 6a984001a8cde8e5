package ads;

public final class AdListener extends android.support.v4.media.b_2 {

    public final AdPlacement placement;

    public final lb.a_2<db.i_2> callback;
    public final AdManager host;
    public final int index;

    public AdListener(AdPlacement adPlacement, AdManager adManager, int i, lb.a_2<db.i_2> function0) {
        this.placement = adPlacement;
        this.host = adManager;
        this.index = i;
        this.callback = function0;
    }

    @Override
    public void i() {}

    // Ad closed by the user: frees the loaded slot and resumes the caller
    @Override
    public void h() {
        pf.a_2.a.f(this.placement.adTag + "Closed");
        pf.a_2.a.a(this.placement.adTag + " Ad Mob ad Closed By User");
        // The slot is set to null rather than removed. It is cleared before the callback so the
        // resumed caller sees it as empty.
        this.host.loadedAds.put(this.index, null);
        this.callback.d();
    }
}
