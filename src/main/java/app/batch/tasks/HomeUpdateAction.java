package app.batch.tasks;

import java.util.ArrayList;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Lambda that calls checkSubscription on the home screen
 * when it receives a context and a list.
 */
public final class HomeUpdateAction extends mb.j_2 implements lb.p_2 {

    public final HomeScreen screen;

    /**
     * Both arguments are otherwise ignored, but the second is cast to ArrayList, so any other list
     * type throws ClassCastException. Each call rechecks the subscription.
     */
    @Override
    public Object l(Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj2;
        HomeScreen homeScreen = this.screen;
        int defaultIndex = HomeScreen.DEFAULT_INDEX;
        homeScreen.checkSubscription();
        return db.i_2.a;
    }

    public HomeUpdateAction(HomeScreen homeScreen) {
        super(2);
        this.screen = homeScreen;
    }
}
