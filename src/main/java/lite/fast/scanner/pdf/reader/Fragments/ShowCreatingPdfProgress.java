/*
 * Coroutine body that shows a message dialog with the creating_pdf string on the given HomeScreen.
 * It stores the dialog in the SubFolders instance's dialog field, replacing whatever that field
 * held. invoke builds a fresh copy with the same SubFolders and HomeScreen and runs its body at
 * once; create builds such a copy for the coroutine machinery.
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
        "lite.fast.scanner.pdf.reader.Fragments.SubFolders$shareMultipleBatchFiles$1$2$1", f =
        "SubFolders.kt", l = {}, m = "invokeSuspend")
public final class ShowCreatingPdfProgress extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubFolders this$0;
    // Activity the dialog is shown on; the string itself comes from the SubFolders resources.
    public final HomeScreen $screen;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Each call runs a new instance once. The caller always gets Unit.INSTANCE back, not the
        // body's result.
        ShowCreatingPdfProgress showCreatingPdfProgress = new ShowCreatingPdfProgress(this.this$0, this.$screen, continuation);
        Unit unit = Unit.INSTANCE;
        showCreatingPdfProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any dialog is created.
        ResultKt.throwOnFailure(obj);
        SubFolders subFolders = this.this$0;
        HomeScreen homeScreen = this.$screen;
        String string = subFolders.getResources().getString(R.string.creating_pdf);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.creating_pdf)");
        // Keeping the dialog in SubFolders.dialog makes it reachable from that instance after this
        // body returns.
        subFolders.dialog = AppUtils.showMessageDialog(homeScreen, string);
        return Unit.INSTANCE;
    }

    public ShowCreatingPdfProgress(SubFolders subFolders, HomeScreen homeScreen, Continuation<? super ShowCreatingPdfProgress> continuation) {
        // Arity 2 matches the Function2 interface.
        super(2, (Continuation) continuation);
        this.this$0 = subFolders;
        this.$screen = homeScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowCreatingPdfProgress(this.this$0, this.$screen, (Continuation) continuation);
    }
}
