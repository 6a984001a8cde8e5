/*
 * Zero-argument callback that shows a language popup dialog fragment over the home screen, through
 * that activity's support fragment manager. Each call creates a new fragment instance.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BaseViewModelFragment;
import app.batch.FilterViewModel;
import app.ui.binding.ListWithTextBinding;
import languagepopup.LanguagePopupFragment;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Lambda that opens the Language Select Popup from the home screen.
 */
public final class LanguageSelectAction extends Lambda<Unit> implements Function0<Unit> {

    public final HomeScreen screen;

    @Override
    public Unit invoke() {
        // The home screen is used as a FragmentActivity, so the popup belongs to that activity's
        // fragment manager.
        FragmentActivity activity = this.screen;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        BaseViewModelFragment<FilterViewModel, ListWithTextBinding> languagePopupFragment = new LanguagePopupFragment();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The fragment is added under the tag "LanguageSelect", which can be used to find it
        // through the same manager.
        languagePopupFragment.show(supportFragmentManager, "LanguageSelect");
        return Unit.INSTANCE;
    }

    public LanguageSelectAction(HomeScreen homeScreen) {
        super(0);
        this.screen = homeScreen;
    }
}
