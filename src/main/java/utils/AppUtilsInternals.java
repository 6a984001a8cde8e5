// Library parts of the R8-merged utils.AppUtils, moved here verbatim and kept out of the build (see
// /work/notes/core.md, "Questions"): ConstraintLayout's package-private Optimizer.checkMatchParent
// and flags, a Play services phenotype-flag supplier (the merged interface app.compat.z2_2 and its
// zza()), and a Play services supplier wrapper; no public API expresses them and nothing in the app
// calls them. getViewModelScope is kept as the decompiled body of lifecycle's
// ViewModelKt.getViewModelScope, which the built AppUtils now calls.
// Original class header: public class AppUtils implements z2_2 {
package utils;

import app.compat.a3_2;
import app.compat.b3_2;
import app.compat.n0_2;
import app.compat.z2_2;

import ac.m_2;


import o0.d_2;

import q0.e_2;

import app.logging.fa_2;
import app.logging.q5_2;
import app.logging.r5_2;
import app.logging.s5_2;

import app.eventloop.b0_2;
import app.eventloop.h1_2;
import app.eventloop.j1_2;
import app.eventloop.m0_2;
import app.eventloop.p_2;
import app.eventloop.y_2;

import value.a_2;


public class AppUtilsInternals {

    public static boolean[] flags = new boolean[3];

    /**
     * Handles both axes despite its name. For each axis where the container's U entry is not 2 and
     * the child's is 4, the child is pinned between its margins. Example: width 400 with margins
     * 10 and 20 gives left 10, right 380 and size 370.
     */
    public static void resolveHorizontal(final e_2 container, final d_2 system,
                                         final q0.d_2 child) {
        // -1 marks an axis unresolved unless its branch below sets it to 2.
        child.o = -1;
        child.p = -1;
        if (container.U[0] != 2 && child.U[0] == 4) {
            int left = child.J.g;
            int right = container.u() - child.L.g;
            q0.c_2 beginAnchor = child.J;
            beginAnchor.i = system.l(beginAnchor);
            q0.c_2 endAnchor = child.L;
            endAnchor.i = system.l(endAnchor);
            system.e(child.J.i, left);
            system.e(child.L.i, right);
            child.o = 2;
            child.a0 = left;
            int availableSpace = right - left;
            child.W = availableSpace;
            int maxWidth = child.d0;
            // d0 acts as a floor: a smaller span is raised to it, a larger one is kept.
            if (availableSpace < maxWidth) {
                child.W = maxWidth;
            }
        }
        if (container.U[1] != 2 && child.U[1] == 4) {
            int top = child.K.g;
            int bottom = container.l() - child.M.g;
            q0.c_2 topAnchor = child.K;
            topAnchor.i = system.l(topAnchor);
            q0.c_2 bottomAnchor = child.M;
            bottomAnchor.i = system.l(bottomAnchor);
            system.e(child.K.i, top);
            system.e(child.M.i, bottom);
            // The baseline is pinned only if c0 is positive or i0 is 8, and it sits c0 below the
            // top.
            if (child.c0 > 0 || child.i0 == 8) {
                q0.c_2 baseline = child.N;
                baseline.i = system.l(baseline);
                system.e(child.N.i, top + child.c0);
            }
            child.p = 2;
            child.b0_3 = top;
            int availableSpace = bottom - top;
            child.X = availableSpace;
            int maxHeight = child.e0;
            if (availableSpace < maxHeight) {
                child.X = maxHeight;
            }
        }
    }

    public static final b0_2 getViewModelScope(k0 _this) {
        p4.d_2.i(_this, "<this>");
        // The key is read here and written below; both must stay identical.
        Object scope = _this.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope == null) {
            p_2 job = n0_2.b(null, 1);
            y_2 dispatcher = m0_2.a;
            j1_2 mainDispatcher = m_2.a.e0();
            f_2 context = f_2.a_2.a_3.d((h1_2) job, mainDispatcher);
            // The value e returns is used rather than the new object, so callers share whatever is
            // stored.
            Object tag = _this.e("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new androidx.lifecycle.d_2(context));
            p4.d_2.h(tag, "setTagIfAbsent(\n        \u2026Main.immediate)\n        )");
            return (b0_2) tag;
        }
        return (b0_2) scope;
    }

    public Object zza() {
        a3_2 holder = b3_2.b;
        return fa_2.o.zza().e();

    }

    /**
     * Suppliers that are already wrapped pass through, so wrappers never nest. Serializable ones
     * get r5_2, others s5_2.
     */
    public static q5_2 wrapSerializable(q5_2 supplier) {
        if ((supplier instanceof s5_2) || (supplier instanceof r5_2)) {
            return supplier;
        }
        if (supplier instanceof Serializable) {
            return new r5_2(supplier);
        }
        return new s5_2(supplier);
    }
}
