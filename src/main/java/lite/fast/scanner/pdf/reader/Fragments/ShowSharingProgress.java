/*
 * Coroutine body that puts up a message dialog reading the sharing_images string on the given
 * HomeScreen. It saves the dialog into the SubFolders instance's dialog field, overwriting any
 * earlier value there. invoke makes a fresh copy with the same captured SubFolders and HomeScreen
 * and executes its body immediately; create makes such a copy for the coroutine machinery to run.
 */
package lite.fast.scanner.pdf.reader.Fragments;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import utils.AppUtils;

@DebugMetadata(c =
        "lite.fast.scanner.pdf.reader.Fragments.SubFolders$shareMultipleBatchFiles$1$1$1", f =
        "SubFolders.kt", l = {}, m = "invokeSuspend")
public final class ShowSharingProgress extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public final SubFolders this$0;
    // Host activity for the dialog; the text is looked up through the SubFolders resources
    // instead.
    public final HomeScreen $screen;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Each call runs a new instance once. The caller always gets Unit.INSTANCE back, not the
        // body's result.
        ShowSharingProgress showSharingProgress = new ShowSharingProgress(this.this$0, this.$screen, continuation);
        Unit unit = Unit.INSTANCE;
        showSharingProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so no dialog appears in that case.
        ResultKt.throwOnFailure(obj);
        SubFolders subFolders = this.this$0;
        HomeScreen homeScreen = this.$screen;
        String string = subFolders.getResources().
                getString(R.string.sharing_images);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.sharing_images)");
        // The returned dialog overwrites SubFolders.dialog, so only the latest dialog stays
        // referenced there.
        subFolders.dialog = AppUtils.showMessageDialog(homeScreen, string);
        return Unit.INSTANCE;
    }

    public ShowSharingProgress(SubFolders subFolders, HomeScreen homeScreen, Continuation<? super ShowSharingProgress> continuation) {
        // 2 is the arity of the Function2 this lambda implements.
        super(2, (Continuation) continuation);
        this.this$0 = subFolders;
        this.$screen = homeScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowSharingProgress(this.this$0, this.$screen, (Continuation) continuation);
    }
}
