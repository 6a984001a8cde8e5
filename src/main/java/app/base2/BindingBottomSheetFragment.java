package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.compat.FileUtils;

import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import androidx.appcompat.app.AppCompatDialogFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Bottom sheet sized by width and height ratios, and itself a coroutine scope.
 */
public abstract class BindingBottomSheetFragment<K extends ViewBinding> extends AppCompatDialogFragment implements CoroutineScope {

    public abstract double getWidthRatio();
    public abstract double getHeightRatio();
    public abstract boolean isFullscreen();
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, K> getBindingInflater();

    public K binding;

    private final CoroutineContext scopeContext = Dispatchers.getMain().plus(JobKt.Job(null));

    @Override
    public void show(FragmentManager fragment, String layoutId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Any exception while adding is printed and swallowed, so the caller gets no sign that the
        // sheet failed to show.
        try {
            fragment.beginTransaction().add(this, layoutId).commitAllowingStateLoss();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // The binding may be null here; the next lines handle that case.
        binding = getBindingInflater().invoke(layoutInflater, parent, false);

        View inflate = binding != null ? binding.getRoot() : null;
        // Without a binding view, fall back to the fragment's content layout, if it has one
        return inflate != null ? inflate : super.onCreateView(layoutInflater, parent, bundle);
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Built once from the main dispatcher plus a Job, and reused on every call.
        CoroutineContext newContext = scopeContext;
        return newContext;
    }

    @Override
    public void onStart() {
         // The ratios and fullscreen flag are read again on each onStart call, so a subclass can change
         // them between calls.
         FileUtils.Companion.setDialogLayout(this, getWidthRatio(), getHeightRatio(), isFullscreen());
        super.onStart();
    }

}
