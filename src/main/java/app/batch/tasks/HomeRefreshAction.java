package app.batch.tasks;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Lambda that calls checkSubscription on the home screen.
 */
public final class HomeRefreshAction extends mb.j_2 implements lb.a_2 {

    public final HomeScreen screen;

    /**
     * Takes no arguments; each call rechecks the subscription and returns the unit marker.
     */
    @Override
    public Object d() {
        HomeScreen homeScreen = this.screen;
        int defaultIndex = HomeScreen.DEFAULT_INDEX;
        homeScreen.checkSubscription();
        return db.i_2.a;
    }

    public HomeRefreshAction(HomeScreen homeScreen) {
        super(0);
        this.screen = homeScreen;
    }
}
