package app.ui.base;

import androidx.fragment.app.n_2;

import app.batch.FilterViewModel;

import app.compat.CoroutineLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the lazy view model for BaseViewModelFragment.
 */
public final class ViewModelInitializer extends Lambda implements Function0<Object> {
    public final n_2 owner;
    public final Function0<Object> storeFactory;

    public ViewModelInitializer(n_2 fragment, lf.a_2 qualifier, Function0<Object> store, Function0<Object> parameters) {
        super(0);
        this.owner = fragment;
        this.storeFactory = store;
    }

    @Override
    public Object invoke() {
        // Always creates a FilterViewModel, whatever VM the fragment declares, using the store
        // from storeFactory.
        return CoroutineLauncher.createViewModelLazy(owner, null, Reflection.getOrCreateKotlinClass(FilterViewModel.class), this.storeFactory, null);
    }
}
