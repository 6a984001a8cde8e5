/*
 * Shows a dialog-style list of app languages built from two parallel string arrays, marking as
 * selected the entry whose code matches the saved language, or the device language when none is
 * saved. Row taps come back through onLanguageSelected, which redraws only the old and new rows.
 * Save persists the chosen code under a single preference key and, only when it differs from the
 * current one, restarts the home screen so it is rebuilt under the new locale.
 * getPreferredAppLanguage and applyLanguageChange read and write that same key, so they must stay
 * in step.
 */
package languagepopup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.batch.FilterViewModel
import app.ui.base.BaseViewModelFragment
import app.ui.binding.ListWithTextBinding as LanguagePopupBinding
import lite.fast.scanner.pdf.reader.languagePopup.Languages
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.setDebouncedClickListener
import java.util.Locale

class LanguagePopupFragment :
    BaseViewModelFragment<FilterViewModel, LanguagePopupBinding>(),
    LanguageSelectListener {

    /**
     * Built on first access, which happens in onViewCreated; this fragment is passed in as the
     * listener that receives row selections.
     */
    private val adapter: LanguageAdapter by lazy { LanguageAdapter(viewModel.value as FilterViewModel, this@LanguagePopupFragment) }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> LanguagePopupBinding =
        LanguagePopupBindingInflater

    override fun getViewModelProvider(): ViewModel? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two arrays are matched by index, so appLangCode needs at least as many entries as
        // appLanguages or the lookup below throws IndexOutOfBoundsException.
        val languages = resources.getStringArray(R.array.appLanguages)
        val languagesCode = resources.getStringArray(R.array.appLangCode)
        val list = ArrayList<Languages>()
        for (i in languages.indices) {
            val language = languages[i]
            val languageCode = languagesCode[i]
            // Falls back to the device language only when no choice is saved; the result is the
            // same on every pass.
            val appLanguage = getPreferredAppLanguage(view.context, Locale.getDefault().language)
            // With "fr" saved, only the row whose code is "fr" is selected; if nothing is saved
            // and the device language has no matching code, no row starts selected.
            val isSelected = if (languageCode == appLanguage) {
                true
            } else {
                false
            }
            list.add(Languages(language, languageCode, "online", isSelected))
        }

        binding.appFilterList.adapter = adapter


        binding.appFilterList.layoutManager = LinearLayoutManager(context)
        // The list is cleared before refilling so that recreating the view does not append a
        // second copy of every language.
        adapter.items.clear()
        adapter.items.addAll(list)
        Timber.d("LanguageAdapter size of list ${list.size}")
        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged()

        binding.btnSave.setDebouncedClickListener {
            val currentLanguage = Locale.getDefault().language
            val appLanguage = getPreferredAppLanguage(view.context, currentLanguage)
            // Stays "en" when no row is selected; if several rows were selected, the last one in
            // list order wins because each match overwrites the value.
            var languageCode = "en"
            adapter.items.forEachIndexed { i, languages ->
                if (languages.isSelected) {
                    languageCode = languages.code
                }
            }
            // Nothing is stored and no restart happens when the chosen code equals the saved or
            // device language.
            if (appLanguage != languageCode) {
                // Assumes the host is HomeScreen; any other host activity makes this cast throw.
                val activity = (this@LanguagePopupFragment.activity as HomeScreen)
                applyLanguageChange(view.context, languageCode)
                val intent = Intent(activity, HomeScreen::class.java)
                // The current activity is finished and a fresh HomeScreen is started so that its
                // views are inflated again with the locale just applied.
                this@LanguagePopupFragment.getActivity()?.finish()
                activity.startActivity(intent)
            }
            // Runs on every save, whether or not the language changed.
            dismiss()
        }

        binding.btnCancel.setDebouncedClickListener {
            dismiss()
        }
    }


    override fun onLanguageSelected(item: Languages, position: Int) {
        // Read before either update so that it still points at the old selection.
        val previousPosition = adapter.getSelectedPosition()
        // Either holder is null when its row is not laid out, for example when scrolled off
        // screen; the adapter receives the null as it is.
        val prevHolder = binding.appFilterList.findViewHolderForAdapterPosition(previousPosition) as LanguageAdapter.LanguageViewHolder?
        val currentHolder = binding.appFilterList.findViewHolderForAdapterPosition(position) as LanguageAdapter.LanguageViewHolder?
        adapter.updateHolderAt(position, currentHolder)
        adapter.updatePreviousHolder(previousPosition, prevHolder)

    }

    override fun getHorizontalInset(): Double {
        return 0.75
    }

    override fun getVerticalInset(): Double {
        return 0.85
    }

}

/**
 * Falls back to "en" only when getString itself returns null.
 */
private fun getPreferredAppLanguage(context: Context, defaultLanguage: String): String =
    PreferenceManager.getDefaultSharedPreferences(context)
        .getString("Locale.Helper.Selected.Language", defaultLanguage) ?: "en"

// Stores the chosen language and applies it to the default locale and the context's resources.
private fun applyLanguageChange(context: Context, language: String) {
    val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
    editor.putString("Locale.Helper.Selected.Language", language)
    // apply() writes to disk in the background; the in-memory preference value changes at once, so
    // a read right after this sees the new code.
    editor.apply()
    // Both branches set the JVM default locale and the layout direction; they differ only in
    // setting the locale through setLocale or by assigning the configuration's locale field.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    } else {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
