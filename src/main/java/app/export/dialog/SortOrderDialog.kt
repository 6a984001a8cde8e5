package app.export.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import app.batch.HomeScreenModel
import app.clicks.ActionClickListener
import app.compat.FileUtils
import lite.fast.scanner.pdf.reader.Utils.SortType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * The home screen's sort dialog (date or name, ascending or descending). It opens on the stored
 * "SortType"; a checked option only changes currentSortType (SortTypeListener), and Save
 * (ActionClickListener, its default kind) stores it and hands it to callback.
 */
class SortOrderDialog : AppCompatDialogFragment() {

    companion object {
        /** Set by the caller before show(); the latest caller's handler is the one that runs. */
        @JvmField
        var callback: ((SortType) -> Unit)? = null
    }

    val viewModel: HomeScreenModel by sharedViewModel()

    lateinit var currentSortType: SortType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sorting_pdf, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.lblHeading).setText(R.string.sortBy1)
        currentSortType = viewModel.repository.getSortType()
        val checkedId = when (currentSortType) {
            SortType.CreateDateAscending -> R.id.sortDateAscending
            SortType.CreateDateDescending -> R.id.sortDateDescending
            SortType.AZAscending -> R.id.sortNameAscending
            SortType.AZDescending -> R.id.sortNameDescending
        }
        view.findViewById<RadioButton>(checkedId).isChecked = true
        // The listener is attached after the stored choice is checked, so only the user's picks reach it.
        view.findViewById<RadioGroup>(R.id.sortGroup).setOnCheckedChangeListener(SortTypeListener(this))
        view.findViewById<View>(R.id.btnSave).setOnClickListener(ActionClickListener(this, 6))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        FileUtils.setDialogLayout(this, 0.0, 0.85, true)
    }
}
