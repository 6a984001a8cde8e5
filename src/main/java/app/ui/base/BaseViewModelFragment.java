/*
 * Serves as a base for dialog fragments backed by a view binding and a lazily resolved view model.
 * onCreateView calls getViewModelProvider, keeps the arguments, and inflates the binding against
 * the parent without attaching it. onStart lays out the dialog from the subclass's insets with the
 * last flag fixed to false. Unlike the binding-only base, its coroutine context has no exception
 * handler.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.compat.FileUtils;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public abstract class BaseViewModelFragment<VM extends ViewModel, VB extends ViewBinding> extends AppCompatDialogFragment implements CoroutineScope {
    public Bundle fragmentArgs;
    public VB binding;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so first access must come from one thread. The
     * view model comes from the activity's ViewModelStore, so it is shared with the activity
     * rather than scoped to this fragment.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, new ViewModelStoreFactory(this), null));
    public abstract ViewModel getViewModelProvider();
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> createBindingInflater();

    public abstract double getHorizontalInset();
    public abstract double getVerticalInset();

    // Adds this dialog through its own transaction; failures are only logged.
    @Override
    public void show(FragmentManager fragment, String str) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            FragmentTransaction transaction = fragment.beginTransaction();
            transaction.add(this, str);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(JobKt.Job(null));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The returned model is discarded; only what the subclass's implementation does during the
        // call matters here.
        getViewModelProvider();
        fragmentArgs = getArguments();
        // Passing false lets the parent supply layout parameters without adding the root; the
        // fragment manager attaches the returned view.
        binding = createBindingInflater().invoke(layoutInflater, viewGroup, Boolean.FALSE);
        // A null binding throws NullPointerException here, whereas BaseBindingFragment returns a
        // null view instead.
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        FileUtils.setDialogLayout(this, getHorizontalInset(), getVerticalInset(), false);
        super.onStart();
    }

}
