package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.compat.FileUtils;
import app.compat.IntentFactory;
import app.compat.LazyFactory;

import e.m_2;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public abstract class BaseViewModelFragment<VM extends ViewModel, VB extends ViewBinding> extends m_2 implements CoroutineScope {
    public Bundle arguments;
    public VB binding;
    /**
     * Created on first access, using FilterViewModel and the store from ViewModelStoreFactory.
     */
    public final Lazy viewModel = LazyFactory.lazy(3, new ViewModelInitializer(this, null, new ViewModelStoreFactory(this), null));
    public abstract ViewModel getViewModelProvider();
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> createBindingInflater();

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
        // Unlike BaseBindingFragment, this context has no exception handler, so uncaught coroutine
        // failures are not routed to CoroutineErrorHandler.
        return Dispatchers.getMain().plus(IntentFactory.createJob(null, 1, null));
    }

    @Override
    public View U(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Only the call is needed here; its return value is dropped, and it runs before inflation.
        getViewModelProvider();
        arguments = s;
        // FALSE keeps the root detached from viewGroup, because the fragment attaches the returned
        // view itself.
        binding = createBindingInflater().invoke(layoutInflater, viewGroup, Boolean.FALSE);
        // A null binding throws here, whereas BaseBindingFragment returns a null view.
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public void g0() {
        // The insets flag is fixed to false here, unlike BaseBindingFragment, which asks
        // shouldApplyInsets().
        FileUtils.setDialogLayout$default(this, getHorizontalInset(), getVerticalInset(), false, 4);
        super.g0();
    }

}
