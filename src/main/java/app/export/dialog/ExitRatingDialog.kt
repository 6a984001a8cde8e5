/*
 * Dialog fragment that asks the user to rate the app and can also offer cancel and exit buttons.
 * showRatingPopup stores the current date under "RatingPopupDate" and shows the dialog with
 * "RateUs" set, which hides both buttons. The buttons and the rating bar get listeners built from
 * this dialog and a numeric code. notifyRatingAndDismiss passes a rating to HomeScreen when that
 * is the host, then closes the dialog. show adds the fragment through its own transaction and
 * catches any failure.
 */
package app.export.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.locale.LocaleActivity as BaseActivity
import app.compat.FileUtils
import app.listeners.RatingChangeListener
import util.formatDate
import app.batch.FilterViewModel as AppViewModel
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.databinding.ExitRatingWindowBinding
import app.clicks.ScreenClickListener as ClickListener
import app.ocr.ScreenClickListener as OcrClickListener

/**@suppress */
class ExitRatingDialog : AppCompatDialogFragment() {


    /**@suppress */
    lateinit var bindingExitRating: ExitRatingWindowBinding

    /**@suppress */
    val viewModel: AppViewModel by sharedViewModel()

    companion object {

        fun showRatingPopup(activity: BaseActivity) {

            // Records when the popup was shown, before the dialog is created.
            activity.repository.repository.preferences.putString("RatingPopupDate", formatDate(System.currentTimeMillis()))

            ExitRatingDialog().apply {

                arguments = Bundle().apply { putBoolean("RateUs",true) }

            }.show(activity.supportFragmentManager, "ExitWithRating")

        }
    }


    override fun show(fragment: FragmentManager, tag: String?) {

        try {

            val transaction = fragment.beginTransaction()
            // An exception thrown here, for example by commit() after the activity state is saved,
            // is caught and printed, so the dialog is not shown and nothing crashes.
            transaction.add(this, tag)
            transaction.commit()

        }catch (e:Exception) {

            e.printStackTrace()

        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        bindingExitRating = ExitRatingWindowBinding.inflate(inflater, container, false)

        return bindingExitRating.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(bindingExitRating) {


            // When arguments are missing, RateUs counts as false, so both buttons start visible.
            btnCancel.isVisible = !(arguments?.getBoolean("RateUs") ?: false)
            btnExit.isVisible = !(arguments?.getBoolean("RateUs") ?: false)

            val fromBack = arguments?.getBoolean("fromBackpress")

            btnCancel.setOnClickListener(ClickListener(this@ExitRatingDialog,4))

            // The exit button stays visible only when fromBackpress is true; otherwise it is
            // hidden even if the RateUs check above made it visible.
            if (fromBack == true) {

                btnExit.text = getString(R.string.exits)

            } else {

                btnExit.isGone = true

            }

            btnExit.setOnClickListener(OcrClickListener(this@ExitRatingDialog,3))

            ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this@ExitRatingDialog,12))
        }
    }

    /**@suppress */
    fun notifyRatingAndDismiss(rating: Int) {

        // Any other host gets no rating, but the dialog is still dismissed.
        if (activity is HomeScreen) {

            (activity as HomeScreen).handleRatingResult(rating)

        }

        dismiss()
    }

    override fun onResume() {
        super.onResume()

        FileUtils.setDialogLayout(this)
    }
}
