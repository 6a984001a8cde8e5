/*
 * A dialog fragment that lets the user pick an output type (Image or PDF) and a quality level,
 * then reports both through a callback. onCreateView binds the layout, sets the heading and button
 * text from the "ISShare" argument, and loads starting qualities from the view model. Image and
 * PDF each keep their own quality field, and the type toggle and quality buttons both redraw
 * through updateQualitySelection. onViewCreated wires Cancel and Save, and Save passes the current
 * type with that type's quality to onResult before dismissing.
 */
package app.export.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.batch.FilterViewModel
import app.ui.binding.ItemView
import app.ui.binding.QualityPickerBinding
import app.compat.FileUtils
import lite.fast.scanner.pdf.reader.Utils.FileType
import lite.fast.scanner.pdf.reader.Utils.QualityType
import org.koin.androidx.viewmodel.ext.android.viewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class SaveOptionsDialog() : DialogFragment() {

    /**
     * Assigned in onCreateView and used by onViewCreated, which runs after it, so the click
     * handlers there always find it set.
     */
    private lateinit var saveWindow: ItemView
    /**
     * Called once by Save. If it is null, the dialog closes without reporting anything.
     */
    @JvmField var onResult: ((FileType, QualityType) -> Unit)? = null
    private val viewModel: FilterViewModel by viewModel()
    /**
     * Decides which of the two quality fields the buttons edit and Save reports. Starts as Image.
     */
    @JvmField var fileType: FileType = FileType.Image
    /**
     * Kept apart from pdfQuality so each type keeps its own choice. For example, with PDF active,
     * tapping medium sets pdfQuality to Max, and switching to Image still shows imageQuality
     * unchanged.
     */
    @JvmField var imageQuality: QualityType = QualityType.Regular
    @JvmField var pdfQuality: QualityType = QualityType.Regular

    companion object {

        const val DEFAULT_ARG = 0

        /**
         * The share flag travels in the arguments bundle, while the callback is held only in the
         * onResult field.
         */
        fun newInstance(onResult: (FileType, QualityType) -> Unit) = SaveOptionsDialog().apply {
            this.onResult = onResult
            val bundle = Bundle()
            bundle.putBoolean("ISShare", true)
            arguments = bundle
        }
    }

    /**
     * Adds the fragment under container id 0 with the given tag, so it is attached without a
     * parent view. Any exception from building or committing the transaction is printed and
     * swallowed, and the dialog then simply does not appear.
     */
    override fun show(fragment: FragmentManager, myTag: String?) {
        try {
            val ft = fragment.beginTransaction()
            ft.add(DEFAULT_ARG, this, myTag)
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.save_window, container, false)
        // Each view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnCancel = ViewBindings.findChildViewById<TextView>(view, R.id.btnCancel)
            ?: throw missingView(R.id.btnCancel)
        val btnImage = ViewBindings.findChildViewById<TextView>(view, R.id.btnImage)
            ?: throw missingView(R.id.btnImage)
        val btnPdf = ViewBindings.findChildViewById<TextView>(view, R.id.btnPdf)
            ?: throw missingView(R.id.btnPdf)
        val btnSave = ViewBindings.findChildViewById<TextView>(view, R.id.btnSave)
            ?: throw missingView(R.id.btnSave)
        val contentStepper = ViewBindings.findChildViewById<View>(view, R.id.contentStepper)
            ?: throw missingView(R.id.contentStepper)
        val qualityPicker = QualityPickerBinding.bind(contentStepper)
        val lblHeading = ViewBindings.findChildViewById<TextView>(view, R.id.lblHeading)
            ?: throw missingView(R.id.lblHeading)
        val optionLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.optionLayout)
            ?: throw missingView(R.id.optionLayout)
        saveWindow = ItemView(
            view as CardView,
            btnCancel,
            btnImage,
            btnPdf,
            btnSave,
            qualityPicker,
            lblHeading,
            optionLayout
        )
        // requireArguments throws when no bundle was set, and runCatching turns that into a
        // failure. newInstance yields "Share as"/"Share", a bundle holding false yields "Save
        // as"/"Save", and a missing bundle falls to the failure branch below with the same save
        // labels.
        val isShare = kotlin.runCatching {
            requireArguments().getBoolean("ISShare", false)
        }
        if (isShare.isSuccess) {
            if (isShare.getOrThrow() == true) {
                saveWindow.lblHeading.text = getString(R.string.share_as)
                saveWindow.btnSave.text = getString(R.string.share)
            } else {
                saveWindow.lblHeading.text = getString(R.string.save_as)
                saveWindow.btnSave.text = getString(R.string.save)
            }
        }
        if (isShare.exceptionOrNull() != null) {
            saveWindow.lblHeading.text = getString(R.string.save_as)
            saveWindow.btnSave.text = getString(R.string.save)
        }

        // A subscription (the repository's max-quality setting) overrides both stored qualities, so
        // both types open at Max.
        // Each opens at the setting of its name: "PDF quality" stores what getQualityType reads,
        // "Scan quality" what getPdfQuality reads.
        imageQuality = viewModel.getPdfQuality()
        pdfQuality = viewModel.getQualityType()
        // Subscription is checked after both reads, so it wins over whatever the view model
        // returned.
        if (viewModel.repository.isSubscribed()) {
            pdfQuality = QualityType.Max
            imageQuality = pdfQuality
        }
        // Each of the four buttons writes only the quality of the active type. The mapping is low
        // to Low, qualityLow to Medium, qualityMax to Regular and medium to Max.
        saveWindow.contentStepper.low.setOnClickListener {
            when (fileType) {
                FileType.Image -> imageQuality = QualityType.Low
                else -> pdfQuality = QualityType.Low
            }
            updateQualitySelection(saveWindow)
        }
        saveWindow.contentStepper.qualityLow.setOnClickListener {
            when (fileType) {
                FileType.Image -> imageQuality = QualityType.Medium
                else -> pdfQuality = QualityType.Medium
            }
            updateQualitySelection(saveWindow)
        }
        saveWindow.contentStepper.qualityMax.setOnClickListener {
            when (fileType) {
                FileType.Image -> imageQuality = QualityType.Regular
                else -> pdfQuality = QualityType.Regular
            }
            updateQualitySelection(saveWindow)
        }
        saveWindow.contentStepper.medium.setOnClickListener {
            when (fileType) {
                FileType.Image -> imageQuality = QualityType.Max
                else -> pdfQuality = QualityType.Max
            }
            updateQualitySelection(saveWindow)
        }

        // Paints the starting quality before any tap, so the loaded or subscription value is
        // visible at once.
        updateQualitySelection(saveWindow)


        saveWindow.btnPdf.setOnClickListener {
            fileType = FileType.PDF
            updateTypeSelection(saveWindow)
        }
        saveWindow.btnImage.setOnClickListener {
            fileType = FileType.Image
            updateTypeSelection(saveWindow)
        }
        // Also calls updateQualitySelection, so the first paint reflects the default Image type.
        updateTypeSelection(saveWindow)
        return saveWindow.root
    }

    /**
     * Reads the quality of the active type and lights exactly one button for it. Any other
     * QualityType value reaches the else branch and leaves the buttons as they were.
     */
    fun updateQualitySelection(binding: ItemView) {
        when (if (fileType == FileType.Image) {
            imageQuality
        } else {
            pdfQuality
        }) {
            QualityType.Low -> {

                updateQualityButtons(true, false, false, false, binding)
            }
            QualityType.Medium -> {
                updateQualityButtons(false, true, false, false, binding)

            }
            QualityType.Regular -> {
                updateQualityButtons(false, false, true, false, binding)

            }
            QualityType.Max -> {
                updateQualityButtons(false, false, false, true, binding)

            }
            else -> {}
        }
    }

    /**
     * The four flags match, in order, the views low/lblRegular, qualityLow/lblMax,
     * qualityMax/lblMedium and medium/lbl. Callers pass exactly one true, so one button gets the
     * check drawable and accent text colour and the rest get the unselected look.
     */
    private fun updateQualityButtons(
        one: Boolean,
        two: Boolean,
        three: Boolean,
        four: Boolean,
        binding: ItemView
    ) {
        // Fetched on each call, so each view gets whatever drawable getDrawable returns at that
        // moment.
        val selected =
            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_selector_check)
        val unSelected =
            ContextCompat.getDrawable(binding.root.context, R.drawable.circle_bg_unselect)
        binding.contentStepper.low.background = if (!one) unSelected else selected
        binding.contentStepper.qualityLow.background = if (!two) unSelected else selected
        binding.contentStepper.qualityMax.background = if (!three) unSelected else selected
        binding.contentStepper.medium.background = if (!four) unSelected else selected
        val selectedColor =
            ContextCompat.getColor(context as Activity, R.color.colorAccent)
        val unSelectedColor =
            ContextCompat.getColor(context as Activity, R.color.colorText)
        binding.contentStepper.lblRegular.setTextColor(if (!one) unSelectedColor else selectedColor)
        binding.contentStepper.lblMax.setTextColor(if (!two) unSelectedColor else selectedColor)
        binding.contentStepper.lblMedium.setTextColor(if (!three) unSelectedColor else selectedColor)
        binding.contentStepper.lbl.setTextColor(if (!four) unSelectedColor else selectedColor)
    }

    /**
     * The active type gets white text on round_primary and the other gets un_selected_color on
     * round_primary1. Any other FileType returns before the quality refresh.
     */
    fun updateTypeSelection(binding: ItemView) {
        when (fileType) {
            FileType.Image -> {
                binding.btnPdf.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.un_selected_color
                    )
                )
                binding.btnImage.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                binding.btnPdf.background = ContextCompat.getDrawable(binding.root.context, R.drawable.round_primary1)
                binding.btnImage.background = ContextCompat.getDrawable(binding.root.context, R.drawable.round_primary)
            }
            FileType.PDF -> {
                binding.btnPdf.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                binding.btnImage.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.un_selected_color
                    )
                )
                binding.btnImage.background = ContextCompat.getDrawable(binding.root.context, R.drawable.round_primary1)
                binding.btnPdf.background = ContextCompat.getDrawable(binding.root.context, R.drawable.round_primary)
            }
            else -> return
        }
        // The visible quality depends on fileType, so after switching, the buttons must be redrawn
        // from the other type's stored value.
        updateQualitySelection(binding)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, after the view exists, so the helper acts on a built dialog.
        FileUtils.setDialogLayout(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cancel closes without calling onResult, so the caller receives no selection.
        saveWindow.btnCancel.setOnClickListener {
            dismiss()
        }
        // Sends the quality of the active type only. For example, with fileType PDF and pdfQuality
        // Max, it reports (PDF, Max) whatever imageQuality holds.
        saveWindow.btnSave.setOnClickListener {
            onResult?.invoke(
                fileType,
                if (fileType == FileType.Image) imageQuality else pdfQuality
            )
            dismiss()
        }
    }
}
