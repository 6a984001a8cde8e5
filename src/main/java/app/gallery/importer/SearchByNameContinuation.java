package app.gallery.importer;

/**
 * Suspension state for loadFoldersAndUpdateMenu. label records the resume point, and the L and J
 * fields hold locals across suspension.
 */
@hb.e_2(c = "lite.fast.scanner.pdf.reader.Utils.Extensions.FragmentExtendedKt", f = "FragmentExtended.kt", l = {190, 193}, m = "SearchByName")
public final class SearchByNameContinuation extends hb.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public long J$0;
    public Object result;
    public int label;

    public SearchByNameContinuation(fb.d_2<? super SearchByNameContinuation> continuation) {
        super((fb.d_2) continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so loadFoldersAndUpdateMenu continues
        // from the saved state.
        this.label |= Integer.MIN_VALUE;
        return FragmentExtendedKt.loadFoldersAndUpdateMenu(null, null, null, 0L, null, this);
    }
}
