package sorting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.n_2;

import app.compat.b1_2;
import app.compat.n0_2;
import app.compat.p0_2;
import app.compat.x0_2;
import app.binding.SortDialogBinding;
import app.clicks.ActionClickListener;
import app.clipart.MultiClickListener;
import db.i_2;
import mb.j_2;
import pdfreader.files.FileManagerViewModel;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Dialog that checks one of four options from the "SortingPdfIndex" preference. The user's new
 * pick is recorded in sortOrder through SortOrderListener.
 */
public final class SortingDialogFragment extends e.m_2 {

    public static lb.a_2<i_2> sortLazy;
    public SortDialogBinding sortingBinding;
    /**
     * SortOrderListener sets this to a value from 0 to 3. U does not load it from the preference,
     * so it starts at 0 whatever was stored, until the user checks a button.
     */
    public int sortOrder;
    /**
     * U reads this through getValue() and casts the result to FileManagerViewModel, which
     * ViewModelInjector requests.
     */
    public final db.c_2 viewModel;

    /**
     * Both arguments given to af.a_2 come from the owner's m0() result, typed as an activity.
     */
    public static final class StoreViewModelFactory extends j_2 implements lb.a_2 {
        public final n_2 owner;

        public StoreViewModelFactory(n_2 fragment) {
            super(0);
            this.owner = fragment;
        }

        @Override
        public Object d() {
            ComponentActivity activity = this.owner.m0();
            androidx.fragment.app.r_2 storeOwner = this.owner.m0();
            return new af.a_2(activity.D(), storeOwner);
        }
    }

    /**
     * Requests a FileManagerViewModel for the owning fragment. The qualifier and parameters
     * arguments are accepted but never stored, so passing them changes nothing.
     */
    public static final class ViewModelInjector extends j_2 implements lb.a_2 {
        public final n_2 owner;
        public final lb.a_2 initializer;

        public ViewModelInjector(n_2 fragment, lf.a_2 qualifier, lb.a_2 ownerProducer, lb.a_2 parameters) {
            super(0);
            this.owner = fragment;
            this.initializer = ownerProducer;
        }

        @Override
        public Object d() {
            n_2 fragment = this.owner;
            return x0_2.e(fragment, null, mb.r_2.a(FileManagerViewModel.class), this.initializer, null);
        }
    }

    public SortingDialogFragment() {
        super();
        // The injector's initializer is a StoreViewModelFactory for this same fragment.
        this.viewModel = p0_2.a(3, new ViewModelInjector(this, null, new StoreViewModelFactory(this), null));
    }

