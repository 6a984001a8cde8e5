/*
 * Turns a ComponentCallbacks into the ViewModelOwner that Koin's getViewModel expects. It takes
 * the component's ViewModelStore, plus its SavedStateRegistryOwner when it has one. It is
 * evaluated on each invoke, which here is when ViewModelResolver runs.
 */
package lite.fast.scanner.pdf.reader.ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.savedstate.SavedStateRegistryOwner;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreFactory extends Lambda<ViewModelOwner> implements Function0<ViewModelOwner> {
    public final ComponentCallbacks $owner;

    public ViewModelStoreFactory(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$owner = componentCallbacks;
    }

    @Override
    public ViewModelOwner invoke() {
        ComponentCallbacks componentCallbacks = this.$owner;
        // Precondition: the component must implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
        // Null when the component does not implement SavedStateRegistryOwner.
        SavedStateRegistryOwner registryOwner = componentCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) componentCallbacks : null;
        // The store is read at call time, so the component must already be able to provide it.
        ViewModelStore store = storeOwner.getViewModelStore();
        return new ViewModelOwner(store, registryOwner);
    }
}
