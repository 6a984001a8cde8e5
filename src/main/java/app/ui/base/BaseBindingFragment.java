package app.ui.base;

import app.compat.i0_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.compat.FileUtils;

import e.m_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutines launched here run on the main dispatcher and report failures through
 * exceptionHandler.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends m_2 implements CoroutineScope {
    public VB binding;
    /**
     * The handler keeps this fragment so it can pass it on after an uncaught coroutine failure.
     */
    public final CoroutineExceptionHandler exceptionHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key, this);
    public abstract Function1<LayoutInflater, VB> createBindingInflater();
    public abstract void onBindingCreated(VB binding);
    public abstract boolean shouldApplyInsets();
    public abstract double getHorizontalInset();
    public abstract double getVerticalInset();

    // Adds this dialog through its own transaction; failures are only logged.
    @Override
    public void C0(androidx.fragment.app.b0_2 fragment, String str) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragment);
            transaction.g(0, this, str, 1);
            transaction.f();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Adding the handler to the context sends uncaught failures from launched coroutines to
        // CoroutineErrorHandler instead of the thread's default handler.
        return Dispatchers.getMain().plus(i0_2.a(null, 1, null)).plus(exceptionHandler);
    }

    @Override
    public View U(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflater may return null; onBindingCreated then never runs and U returns null as the
        // view.
        binding  = createBindingInflater().invoke(layoutInflater);
        if (binding != null) {
            onBindingCreated(binding);
        }
        VB vb = binding;
        if (vb != null) {
            return vb.getRoot();
        }
        return null;
    }

    @Override
    public void g0() {
        // The dialog layout is set before super.g0() runs.
        FileUtils.setDialogLayout(this, getHorizontalInset(), getVerticalInset(), shouldApplyInsets());
        super.g0();
    }
}
