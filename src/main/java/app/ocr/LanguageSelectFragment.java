/*
 * Shows a bottom sheet where the user picks an OCR language from a spinner. When the view is
 * created, it builds the language list from three parallel string-array resources and gives that
 * list to the adapter. It then preselects the entry whose name matches the SELECTED_LANGUAGE
 * preference. A LanguageSelectListener writes each spinner pick into selectedLanguage, which holds
 * an English default until the spinner reports a choice. The layout binding comes from the shared
 * LanguageSelectInflater returned by getBindingInflater.
 */
package app.ocr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.BindingBottomSheetFragment;
import app.base2.PdfPreferences;
import app.ui.lists.LanguageAdapter;
import lite.fast.scanner.pdf.reader.languagePopup.Languages;
import com.pelveno.bitmapencrypt.databinding.OcrLanguageBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Objects;

public final class LanguageSelectFragment extends BindingBottomSheetFragment<OcrLanguageBinding> {
    public static final int DEFAULT_SELECTION = 0;

    public final LanguageAdapter adapter;

    public Languages selectedLanguage;

    /**
     * Replaced in onViewCreated by the list that loadLanguages builds; it is the same list object
     * the adapter receives.
     */
    public ArrayList<Languages> languages;

    public Function1<? super Languages, Unit> onLanguageSelected;


    public LanguageSelectFragment() {
        ArrayList<Languages> languagesList = new ArrayList<>();
        this.languages = languagesList;
        LanguageAdapter languageAdapter = new LanguageAdapter();
        this.adapter = languageAdapter;
        // Default used until the spinner reports a selection; the four values follow the same
        // name, code, status and flag order that loadLanguages passes to Languages.
        this.selectedLanguage = new Languages("English", "en", "latn", false);
    }

    /**
     * Returns the built list paired with the index to preselect. Each name at position i is
     * combined with the code and status at the same i, so the code and status arrays must be at
     * least as long as the names array, or indexing throws. The preselected index is the last name
     * equal, ignoring case, to the SELECTED_LANGUAGE preference (default English); if none
     * matches, it stays 0. Example: names English, French, German and a stored value of french
     * give index 1.
     */
    public final Pair<ArrayList<Languages>, Integer> loadLanguages() {
        ArrayList listLanguages = new ArrayList();
        String[] arrayLanguageName = requireContext().getResources().getStringArray(R.array.lang_names1);
        Intrinsics.checkNotNullExpressionValue(arrayLanguageName, "requireContext().resourc\u2026rray(R.array.lang_names1)");
        String[] arrayLanguageCountryCode = requireContext().getResources().getStringArray(R.array.lang_code1);
        Intrinsics.checkNotNullExpressionValue(arrayLanguageCountryCode, "requireContext().resourc\u2026Array(R.array.lang_code1)");
        String[] arrayLanguageCountryStatus = requireContext().getResources().getStringArray(R.array.lang_status);
        Intrinsics.checkNotNullExpressionValue(arrayLanguageCountryStatus, "requireContext().resourc\u2026rray(R.array.lang_status)");
        String[] matchLanguageName = requireContext().getResources().getStringArray(R.array.lang_names1);
        Intrinsics.checkNotNullExpressionValue(matchLanguageName, "requireContext().resourc\u2026rray(R.array.lang_names1)");
        int countryPosition = 0;
        int index = 0;

        for (String s : arrayLanguageName) {
            int index2 = index++;
            Intrinsics.checkNotNullExpressionValue(s, "s");
            String languageCode = arrayLanguageCountryCode[index2];
            Intrinsics.checkNotNullExpressionValue(languageCode, "codeCountry[index]");
            String lanStatus = arrayLanguageCountryStatus[index2];
            Intrinsics.checkNotNullExpressionValue(lanStatus, "statusCountry[index]");
            listLanguages.add(new Languages(s, languageCode, lanStatus, false));
            if (StringsKt.equals(matchLanguageName[index2], PdfPreferences.INSTANCE.getPreferences().prefs.getString("SELECTED_LANGUAGE", "English"), true)) {
                countryPosition = index2;
            }
        }

        Integer index3 = countryPosition;
        return new Pair<>(listLanguages, index3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ((OcrLanguageBinding)binding).btnClose.setOnClickListener(new ScreenClickListener(this, 0));
        this.languages.clear();

        Object listLang = loadLanguages().getFirst();
        this.languages = (ArrayList) listLang;
        LanguageAdapter languageAdapter = this.adapter;
        Objects.requireNonNull(languageAdapter);
        Intrinsics.checkNotNullParameter(listLang, "listLanguages");
        // The adapter's list must be set before the spinner can report a selection, because
        // LanguageSelectListener indexes adapter.languages by position.
        languageAdapter.languages = (ArrayList) listLang;

        ((OcrLanguageBinding)binding).languageSpinner.setOnItemSelectedListener(new LanguageSelectListener(this));
        ((OcrLanguageBinding)binding).languageSpinner.setAdapter(this.adapter);
        ((OcrLanguageBinding)binding).languageSpinner.setSelection(((Number)loadLanguages().getSecond()).intValue());
        ((OcrLanguageBinding)binding).processDocument.setOnClickListener(new EditorClickListener(this, 0));


    }

    /**
     * The shared LanguageSelectInflater instance builds the OcrLanguageBinding that this fragment
     * reaches through binding.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, OcrLanguageBinding> getBindingInflater() {
        return LanguageSelectInflater.INSTANCE;
    }


    @Override
    public double getWidthRatio() {
        return 0.45;
    }

    @Override
    public double getHeightRatio() {
        return 0.9;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }
}
