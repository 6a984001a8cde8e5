package app.locale;

import app.compat.i0_2;

import android.content.ComponentCallbacks;

import app.billing.BillingViewModel;

import mb.j_2;
import mb.r_2;

public final class StorageKoinInit extends j_2 implements lb.a_2 {
    public final ComponentCallbacks $this_inject;
    public final lb.a_2 $owner;
    
    public StorageKoinInit(ComponentCallbacks receiver, lf.a_2 qualifier, lb.a_2 owner, lb.a_2 parameters) {
        super(0);
        $this_inject = receiver;
        $owner = owner;
    }
    
    @java.lang.Override()
    public Object d() {
        ComponentCallbacks callbacks = $this_inject;
        lb.a_2 owner = $owner;
        return i0_2.g(callbacks, null, r_2.a(BillingViewModel.class), owner, null);
    }
}
