/*
 * Bottom-sheet dialog base whose subclasses supply a view-binding inflater and an int that
 * getTheme returns as the dialog theme. onCreateView calls the inflater with attachToParent false,
 * stores the result in the public binding field and returns its root. show adds the fragment
 * through its own transaction.
 */
package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public abstract class BindingBottomSheetDialog<T extends ViewBinding> extends BottomSheetDialogFragment {

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, T> getBindingInflater();

    public abstract int getLayoutId();

    /**
     * Null until onCreateView has run.
     */
    public T binding;

    @Override
    public int getTheme() {
        return getLayoutId();
    }

    @Override
    public void show(FragmentManager fragment, String layoutId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            // Allowing state loss lets show commit even after the host has saved its state. Any
            // exception from the transaction is printed and swallowed, so callers never see a
            // failure.
            fragment.beginTransaction().add(this, layoutId).commitAllowingStateLoss();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        binding = getBindingInflater().invoke(layoutInflater, parent, false);

        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

}
