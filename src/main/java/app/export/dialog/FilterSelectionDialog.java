/*
 * Shows a dialog that lists filter labels from a FilterViewModel in a RecyclerView and titles it
 * as a single-scan or batch-scan setting, depending on the "singleScan" argument. Factory.show
 * puts that flag in the arguments and adds the fragment. onCreateView inflates the layout and
 * stores the binding in filterBinding, and onViewCreated then reads it, so the lifecycle order of
 * these two calls is required. The view model is resolved lazily through Koin against the hosting
 * activity's ViewModelStore. The list is filled only if listener was set before onViewCreated
 * runs.
 */
package app.export.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.koin.KoinExtKt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.FilterViewModel;
import app.batch2.SelectableListAdapter;
import app.clicks.ActionClickListener;
import app.clicks.PdfClickListener;
import app.compat.FileUtils;
import app.ui.binding.CardLayoutBinding;

import java.util.ArrayList;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class FilterSelectionDialog extends AppCompatDialogFragment implements SelectableListAdapter.SelectionChangeListener {

    /**
     * Static entry point that creates the dialog with its arguments and shows it.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Lazy holder for the FilterViewModel; nothing is looked up until getViewModel is first
     * called.
     */
    public final Lazy viewModel;
    /**
     * Here this field is only checked for null, and that check decides whether an adapter is built
     * at all.
     */
    public SelectableListAdapter.SelectionChangeListener listener;
    /**
     * Assigned in onCreateView; each later use checks for null first and throws an
     * uninitialized-property exception if it is still unset.
     */
    public CardLayoutBinding filterBinding;

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Stores isSingle under "singleScan", the key that onViewCreated reads, then adds the
         * dialog to the activity's support FragmentManager under the tag "FilterChange".
         */
        public final FilterSelectionDialog show(AppCompatActivity $this$show, boolean isSingle) {
            Intrinsics.checkNotNullParameter($this$show, "<this>");
            Bundle data = new Bundle();
            data.putBoolean("singleScan", isSingle);

            FilterSelectionDialog dialog = new FilterSelectionDialog();
            dialog.setArguments(data);
            FragmentManager supportFragmentManager = $this$show.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            dialog.show(supportFragmentManager, "FilterChange");
            return dialog;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The fragment is added with container id 0, so its view is not placed in any layout
        // container and appears only inside the dialog. commit is asynchronous. If the transaction
        // throws, for example after the activity has saved its state, the exception is printed and
        // the dialog does not appear.
        Intrinsics.checkNotNullParameter(manager, "fragment");
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(0, this, tag);
            ft.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Owner of the view model store: the hosting activity.
    private static ViewModelOwner createViewModelOwner(Fragment fragment) {
        // requireActivity throws if the fragment is not attached, so the owner can be produced
        // only while attached. The lazy view model is first read in onViewCreated, when this
        // holds.
        ComponentActivity componentActivity = fragment.requireActivity();
        FragmentActivity storeOwner = fragment.requireActivity();
        ViewModelStore store = componentActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new ViewModelOwner(store, storeOwner);
    }

    private static Object createViewModel(Fragment fragment, Function0 ownerProducer) {
        // Koin looks up FilterViewModel by class, with no qualifier, state or parameters, in the
        // store that ownerProducer supplies.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(fragment), null, null, ownerProducer, Reflection.getOrCreateKotlinClass(FilterViewModel.class), null);
    }

    /**
     * The first call here runs the Koin lookup; later calls return the same instance.
     */
    public final FilterViewModel getViewModel() {
        return (FilterViewModel) this.viewModel.getValue();
    }

    public FilterSelectionDialog() {
        Function0 ownerProducer = () -> createViewModelOwner(this);
        // NONE means the lazy is not synchronized, so the first access must happen on one thread,
        // the main thread in this class.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createViewModel(this, ownerProducer));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated against container without attaching, as onCreateView requires.
        View view = inflater.inflate(R.layout.filter_selection_popup, container, false);
        // i2 follows the same pattern as the lookups below: it holds the id being searched, so the
        // error message after the chain names the first view that is missing.
        int i2 = R.id.appFilterList;
        RecyclerView applicationRecycler = (RecyclerView) ViewBindings.findChildViewById(view, i2);
        if (applicationRecycler != null) {
            i2 = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, i2);
            if (btnCancel != null) {
                i2 = R.id.btnSave;
                TextView btnSave = (TextView) ViewBindings.findChildViewById(view, i2);
                if (btnSave != null) {
                    i2 = R.id.lblHeading;
                    TextView lblHeading = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (lblHeading != null) {
                        CardLayoutBinding filterBinding = new CardLayoutBinding((ConstraintLayout) view, applicationRecycler, btnCancel, btnSave, lblHeading, 0);
                        this.filterBinding = filterBinding;
                        return filterBinding.getRoot();
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain AppCompatDialog with the fragment's theme; the content comes from onCreateView.
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle args = getArguments();
        // If there are no arguments, nothing is set up: no layout manager, no click handlers, no
        // list. Factory.show always supplies arguments.
        if (args != null) {
            requireContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            LinearLayoutManager appLayout = new LinearLayoutManager(requireContext(), 1, false);
            CardLayoutBinding filterSelectionBinding = this.filterBinding;
            if (filterSelectionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterBinding");
                throw null;
            }
            ((RecyclerView) filterSelectionBinding.appFilterList).setLayoutManager(appLayout);
            CardLayoutBinding filterSelectionBinding3 = this.filterBinding;
            if (filterSelectionBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterBinding");
                throw null;
            }
            // The save and cancel handlers receive this dialog, so they act on it directly.
            filterSelectionBinding3.btnSave.setOnClickListener(new ActionClickListener(this, 5));
            CardLayoutBinding filterSelectionBinding4 = this.filterBinding;
            if (filterSelectionBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterBinding");
                throw null;
            }
            filterSelectionBinding4.btnCancel.setOnClickListener(new PdfClickListener(this, 2));
            SelectableListAdapter appFilterAdapter = null;
            // getBoolean returns false when the key is absent, so a missing flag takes the batch
            // branch.
            if (args.getBoolean("singleScan")) {
                CardLayoutBinding filterSelectionBinding5 = this.filterBinding;
                if (filterSelectionBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterBinding");
                    throw null;
                }
                filterSelectionBinding5.lblHeading.setText(getString(R.string.single_scan_setting));
                // The adapter gets this dialog as its SelectionChangeListener and true for
                // single-scan mode, the batch branch passes false.
                if (this.listener != null) {
                    FilterViewModel viewModel = getViewModel();
                    appFilterAdapter = new SelectableListAdapter(viewModel, true, this);
                }
            } else {

                CardLayoutBinding filterSelectionBinding6 = this.filterBinding;
                if (filterSelectionBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterBinding");
                    throw null;
                }
                filterSelectionBinding6.lblHeading.setText(getString(R.string.batch_scan_setting));
                if (this.listener != null) {
                    FilterViewModel viewModel2 = getViewModel();
                    appFilterAdapter = new SelectableListAdapter(viewModel2, false, this);
                }
            }

            // If listener was null, no adapter exists and the RecyclerView stays empty.
            if (appFilterAdapter != null) {
                CardLayoutBinding filterSelectionBinding7 = this.filterBinding;
                if (filterSelectionBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterBinding");
                    throw null;
                }
                ((RecyclerView) filterSelectionBinding7.appFilterList).setAdapter(appFilterAdapter);
                // clear followed by addAll replaces the adapter's label list rather than appending
                // to it, and notifyDataSetChanged redraws every row. The adapter is attached
                // first, so the redraw reaches the RecyclerView.
                ArrayList<String> filterItem = getViewModel().getFilterLabels(requireContext());
                appFilterAdapter.filterNames.clear();
                appFilterAdapter.filterNames.addAll(filterItem);
                appFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because super.onStart has shown the dialog by then, so its
        // window exists.
        FileUtils.setDialogLayout(this, 0.6d, 0.85d, true);
    }

    @Override
    public void onSelectionChanged() {
    }
}
