/*
 * Kotlin function that receives a chosen SortType and forwards it to the onSelected callback while
 * the home screen is still open.
 */
package app.gallery.importer;

import lite.fast.scanner.pdf.reader.Utils.SortType;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortSelectionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HomeScreen $screen;
    public final Function1<SortType, Unit> $onSelected;

    public SortSelectionHandler(HomeScreen homeScreen, Function1<? super SortType, Unit> onSelected) {
        super(1);
        this.$screen = homeScreen;
        this.$onSelected = (Function1<SortType, Unit>) onSelected;
    }

    @Override
    public Unit invoke(Object obj) {
        // A non-SortType argument throws ClassCastException here, and null throws at the check
        // below.
        SortType sortType = (SortType) obj;
        Intrinsics.checkNotNullParameter(sortType, "it");
        // A finishing screen drops the choice, and the call still returns Unit.
        if (!this.$screen.isFinishing()) {
            this.$onSelected.invoke(sortType);
        }
        return Unit.INSTANCE;
    }
}
