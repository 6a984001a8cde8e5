package languagepopup

import lite.fast.scanner.pdf.reader.languagePopup.Languages

/**
 * Told which language row the user tapped in the language popup.
 */
interface LanguageSelectListener {
    fun onLanguageSelected(item: Languages, position: Int)
}
