/*
 * Continuation object for the suspending BatchScreen.applyFilter. It holds the screen, the resumed
 * value in result and a label, and on each resumption it calls applyFilter again with itself, so
 * the suspended call picks up from there.
 */
package app.batch.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.BatchScreen", f = "BatchScreen.kt", l = 366, m = "applyFilter")
public final class ApplyFilterContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public int index;

    public final BatchScreen screen;

    public ApplyFilterContinuation(BatchScreen batchScreen, Continuation<? super ApplyFilterContinuation> continuation) {
        super((Continuation) continuation);

        this.screen = batchScreen;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended applyFilter.
        this.label |= Integer.MIN_VALUE;
        // Only the screen and this object are passed; the three other arguments are null on every
        // resumption.
        Object next = BatchScreen.applyFilter(screen, null, null, null, this);
        return next;
    }
}
