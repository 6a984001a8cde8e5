package app.ui.base;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.n_2;
import androidx.fragment.app.r_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the store-and-factory pair for the lazy view model from the ComponentActivity returned by
 * owner.m0().
 */
public final class ViewModelStoreFactory extends Lambda implements Function0<Object> {
    public final n_2 owner;

    public ViewModelStoreFactory(n_2 storeOwner) {
        super(0);
        this.owner = storeOwner;
    }

    @Override
    public Object invoke() {
        ComponentActivity requireActivity = owner.m0();
        // The same object supplies both the ViewModelStore and the default factory.
        r_2 defaultViewModelProviderFactory = owner.m0();
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new af.a_2(viewModelStore, defaultViewModelProviderFactory);
    }
}
