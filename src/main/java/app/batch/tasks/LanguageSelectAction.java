package app.batch.tasks;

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
public final class LanguageSelectAction extends mb.j_2 implements lb.a_2 {

    public final HomeScreen screen;

    /**
     * Shows a new language popup on the home screen's fragment manager. The "LanguageSelect" tag
     * lets the fragment manager find it later by name.
     */
    @Override
    public Object d() {
        FragmentActivity activity = this.screen;
        p4.d_2.i(activity, "<this>");
        BaseViewModelFragment<FilterViewModel, ListWithTextBinding> languagePopupFragment = new LanguagePopupFragment();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        p4.d_2.h(supportFragmentManager, "supportFragmentManager");
        languagePopupFragment.show(supportFragmentManager, "LanguageSelect");
        return db.i_2.a;
    }

    public LanguageSelectAction(HomeScreen homeScreen) {
        super(0);
        this.screen = homeScreen;
    }
}
