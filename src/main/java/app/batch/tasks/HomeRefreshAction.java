/*
 * Zero-argument callback that makes the given home screen run its subscription date check,
 * returning Unit so it fits a Kotlin Function0 parameter.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Lambda that calls checkSubscription on the home screen.
 */
public final class HomeRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public final HomeScreen screen;

    @Override
    public Unit invoke() {
        HomeScreen homeScreen = this.screen;
        int defaultIndex = HomeScreen.DEFAULT_INDEX;
        homeScreen.checkSubscriptionDate();
        return Unit.INSTANCE;
    }

    public HomeRefreshAction(HomeScreen homeScreen) {
        super(0);
        this.screen = homeScreen;
    }
}
