/*
 * Shows a dialog for picking a sort order. onCreateView inflates and checks the dialog layout,
 * builds a SortDialogBinding, and checks the radio button that matches the index stored under
 * "SortingPdfIndex" in preferences reached through a FileManagerViewModel. onViewCreated then sets
 * click listeners on two of the binding's views and puts a SortOrderListener on its radio group,
 * which copies later choices into sortOrder. The view model is resolved lazily through Koin from
 * the hosting activity's ViewModelStore. show replaces DialogFragment.show with its own add and
 * commit.
 */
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
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.binding.SortDialogBinding;
import app.clicks.ActionClickListener;
import app.clipart.MultiClickListener;
import app.compat.FileUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.qualifier.Qualifier;
import pdfreader.files.FileManagerViewModel;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class SortingDialogFragment extends AppCompatDialogFragment {

    /**
     * Static, so one value is shared by all instances of the dialog and outlives each of them.
     */
    public static Function0<Unit> onSortSelected;
    /**
     * Set by onCreateView; every later access null-checks it and throws through Intrinsics if it
     * is still unset.
     */
    public SortDialogBinding sortingBinding;
    /**
     * SortOrderListener sets this to a value from 0 to 3. onCreateView does not load it from the preference,
     * so it starts at 0 whatever was stored, until the user checks a button.
     */
    public int sortOrder;
    /**
     * Created with LazyThreadSafetyMode.NONE, so the first getValue() must not race with another
     * thread; onCreateView makes the first read, on the main thread.
     */
    public final Lazy viewModel;

    /**
     * Both arguments given to ViewModelOwner come from the owner's requireActivity() result, typed
     * as an activity.
     */
    public static final class StoreViewModelFactory extends Lambda implements Function0 {
        public final Fragment owner;

        public StoreViewModelFactory(Fragment fragment) {
            super(0);
            this.owner = fragment;
        }

        @Override
        public Object invoke() {
            // requireActivity() throws IllegalStateException when the fragment is not attached, so
            // the lazy view model can be resolved only while attached.
            ComponentActivity activity = this.owner.requireActivity();
            FragmentActivity storeOwner = this.owner.requireActivity();
            // Using the activity's store scopes the FileManagerViewModel to the activity, so other
            // fragments of that activity that resolve it the same way get the same instance.
            return new ViewModelOwner(activity.getViewModelStore(), storeOwner);
        }
    }

    /**
     * Supplies the lazy view model: when invoked, it resolves FileManagerViewModel through Koin.
     */
    public static final class ViewModelInjector extends Lambda implements Function0 {
        public final Fragment owner;
        public final Function0 initializer;

        /**
         * The qualifier and parameters arguments are accepted but not stored; only the fragment
         * and the owner producer are kept.
         */
        public ViewModelInjector(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 parameters) {
            super(0);
            this.owner = fragment;
            this.initializer = ownerProducer;
        }

        @Override
        public Object invoke() {
            Fragment fragment = this.owner;
            // Asks the fragment's Koin instance for a FileManagerViewModel and gives it the owner
            // producer; the other optional arguments are null.
            return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(fragment), null, null, this.initializer, Reflection.getOrCreateKotlinClass(FileManagerViewModel.class), null);
        }
    }

    /**
     * A no-argument constructor is needed because the framework recreates fragments reflectively.
     */
    public SortingDialogFragment() {
        super();
        // The Lazy wraps ViewModelInjector, which in turn holds a StoreViewModelFactory; neither
        // runs until viewModel.getValue() is first called.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInjector(this, null, new StoreViewModelFactory(this), null));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RadioButton radioButton;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // The inflated root is cast to CardView below, so the layout's root element must be a
        // CardView or onCreateView throws ClassCastException.
        View view = layoutInflater.inflate(R.layout.sorting_pdf, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int missingId = R.id.btnCancel;
        // Starts a chain of nine lookups; each one sets missingId first, and any null falls
        // through every closing brace to the throw at the end.
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnSave;
            TextView btnSave = (TextView) ViewBindings.findChildViewById(view, R.id.btnSave);
            if (btnSave != null) {
                missingId = R.id.lblHeading;
                TextView lblHeading = (TextView) ViewBindings.findChildViewById(view, R.id.lblHeading);
                if (lblHeading != null) {
                    missingId = R.id.linearLayout2;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                    if (linearLayout != null) {
                        missingId = R.id.sortDateAscending;
                        // Explicit casts throw ClassCastException if a view with the id has
                        // another type, instead of counting it as missing.
                        RadioButton sortDateAscending = (RadioButton) ViewBindings.findChildViewById(view, R.id.sortDateAscending);
                        if (sortDateAscending != null) {
                            missingId = R.id.sortDateDescending;
                            RadioButton sortDateDescending = (RadioButton) ViewBindings.findChildViewById(view, R.id.sortDateDescending);
                            if (sortDateDescending != null) {
                                missingId = R.id.sortGroup;
                                RadioGroup sortGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.sortGroup);
                                if (sortGroup != null) {
                                    missingId = R.id.sortNameAscending;
                                    RadioButton sortNameAscending = (RadioButton) ViewBindings.findChildViewById(view, R.id.sortNameAscending);
                                    if (sortNameAscending != null) {
                                        missingId = R.id.sortNameDescending;
                                        RadioButton sortNameDescending = (RadioButton) ViewBindings.findChildViewById(view, R.id.sortNameDescending);
                                        if (sortNameDescending != null) {
                                            CardView root = (CardView) view;
                                            // The arguments follow the lookup order; the fields
                                            // read below are SortDialogBinding's names for these
                                            // views.
                                            this.sortingBinding = new SortDialogBinding(root, btnCancel, btnSave,
                                                    lblHeading, linearLayout, sortDateAscending, sortDateDescending,
                                                    sortGroup, sortNameAscending, sortNameDescending);
                                            // The check has nothing to catch in practice, since
                                            // root is the view just inflated.
                                            Intrinsics.checkNotNullExpressionValue(root, "sortingBinding.root");
                                            FileManagerViewModel fileManagerViewModel = (FileManagerViewModel) this.viewModel.getValue();
                                            // Reads the stored sort index, which is 0 when the key
                                            // is absent.
                                            int i10 = fileManagerViewModel.getFileManagerRepository().getPrefs().prefs.getInt("SortingPdfIndex", 0);
                                            // Maps the stored index to a button: 0 gives
                                            // optionTwo, 1 gives optionOne, 2 gives optionThree,
                                            // and any other value, such as 3 or -1, gives
                                            // optionFour.
                                            if (i10 == 0) {
                                                SortDialogBinding sortDialogBinding = this.sortingBinding;
                                                if (sortDialogBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
                                                    throw null;
                                                }
                                                radioButton = sortDialogBinding.optionTwo;
                                            } else if (i10 != 1) {
                                                if (i10 != 2) {
                                                    SortDialogBinding sortDialogBinding2 = this.sortingBinding;
                                                    if (sortDialogBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
                                                        throw null;
                                                    }
                                                    radioButton = sortDialogBinding2.optionFour;
                                                } else {
                                                    SortDialogBinding sortDialogBinding3 = this.sortingBinding;
                                                    if (sortDialogBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
                                                        throw null;
                                                    }
                                                    radioButton = sortDialogBinding3.optionThree;
                                                }
                                            } else {
                                                SortDialogBinding sortDialogBinding4 = this.sortingBinding;
                                                if (sortDialogBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
                                                    throw null;
                                                }
                                                radioButton = sortDialogBinding4.optionOne;
                                            }
                                            // The group was just inflated, and SortOrderListener
                                            // is attached in onViewCreated. So this check does not change
                                            // sortOrder.
                                            radioButton.setChecked(true);
                                            SortDialogBinding sortDialogBinding5 = this.sortingBinding;
                                            if (sortDialogBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
                                                throw null;
                                            }
                                            // Both texts are set from string resources each time
                                            // onCreateView runs, so any text given to these two
                                            // views in the layout is replaced.
                                            sortDialogBinding5.subtitleText.setText(getString(R.string.sort));
                                            SortDialogBinding sortDialogBinding6 = this.sortingBinding;
                                            if (sortDialogBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
                                                throw null;
                                            }
                                            TextView textView = sortDialogBinding6.descriptionText;
                                            String str = getString(R.string.sortBy1);
                                            textView.setText(str);
                                            SortDialogBinding sortDialogBinding7 = this.sortingBinding;
                                            if (sortDialogBinding7 != null) {
                                                // Returns the CardView root, which is the same
                                                // object as view.
                                                return sortDialogBinding7.root;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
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
        // Reached only when a lookup returned null; missingId then holds that lookup's id, for
        // example R.id.sortGroup when only the group is absent.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), which in DialogFragment shows the dialog, so the dialog's
        // window exists when this layout helper is called.
        FileUtils.setDialogLayout(this, 0.0, 0.85, true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Needs the binding that U assigns. If sortingBinding is still null, each branch ends in
        // Intrinsics.throwUninitializedPropertyAccessException followed by a throw.
        Intrinsics.checkNotNullParameter(view, "view");
        SortDialogBinding sortDialogBinding = this.sortingBinding;
        if (sortDialogBinding != null) {
            // titleText and subtitleText get listeners built from ActionClickListener and
            // MultiClickListener, each given this fragment and an int.
            sortDialogBinding.titleText.setOnClickListener(new ActionClickListener(this, 2));
            SortDialogBinding sortDialogBinding2 = this.sortingBinding;
            if (sortDialogBinding2 != null) {
                // The listener holds this fragment and writes its sortOrder field directly on
                // every later check.
                sortDialogBinding2.optionGroup.setOnCheckedChangeListener(new SortOrderListener(this));
                SortDialogBinding sortDialogBinding3 = this.sortingBinding;
                if (sortDialogBinding3 != null) {
                    sortDialogBinding3.subtitleText.setOnClickListener(new MultiClickListener(this, 1));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sortingBinding");
        throw null;
    }

    @Override
    public void show(FragmentManager fragment, String tag) {
        // Requires a non-null manager; the tag is passed on unchecked.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The add is skipped when creating the transaction failed; the failure is only printed.
        Object result;
        try {
            // Only creating the transaction is inside try; an exception from add or commit
            // propagates to the caller.
            result = fragment.beginTransaction();
        } catch (Throwable th) {
            result = th;
        }
        // result holds either the transaction or the Throwable that was caught; failure below is
        // that Throwable only in the second case.
        if (!(result instanceof Throwable)) {
            FragmentTransaction transaction = (FragmentTransaction) result;
            // add receives container 0, this fragment and the tag. commit() is then called on the
            // same transaction.
            transaction.add(0, this, tag);
            // commit() schedules the transaction rather than running it at once, so the dialog has
            // not been added yet when show returns.
            transaction.commit();
        }
        Throwable failure = result instanceof Throwable ? (Throwable) result : null;
        if (failure != null) {
            // The failure is printed and swallowed, so the caller sees show return normally with
            // no dialog added.
            failure.printStackTrace();
        }
    }
}
