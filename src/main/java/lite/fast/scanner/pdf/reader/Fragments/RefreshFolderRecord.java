/*
 * Coroutine body that sets the host activity's toolbar title to a captured string on behalf of a
 * SubFolders instance. invoke and create each build a fresh copy that carries the same SubFolders
 * and title. invoke then runs that copy's body at once, while create hands the copy to the
 * coroutine machinery. The body does nothing when the SubFolders instance has no activity or the
 * activity has no R.id.toolbar view.
 */
package lite.fast.scanner.pdf.reader.Fragments;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

@DebugMetadata(c =
        "lite.fast.scanner.pdf.reader.Fragments.SubFolders$refreshFolderRecord$2$1$1", f =
        "SubFolders.kt", l = {}, m = "invokeSuspend")
public final class RefreshFolderRecord extends
        SuspendLambda implements Function2<Object, Object, Object> {
    public final SubFolders this$0;
    // Title text passed to setTitle; it is captured at construction and copied into every new
    // instance.
    public final String $title;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance once with Unit2. The result is always Unit.INSTANCE,
        // whatever the body returns.
        Continuation continuation = (Continuation) obj2;
        RefreshFolderRecord refreshFolderRecord = new RefreshFolderRecord(this.this$0, this.$title, continuation);
        Unit unit = Unit.INSTANCE;
        refreshFolderRecord.invokeSuspend(unit);
        return unit;
    }

    public RefreshFolderRecord(SubFolders subFolders, String str, Continuation<? super RefreshFolderRecord> continuation) {
        // Arity 2 matches the two-argument Function2 this lambda implements.
        super(2, (Continuation) continuation);
        this.this$0 = subFolders;
        this.$title = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshFolderRecord(this.this$0, this.$title, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Toolbar toolbar;
        // Rethrows if the resumed value carries a failure, so the toolbar is only touched on a
        // normal resume.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.this$0.getActivity();
        if (activity != null) {
            toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        } else {
            toolbar = null;
        }
        if (toolbar != null) {
            toolbar.setTitle(this.$title);
        }
        return Unit.INSTANCE;
    }
}
