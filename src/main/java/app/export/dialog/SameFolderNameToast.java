package app.export.dialog;

import android.view.View;
import android.widget.Toast;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Coroutine step that shows the folderSameName string as a short toast. It holds only the view and
 * fragment it was built with, and it returns the same value each time.
 */
@hb.e_2(c = "lite.fast.scanner.pdf.reader.Popups.CreateFolder$createNewFolder$1$1$1$1", f = "CreateFolder.kt", l = {}, m = "invokeSuspend")
public final class SameFolderNameToast extends hb.h_2 implements lb.p_2 {

    public final CreateFolderFragment fragment;

    public final View view;

    public SameFolderNameToast(View view, CreateFolderFragment fragment, fb.d_2<? super SameFolderNameToast> continuation) {
        super(2, (fb.d_2) continuation);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public Object l(Object coroutineScope, Object continuation) {
        return ((SameFolderNameToast) a(coroutineScope, (fb.d_2) continuation)).r(db.i_2.a);
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        // Builds a fresh copy with the same view and fragment for each new continuation, so no run
        // reuses another run's state.
        return (fb.d_2<db.i_2>) (fb.d_2) new SameFolderNameToast(this.view, this.fragment, (fb.d_2) continuation);
    }

    @Override
    public final Object r(Object obj) {
        a1.c_2.k(obj);

        // The toast context comes from the view, while the text comes from the fragment, so both
        // must still be available when this runs.
        Toast.makeText(view.getContext(), fragment.getString(R.string.folderSameName), Toast.LENGTH_SHORT).show();
        return db.i_2.a;
    }
}