    @Override
    public View U(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RadioButton radioButton;
        p4.d_2.i(layoutInflater, "inflater");

        // The inflated root is cast to CardView below, so the layout's root element must be a
        // CardView or U throws ClassCastException.
        View view = layoutInflater.inflate(R.layout.sorting_pdf, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int missingId = R.id.btnCancel;
        TextView btnCancel = (TextView) b1_2.f(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnSave;
            TextView btnSave = (TextView) b1_2.f(view, R.id.btnSave);
            if (btnSave != null) {
                missingId = R.id.lblHeading;
                TextView lblHeading = (TextView) b1_2.f(view, R.id.lblHeading);
                if (lblHeading != null) {
                    missingId = R.id.linearLayout2;
                    LinearLayout linearLayout = (LinearLayout) b1_2.f(view, R.id.linearLayout2);
                    if (linearLayout != null) {
                        missingId = R.id.sortDateAscending;
                        RadioButton sortDateAscending = (RadioButton) b1_2.f(view, R.id.sortDateAscending);
                        if (sortDateAscending != null) {
                            missingId = R.id.sortDateDescending;
                            RadioButton sortDateDescending = (RadioButton) b1_2.f(view, R.id.sortDateDescending);
                            if (sortDateDescending != null) {
                                missingId = R.id.sortGroup;
                                RadioGroup sortGroup = (RadioGroup) b1_2.f(view, R.id.sortGroup);
                                if (sortGroup != null) {
                                    missingId = R.id.sortNameAscending;
                                    RadioButton sortNameAscending = (RadioButton) b1_2.f(view, R.id.sortNameAscending);
                                    if (sortNameAscending != null) {
                                        missingId = R.id.sortNameDescending;
                                        RadioButton sortNameDescending = (RadioButton) b1_2.f(view, R.id.sortNameDescending);
                                        if (sortNameDescending != null) {
                                            CardView root = (CardView) view;
                                            this.sortingBinding = new SortDialogBinding(root, btnCancel, btnSave,
                                                    lblHeading, linearLayout, sortDateAscending, sortDateDescending,
                                                    sortGroup, sortNameAscending, sortNameDescending);
                                            p4.d_2.h(root, "sortingBinding.root");
                                            FileManagerViewModel fileManagerViewModel = (FileManagerViewModel) this.viewModel.getValue();
                                            // A missing key reads as 0, which checks optionTwo. 1
                                            // checks optionOne and 2 checks optionThree. Any other
                                            // stored value, negative included, falls through to
                                            // optionFour.
                                            int i10 = fileManagerViewModel.repository.store.prefs.getInt("SortingPdfIndex", 0);
                                            if (i10 == 0) {
                                                SortDialogBinding sortDialogBinding = this.sortingBinding;
                                                if (sortDialogBinding == null) {
                                                    p4.d_2.q("sortingBinding");
                                                    throw null;
                                                }
                                                radioButton = sortDialogBinding.optionTwo;
                                            } else if (i10 != 1) {
                                                if (i10 != 2) {
                                                    SortDialogBinding sortDialogBinding2 = this.sortingBinding;
                                                    if (sortDialogBinding2 == null) {
                                                        p4.d_2.q("sortingBinding");
                                                        throw null;
                                                    }
                                                    radioButton = sortDialogBinding2.optionFour;
                                                } else {
                                                    SortDialogBinding sortDialogBinding3 = this.sortingBinding;
                                                    if (sortDialogBinding3 == null) {
                                                        p4.d_2.q("sortingBinding");
                                                        throw null;
                                                    }
                                                    radioButton = sortDialogBinding3.optionThree;
                                                }
                                            } else {
                                                SortDialogBinding sortDialogBinding4 = this.sortingBinding;
                                                if (sortDialogBinding4 == null) {
                                                    p4.d_2.q("sortingBinding");
                                                    throw null;
                                                }
                                                radioButton = sortDialogBinding4.optionOne;
                                            }
                                            // The group was just inflated, and SortOrderListener
                                            // is attached in i0. So this check does not change
                                            // sortOrder.
                                            radioButton.setChecked(true);
                                            SortDialogBinding sortDialogBinding5 = this.sortingBinding;
                                            if (sortDialogBinding5 == null) {
                                                p4.d_2.q("sortingBinding");
                                                throw null;
                                            }
                                            sortDialogBinding5.subtitleText.setText(J(R.string.sort));
                                            SortDialogBinding sortDialogBinding6 = this.sortingBinding;
                                            if (sortDialogBinding6 == null) {
                                                p4.d_2.q("sortingBinding");
                                                throw null;
                                            }
                                            TextView textView = sortDialogBinding6.descriptionText;
                                            String str = J(R.string.sortBy1);
                                            textView.setText(str);
                                            SortDialogBinding sortDialogBinding7 = this.sortingBinding;
                                            if (sortDialogBinding7 != null) {
                                                return sortDialogBinding7.root;
                                            }
                                            p4.d_2.q("sortingBinding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId then names the first absent view; for
        // example, it is btnSave if btnCancel was found and btnSave was not.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void g0() {
        super.g0();
        n0_2.m(this, 0.0, 0.0, true, 3);
    }

    @Override
    public void i0(View view, Bundle bundle) {
        // Needs the binding that U assigns. If sortingBinding is still null, each branch ends in
        // p4.d_2.q followed by a throw.
        p4.d_2.i(view, "view");
        SortDialogBinding sortDialogBinding = this.sortingBinding;
        if (sortDialogBinding != null) {
            // Wires three views: titleText click, optionGroup check change to SortOrderListener,
            // and subtitleText click. Each listener class is given this fragment and an integer.
            sortDialogBinding.titleText.setOnClickListener(new ActionClickListener(this, 2));
            SortDialogBinding sortDialogBinding2 = this.sortingBinding;
            if (sortDialogBinding2 != null) {
                sortDialogBinding2.optionGroup.setOnCheckedChangeListener(new SortOrderListener(this));
                SortDialogBinding sortDialogBinding3 = this.sortingBinding;
                if (sortDialogBinding3 != null) {
                    sortDialogBinding3.subtitleText.setOnClickListener(new MultiClickListener(this, 1));
                    return;
                }
                p4.d_2.q("sortingBinding");
                throw null;
            }
            p4.d_2.q("sortingBinding");
            throw null;
        }
        p4.d_2.q("sortingBinding");
        throw null;
    }

    @Override
    public void C0(b0_2 fragment, String tag) {
        // Only building the transaction is inside the try. An exception from g or f reaches the
        // caller.
        p4.d_2.i(fragment, "fragment");
        // The add is skipped when creating the transaction failed; the failure is only printed.
        Object result;
        try {
            result = new androidx.fragment.app.a_2(fragment);
        } catch (Throwable th) {
            result = a1.c_2.a(th);
        }
        // result holds either the transaction or a db.e_2.a_2 from a1.c_2.a. db.e_2.a(result)
        // below yields the Throwable only in the second case.
        if (!(result instanceof db.e_2.a_2)) {
            j0_2 transaction = (j0_2) result;
            // g receives container 0, this fragment and the tag. f() is then called on the same
            // transaction.
            transaction.g(0, this, tag, 1);
            transaction.f();
        }
        Throwable failure = db.e_2.a(result);
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
