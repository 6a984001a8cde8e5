package app.gallery.importer;

import lite.fast.scanner.pdf.reader.Utils.SortType;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Forwards a chosen sort type to onSelected. The type is dropped once the home screen is
 * finishing, so no callback runs against a closing screen.
 */
public final class SortSelectionHandler extends mb.j_2 implements lb.l_2 {
    public final HomeScreen $screen;
    public final lb.l_2<SortType, db.i_2> $onSelected;

    public SortSelectionHandler(HomeScreen homeScreen, lb.l_2<? super SortType, db.i_2> onSelected) {
        super(1);
        this.$screen = homeScreen;
        this.$onSelected = (lb.l_2<SortType, db.i_2>) onSelected;
    }

    @Override
    public Object m(Object obj) {
        SortType sortType = (SortType) obj;
        p4.d_2.i(sortType, "it");
        if (!this.$screen.isFinishing()) {
            this.$onSelected.m(sortType);
        }
        return db.i_2.a;
    }
}
