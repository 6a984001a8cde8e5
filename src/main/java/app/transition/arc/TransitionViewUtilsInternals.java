// Library parts of the R8-merged app.transition.arc.TransitionViewUtils, moved here verbatim and kept
// out of the build (see /work/notes/core.md, "Questions"): Play services internals (the merged
// interfaces x6.l_2 and app.compat.z2_2 with a() and zza()) that no public API expresses and nothing
// in the app calls, and the decompiled bodies of Room's CoroutinesRoom.execute, which the built
// callWithSignal/callInContext now call.
// Original class header: public class TransitionViewUtils implements x6.l_2, z2_2, p5.e_2 {
package app.transition.arc;

import app.compat.a3_2;
import app.compat.b3_2;
import app.compat.c0_2;
import app.compat.x0_2;
import app.compat.y0_2;
import app.compat.z2_2;

import ha.j2_2;

import app.task3.d0_2;
import app.task3.u_2;

import app.transition.arc.l_2;

import app.logging.fa_2;

import u7.v3_2;

import app.eventloop.c1_2;
import app.eventloop.v0_2;


public class TransitionViewUtilsInternals {

    public static final Object callWithSignal(u_2 roomDatabase, boolean inTransaction, final CancellationSignal cancellationSignal, Callable callable, fb.d_2 continuation) {
        try {
            // When both checks hold, the callable runs right away on the calling thread and its
            // result is returned without suspending.
            if (roomDatabase.l() && roomDatabase.h()) {
                return callable.call();
            }
            fb.e_2 coroutineContext;
            d0_2 contextElement = continuation.c().get(d0_2.q);
            // A context carried by the caller's continuation wins; only without one is a context
            // picked by inTransaction.
            if (contextElement == null || (coroutineContext = contextElement.o) == null) {
                coroutineContext = inTransaction ? y0_2.c(roomDatabase) : y0_2.b(roomDatabase);
            }
            vb.j_2 cancellableContinuation = new vb.j_2<>(c0_2.u(continuation), 1);
            cancellableContinuation.x();
            final c1_2 job = x0_2.f(v0_2.n, coroutineContext, 0, new i2.e_2(callable, cancellableContinuation, null), 2, null);
            // The cancellation signal and the launched job are handed over together, so cancelling
            // the continuation can reach both.
            cancellableContinuation.n(new i2.d_2(cancellationSignal, job));
            return cancellableContinuation.w();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final Object callInContext(u_2 roomDatabase, boolean inTransaction, Callable callable, fb.d_2 continuation) {
        try {
            fb.e_2 coroutineContext;
            if (roomDatabase.l() && roomDatabase.h()) {
                return callable.call();
            }
            d0_2 contextElement = continuation.c().get(d0_2.q);
            if (contextElement == null || (coroutineContext = contextElement.o) == null) {
                coroutineContext = inTransaction ? y0_2.c(roomDatabase) : y0_2.b(roomDatabase);
            }
            return x0_2.i(coroutineContext, new i2.c_2(callable, null), continuation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object zza() {
        a3_2 config = b3_2.b;
        return fa_2.o.zza().f();
    }

    @Override
    public Object a(Object obj) {
        return ((v3_2) obj).d();
    }
}
