/*
 * One-argument callback for HomeScreen that configures the ListenerHolder it is given and returns
 * Unit; the only state it holds is the screen.
 */
package app.batch.tasks;

import ads.ListenerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Sets a ListenerHolder's finish callback so that it opens the PDF list through
 * OpenPdfReader.
 */
public final class RequestPermissionsBlock extends Lambda<Unit> implements Function1<Object, Unit> {
    public RequestPermissionsBlock(HomeScreen homeScreen) {
        super(1);

        this.screen=homeScreen;
    }

    public final HomeScreen screen;


    @Override
    public Unit invoke(Object p1) {
        // The argument must be a ListenerHolder; any other type fails the cast before the callback
        // is set.
        Unit result = invoke((ListenerHolder) p1);
        return result;
    }

    private Unit invoke(ListenerHolder holder) {
        holder.setFinishCallback(new OpenPdfReader(screen));
        return Unit.INSTANCE;
    }
}
