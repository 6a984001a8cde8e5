/*
 * Zero-argument factory that looks up a CropViewModel through the Koin instance of a
 * ComponentCallbacks. The ViewModelOwner comes from ownerProducer, which in this code is a
 * ViewModelStoreFactory. It is meant to be wrapped in a lazy, as TestCameraActivity does, so the
 * lookup happens on first access.
 */
package lite.fast.scanner.pdf.reader.ui;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import app.batch.CropViewModel;

import kotlin.jvm.internal.Lambda;

public final class ViewModelResolver extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks $this_viewModel;
    public final Function0 $ownerProducer;

    public ViewModelResolver(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0, Function0 function02) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        this.$ownerProducer = function0;
    }

    @Override
    public Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        Function0 ownerProducer = this.$ownerProducer;
        // Each invoke queries Koin again; repeated lookups against the same ViewModelStore get the
        // instance already held in that store.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(componentCallbacks), null, null, ownerProducer, Reflection.getOrCreateKotlinClass(CropViewModel.class), null);
    }
}
