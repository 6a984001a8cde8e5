package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Lambda that calls checkSubscription on the home screen
 * when it receives a context and a list.
 */
public final class HomeUpdateAction extends Lambda<Unit> implements Function2<Object, Object, Unit> {

    public final HomeScreen screen;

    /**
     * Both arguments are otherwise ignored, but the second is cast to ArrayList, so any other list
     * type throws ClassCastException. Each call rechecks the subscription.
     */
    @Override
    public Unit invoke(Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj2;
        HomeScreen homeScreen = this.screen;
        int defaultIndex = HomeScreen.DEFAULT_INDEX;
        homeScreen.checkSubscriptionDate();
        return Unit.INSTANCE;
    }

    public HomeUpdateAction(HomeScreen homeScreen) {
        super(2);
        this.screen = homeScreen;
    }
}
