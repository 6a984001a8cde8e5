/*
 * Coroutine body that shows a short toast with the folderSameName message when a new folder's name
 * clashes, using the stored view's context. invoke creates a fresh instance through create and
 * runs invokeSuspend with Unit, and the body completes in one step with no suspension. Toast
 * requires a Looper thread, so it has to be launched on the main thread.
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

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.Popups.CreateFolder$createNewFolder$1$1$1$1", f = "CreateFolder.kt", l = {}, m = "invokeSuspend")
public final class SameFolderNameToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateFolderFragment fragment;

    public final View view;

    public SameFolderNameToast(View view, CreateFolderFragment fragment, Continuation<? super SameFolderNameToast> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // create runs first so every launch gets its own state machine, and the scope argument is
        // not used.
        return ((SameFolderNameToast) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries over view and fragment; obj plays no part.
        return (Continuation<Unit>) (Continuation) new SameFolderNameToast(this.view, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any toast appears.
        ResultKt.throwOnFailure(obj);

        // getString needs the fragment attached; a detached fragment makes this throw
        // IllegalStateException.
        Toast.makeText(view.getContext(), fragment.getString(R.string.folderSameName), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
