/*
 * Keeps LanguageSelectFragment.selectedLanguage in step with the spinner. Each selection looks up
 * the Languages entry at the chosen position in the fragment's adapter list and stores it.
 */
package app.ocr;

import android.view.View;
import android.widget.AdapterView;

import lite.fast.scanner.pdf.reader.languagePopup.Languages;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final LanguageSelectFragment fragment;


    public LanguageSelectListener(LanguageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position must index the list the spinner shows, which is adapter.languages.
        Object object = this.fragment.adapter.languages.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "listLanguages[position]");
        LanguageSelectFragment fragment = this.fragment;
        Languages languages = (Languages)object;
        fragment.selectedLanguage = languages;
    }

    /**
     * Leaves selectedLanguage as it was, so the last pick, or the English default, stays in
     * effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
