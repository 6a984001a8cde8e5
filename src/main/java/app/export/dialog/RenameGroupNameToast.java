package app.export.dialog;

import android.view.View;
import android.widget.Toast;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Coroutine step for the rename path. It shows the same folderSameName toast as the create-folder
 * path, so both paths report a clashing name with identical text.
 */
@hb.e_2(c = "lite.fast.scanner.pdf.reader.Popups.CreateFolder$renameGroupName$1$1$1$1", f = "CreateFolder.kt", l = {}, m = "invokeSuspend")
public final class RenameGroupNameToast extends hb.h_2 implements lb.p_2 {

    public final View view;

    public final CreateFolderFragment fragment;

    public RenameGroupNameToast(View view, CreateFolderFragment fragment, fb.d_2<? super RenameGroupNameToast> continuation) {
        super(2, (fb.d_2) continuation);
        this.view = view;
        this.fragment= fragment;
    }

    @Override
    public Object l(Object coroutineScope, Object continuation) {
        return ((RenameGroupNameToast) a(coroutineScope, (fb.d_2) continuation)).r(db.i_2.a);
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        // Each continuation gets a new instance that carries the same view and fragment.
        return (fb.d_2<db.i_2>) (fb.d_2) new RenameGroupNameToast(this.view, this.fragment, (fb.d_2) continuation);
    }

    @Override
    public final Object r(Object obj) {
        a1.c_2.k(obj);


        // The context is taken from the view and the text from the fragment, so both must still be
        // available when this runs.
        Toast.makeText(view.getContext(), fragment.getString(R.string.folderSameName), Toast.LENGTH_SHORT).show();
        return db.i_2.a;
    }
}
