package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.compat.c0_2;
import app.compat.i0_2;
import app.compat.n0_2;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import fb.CoroutineContext;

import function.Function3;

import p4.Intrinsics;

import t2.ViewBinding;

import e.m_2;

import app.eventloop.CoroutineScope;
import app.eventloop.m0_2;
import app.eventloop.y_2;

/**
 * Bottom sheet sized by width and height ratios, and itself a coroutine scope.
 */
public abstract class BindingBottomSheetFragment<K extends ViewBinding> extends m_2 implements CoroutineScope {

    public abstract double getWidthRatio();
    public abstract double getHeightRatio();
    public abstract boolean isFullscreen();
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, K> getBindingInflater();

    public K binding;

    @Override
    public void C0(FragmentManager fragment, String layoutId) {
        Intrinsics.i(fragment, "fragment");
        // Any exception while adding is printed and swallowed, so the caller gets no sign that the
        // sheet failed to show.
        try {
            BackStackRecord backStackRecord = new BackStackRecord(fragment);
            backStackRecord.doAddOp(0, this, layoutId, 1);
            backStackRecord.f();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        Intrinsics.i(layoutInflater, "inflater");

        // The binding may be null here; the next lines handle that case.
        binding = getBindingInflater().invoke(layoutInflater, parent, false);

        View inflate = binding != null ? binding.getRoot() : null;
        // Without a binding view, fall back to the fragment's content layout, if it has one
        return inflate != null ? inflate : (g0 != 0 ? layoutInflater.inflate(g0, parent, false) : null);
    }

    @Override
    public void V() {
        c0_2.j(this, null, 1);
        R = true;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        y_2 dispatcher = m0_2.a;
        // Built on every call from ac.m_2.a plus a fresh element from i0_2.a; nothing is cached.
        CoroutineContext newContext = ac.m_2.a.plus(i0_2.a(null, 1, null));
        return newContext;
    }

    @Override
    public void g0() {
         // The ratios and fullscreen flag are read again on each g0 call, so a subclass can change
         // them between calls.
         n0_2.l(this, getWidthRatio(), getHeightRatio(), isFullscreen());
        super.g0();
    }

}
