/*
 * Deferred Koin lookup of the FilterViewModel, used to initialize LocaleActivity's repository
 * delegate. It fetches through the Koin instance tied to the receiver. The owner lambda it holds,
 * RepositoryStoreInit, supplies the view model store and saved-state owner for that lookup.
 */
package app.locale;

import android.content.ComponentCallbacks;

import app.batch.FilterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.qualifier.Qualifier;

public final class RepositoryKoinInit extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $owner;
    
    /**
     * The qualifier and parameters are not stored; invoke passes null in their places.
     */
    public RepositoryKoinInit(ComponentCallbacks receiver, Qualifier qualifier, Function0 owner, Function0 parameters) {
        super(0);
        $this_inject = receiver;
        $owner = owner;
    }
    
    @java.lang.Override()
    public Object invoke() {
        ComponentCallbacks callbacks = $this_inject;
        Function0 owner = $owner;
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(callbacks), null, null, owner, Reflection.getOrCreateKotlinClass(FilterViewModel.class), null);
    }
}
