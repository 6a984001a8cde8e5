/*
 * Deferred builder that reads the receiver's store through o0_2.D, takes the receiver as a d_2
 * when it is one and null otherwise, and wraps both in af.a_2.
 */
package app.locale;

import android.content.ComponentCallbacks;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.o0_2;

import l2.d_2;

import mb.j_2;

public final class ViewModelStoreInit extends j_2 implements lb.a_2 {
    public final ComponentCallbacks $this_viewModel;
    
    public ViewModelStoreInit(ComponentCallbacks receiver) {
        super(0);
        $this_viewModel = receiver;
    }
    
    @java.lang.Override()
    public Object d() {
        ComponentCallbacks callbacks = $this_viewModel;
        // Throws ClassCastException when the receiver is not an o0_2.
        o0_2 storeOwner = (o0_2) callbacks;
        d_2 stateOwner = callbacks instanceof d_2 ? (d_2) callbacks : null;
        p4.d_2.i(storeOwner, "storeOwner");
        n0_2 store = storeOwner.D();
        p4.d_2.h(store, "storeOwner.viewModelStore");
        return new af.a_2(store, stateOwner);
    }
}
