/*
 * Deferred builder of a Koin ViewModelOwner from the receiver's view model store and, when the
 * receiver has one, its saved-state registry owner. LocaleActivity passes it as the owner lambda
 * for the repository lookup.
 */
package app.locale;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class RepositoryStoreInit extends Lambda implements Function0 {
    public final ComponentCallbacks $this_viewModel;
    
    public RepositoryStoreInit(ComponentCallbacks receiver) {
        super(0);
        $this_viewModel = receiver;
    }
    
    @java.lang.Override()
    public Object invoke() {
        ComponentCallbacks callbacks = $this_viewModel;
        // Throws ClassCastException when the receiver is not a ViewModelStoreOwner;
        // LocaleActivity, being an AppCompatActivity, is one.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) callbacks;
        // This is null when the receiver is not a SavedStateRegistryOwner, and that null is passed
        // on to ViewModelOwner.
        SavedStateRegistryOwner stateOwner = callbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) callbacks : null;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore store = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new ViewModelOwner(store, stateOwner);
    }
}
