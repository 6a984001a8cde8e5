/*
 * Runs when the lazy view model is first resolved, so requireActivity throws IllegalStateException
 * if the fragment is not attached to an activity at that moment.
 */
package app.ui.base;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Builds the store-and-factory pair for the lazy view model from the ComponentActivity returned by
 * owner.requireActivity().
 */
public final class ViewModelStoreFactory extends Lambda<Object> implements Function0<Object> {
    public final Fragment owner;

    public ViewModelStoreFactory(Fragment storeOwner) {
        super(0);
        this.owner = storeOwner;
    }

    @Override
    public Object invoke() {
        ComponentActivity requireActivity = owner.requireActivity();
        // Both variables hold the same activity: once as the source of the ViewModelStore, once as
        // the owner passed alongside it.
        FragmentActivity defaultViewModelProviderFactory = owner.requireActivity();
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, defaultViewModelProviderFactory);
    }
}
