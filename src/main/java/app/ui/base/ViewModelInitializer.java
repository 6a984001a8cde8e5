/*
 * Serves as the initializer behind the lazy view model. Each invoke asks Koin, reached through the
 * owner fragment, for a FilterViewModel, using the store-and-factory supplier kept in
 * storeFactory. Only owner and storeFactory are kept from the constructor.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import app.batch.FilterViewModel;

import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer extends Lambda<Object> implements Function0<Object> {
    public final Fragment owner;
    public final Function0<Object> storeFactory;

    public ViewModelInitializer(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0<Object> store, Function0<Object> parameters) {
        super(0);
        this.owner = fragment;
        this.storeFactory = store;
    }

    @Override
    public Object invoke() {
        // Koin is found through the fragment as component callbacks. Because
        // LazyThreadSafetyMode.NONE caches the result, this runs once per fragment.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(owner), null, null, (Function0) this.storeFactory, Reflection.getOrCreateKotlinClass(FilterViewModel.class), null);
    }
}
