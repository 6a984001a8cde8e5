package app.export.dialog;

import app.compat.b1_2;
import app.compat.p0_2;
import app.compat.x0_2;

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
import app.ui.binding.FilterSelectionBinding;

import java.util.ArrayList;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Dialog that lists the quality labels from FilterViewModel. The heading and the adapter mode
 * depend on the "singleScan" argument that Factory.show stores.
 */
public final class FilterSelectionDialog extends e.m_2 implements SelectableListAdapter.SelectionChangeListener {

    public static final Factory Companion = new Factory(null);
    public final db.c_2 viewModel;
    public SelectableListAdapter.SelectionChangeListener listener;
    public FilterSelectionBinding filterBinding;

    public static final class Factory {
        public Factory(mb.e_2 defaultConstructorMarker) {
        }

        /**
         * The flag is stored under "singleScan", which onViewCreated reads back. The dialog is
         * shown with the tag "FilterChange" and returned to the caller.
         */
        public final FilterSelectionDialog show(AppCompatActivity $this$show, boolean isSingle) {
            p4.d_2.i($this$show, "<this>");
            Bundle data = new Bundle();
            data.putBoolean("singleScan", isSingle);

            FilterSelectionDialog dialog = new FilterSelectionDialog();
            dialog.r0(data);
            FragmentManager supportFragmentManager = $this$show.getSupportFragmentManager();
            p4.d_2.h(supportFragmentManager, "supportFragmentManager");
            dialog.C0(supportFragmentManager, "FilterChange");
            return dialog;
        }
    }

    /**
     * Any exception during the commit is printed and then dropped. The caller still gets the
     * dialog object, but it may never appear on screen.
     */
    @Override
    public void C0(FragmentManager manager, String tag) {
        p4.d_2.i(manager, "fragment");
        try {
            androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(manager);
            ft.g(0, this, tag, 1);
            ft.f();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Owner of the view model store: the hosting activity.
    private static af.a_2 createViewModelOwner(Fragment fragment) {
        ComponentActivity componentActivity = fragment.m0();
        FragmentActivity storeOwner = fragment.m0();
        ViewModelStore store = componentActivity.getViewModelStore();
        p4.d_2.h(store, "storeOwner.viewModelStore");
        return new af.a_2(store, storeOwner);
    }

    private static Object createViewModel(Fragment fragment, lb.a_2 ownerProducer) {
        return x0_2.e(fragment, null, mb.r_2.a(FilterViewModel.class), ownerProducer, null);
    }

    public final FilterViewModel getViewModel() {
        return (FilterViewModel) this.viewModel.getValue();
    }

    public FilterSelectionDialog() {
        // The owner lookup sits in lambdas that run only when invoked, not during this
        // constructor. The view model therefore comes from the hosting activity's store rather
        // than the dialog's.
        lb.a_2 ownerProducer = () -> createViewModelOwner(this);
        this.viewModel = p0_2.a(3, () -> createViewModel(this, ownerProducer));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p4.d_2.i(inflater, "inflater");
        View view = inflater.inflate(R.layout.filter_selection_popup, container, false);
        // i2 always holds the id being looked up. If a view is missing, the exception names that
        // first missing id and the later ones are not checked.
        int i2 = R.id.appFilterList;
        RecyclerView applicationRecycler = (RecyclerView) b1_2.f(view, i2);
        if (applicationRecycler != null) {
            i2 = R.id.btnCancel;
            TextView btnCancel = (TextView) b1_2.f(view, i2);
            if (btnCancel != null) {
                i2 = R.id.btnSave;
                TextView btnSave = (TextView) b1_2.f(view, i2);
                if (btnSave != null) {
                    i2 = R.id.lblHeading;
                    TextView lblHeading = (TextView) b1_2.f(view, i2);
                    if (lblHeading != null) {
                        FilterSelectionBinding filterBinding = new FilterSelectionBinding((ConstraintLayout) view, applicationRecycler, btnCancel, btnSave, lblHeading, 0);
                        this.filterBinding = filterBinding;
                        return filterBinding.a();
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new e.l_2(z(), y0());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        p4.d_2.i(view, "view");
        // With no arguments, nothing is set up: there is no layout manager, no button listeners
        // and no list. Factory.show always supplies arguments.
        Bundle args = this.s;
        if (args != null) {
            n0();
            LinearLayoutManager appLayout = new LinearLayoutManager(1, false);
            FilterSelectionBinding filterSelectionBinding = this.filterBinding;
            if (filterSelectionBinding == null) {
                p4.d_2.q("filterBinding");
                throw null;
            }
            ((RecyclerView) filterSelectionBinding.appFilterList).setLayoutManager(appLayout);
            FilterSelectionBinding filterSelectionBinding3 = this.filterBinding;
            if (filterSelectionBinding3 == null) {
                p4.d_2.q("filterBinding");
                throw null;
            }
            filterSelectionBinding3.btnSave.setOnClickListener(new ActionClickListener(this, 5));
            FilterSelectionBinding filterSelectionBinding4 = this.filterBinding;
            if (filterSelectionBinding4 == null) {
                p4.d_2.q("filterBinding");
                throw null;
            }
            filterSelectionBinding4.btnCancel.setOnClickListener(new PdfClickListener(this, 2));
            SelectableListAdapter appFilterAdapter = null;
            if (args.getBoolean("singleScan")) {
                FilterSelectionBinding filterSelectionBinding5 = this.filterBinding;
                if (filterSelectionBinding5 == null) {
                    p4.d_2.q("filterBinding");
                    throw null;
                }
                filterSelectionBinding5.lblHeading.setText(getString(R.string.single_scan_setting));
                // The adapter is built only when listener is set. Even then the adapter reports to
                // this dialog, not to listener. With listener null, the list stays empty in both
                // modes.
                if (this.listener != null) {
                    FilterViewModel viewModel = getViewModel();
                    appFilterAdapter = new SelectableListAdapter(viewModel, true, this);
                }
            } else {

                FilterSelectionBinding filterSelectionBinding6 = this.filterBinding;
                if (filterSelectionBinding6 == null) {
                    p4.d_2.q("filterBinding");
                    throw null;
                }
                filterSelectionBinding6.lblHeading.setText(getString(R.string.batch_scan_setting));
                if (this.listener != null) {
                    FilterViewModel viewModel2 = getViewModel();
                    appFilterAdapter = new SelectableListAdapter(viewModel2, false, this);
                }
            }

            if (appFilterAdapter != null) {
                FilterSelectionBinding filterSelectionBinding7 = this.filterBinding;
                if (filterSelectionBinding7 == null) {
                    p4.d_2.q("filterBinding");
                    throw null;
                }
                ((RecyclerView) filterSelectionBinding7.appFilterList).setAdapter(appFilterAdapter);
                // The adapter is attached before it is filled. Clearing before addAll replaces the
                // labels, so a second pass over this code does not duplicate entries.
                ArrayList<String> filterItem = getViewModel().getQualityLabels(n0());
                appFilterAdapter.filterNames.clear();
                appFilterAdapter.filterNames.addAll(filterItem);
                appFilterAdapter.a.b();
            }
        }
    }

    @Override
    public void g0() {
        super.g0();
        FileUtils.setDialogLayout(this, 0.6d, 0.0d, true, 2);
    }

    @Override
    public void onSelectionChanged() {
    }
}
