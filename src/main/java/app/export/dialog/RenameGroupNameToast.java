/*
 * Coroutine body that shows a short toast with the folderSameName message, using the stored view's
 * context. invoke makes a fresh instance through create and runs invokeSuspend with Unit. There is
 * no suspension point, so it finishes in one step. The scope that launches it must run it on the
 * main thread, because Toast needs a Looper thread.
 */
package app.export.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.view.View;
import android.widget.Toast;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.Popups.CreateFolder$renameGroupName$1$1$1$1", f = "CreateFolder.kt", l = {}, m = "invokeSuspend")
public final class RenameGroupNameToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;

    public final CreateFolderFragment fragment;

    public RenameGroupNameToast(View view, CreateFolderFragment fragment, Continuation<? super RenameGroupNameToast> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.fragment= fragment;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Each call starts from a new instance, so a finished state machine is never reused; the
        // scope argument is not used.
        return ((RenameGroupNameToast) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only view and fragment are carried into the copy; obj is ignored.
        return (Continuation<Unit>) (Continuation) new RenameGroupNameToast(this.view, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume result is a failure, it is rethrown here and no toast is shown.
        ResultKt.throwOnFailure(obj);


        // fragment.getString throws if the fragment is no longer attached when this runs.
        Toast.makeText(view.getContext(), fragment.getString(R.string.folderSameName), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
