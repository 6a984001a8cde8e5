package lite.fast.scanner.pdf.reader.Fragments;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import continuation.Continuation;

import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;

import db.Unit2;

import function.Function2;

import result.ResultBuilder;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Coroutine body that sets the host activity's toolbar title to $title on behalf of SubFolders.
 */
@DebugMetadata(c =
        "lite.fast.scanner.pdf.reader.Fragments.SubFolders$refreshFolderRecord$2$1$1", f =
        "SubFolders.kt", l = {}, m = "invokeSuspend")
public final class RefreshFolderRecord extends
        SuspendLambda implements Function2 {
    public final SubFolders this$0;
    public final String $title;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance once with Unit2. The result is always Unit2.INSTANCE,
        // whatever the body returns.
        Continuation continuation = (Continuation) obj2;
        RefreshFolderRecord refreshFolderRecord = new RefreshFolderRecord(this.this$0, this.$title, continuation);
        Unit2 unit = Unit2.INSTANCE;
        refreshFolderRecord.invokeSuspend(unit);
        return unit;
    }

    public RefreshFolderRecord(SubFolders subFolders, String str, Continuation<? super RefreshFolderRecord> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = subFolders;
        this.$title = str;
    }

    @Override
    public final Continuation<Unit2> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit2>) (Continuation) new RefreshFolderRecord(this.this$0, this.$title, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Toolbar toolbar;
        // A failed resume value is rethrown before any view is touched.
        ResultBuilder.throwOnFailure(obj);
        // This does nothing when the fragment has no activity or the layout has no R.id.toolbar.
        Activity activity = this.this$0.getActivity();
        if (activity != null) {
            toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        } else {
            toolbar = null;
        }
        if (toolbar != null) {
            toolbar.setTitle(this.$title);
        }
        return Unit2.INSTANCE;
    }
}
