/*
 * Serves as a base for dialog fragments that build their views from a view binding. Subclasses
 * supply the inflater function, a callback for the new binding, and the inset values used to lay
 * out the dialog in onStart. show adds the dialog with its own transaction and only prints
 * failures. Coroutines launched through this scope run on the main dispatcher, with an exception
 * handler tied to this fragment.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.compat.FileUtils;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends AppCompatDialogFragment implements CoroutineScope {
    public VB binding;
    /**
     * Gives the handler this fragment, so an uncaught coroutine exception is printed and cancel is
     * called on this fragment as a scope.
     */
    public final CoroutineExceptionHandler exceptionHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key, this);
    public abstract Function1<LayoutInflater, VB> createBindingInflater();
    public abstract void onBindingCreated(VB binding);
    public abstract boolean shouldApplyInsets();
    public abstract double getHorizontalInset();
    public abstract double getVerticalInset();

    // Adds this dialog through its own transaction; failures are only logged.
    @Override
    public void show(FragmentManager fragment, String str) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            // commit throws IllegalStateException once the manager has saved its state. The catch
            // reduces that to a printed stack trace, so the dialog simply does not appear.
            FragmentTransaction transaction = fragment.beginTransaction();
            transaction.add(this, str);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Builds a new Job on every call, so each launch through this scope gets its own parent
        // job.
        return Dispatchers.getMain().plus(JobKt.Job(null)).plus(exceptionHandler);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflater may return null; onBindingCreated then never runs and onCreateView returns null as the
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
    public void onStart() {
        // The dialog layout is set before super.onStart() runs.
        FileUtils.setDialogLayout(this, getHorizontalInset(), getVerticalInset(), shouldApplyInsets());
        super.onStart();
    }
}
