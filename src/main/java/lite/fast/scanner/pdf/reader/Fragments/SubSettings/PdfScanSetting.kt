/*
 * Shows a four-step quality picker for either scan images or PDF output, chosen by the boolean
 * IsScan argument. onCreateView builds a PdfScanSettingBinding by hand and stores it in
 * bindingScanSetting. onViewCreated then reads the current QualityType from the shared viewModel
 * and highlights the matching step through updateQualityLabel and updateStepView. It also attaches
 * one click listener per step, each given this fragment, the flag and the binding. onResume and
 * onPrepareOptionsMenu adjust the host HomeScreen: the loader is hidden, the drawer unlocked and a
 * menu group hidden.
 */
package lite.fast.scanner.pdf.reader.Fragments.SubSettings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.locale.BaseFragment
import app.ui.binding.PdfScanSettingBinding
import app.ui.binding.QualityPickerBinding
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import listeners.LowQualityClickListener
import listeners.MediumQualityClickListener
import listeners.QualityLowClickListener
import listeners.QualityMaxClickListener
import androidx.core.content.ContextCompat

class PdfScanSetting : BaseFragment() {
    companion object {
        const val REQUEST_CODE = 0


    }

    /**
     * Assigned only in onCreateView, once every required child is found; onViewCreated and
     * updateQualityLabel read it, so they depend on onCreateView having returned normally.
     */
    lateinit var bindingScanSetting: PdfScanSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            val isScan = args.getBoolean("IsScan", false)
            // The cast result is unused, but it throws ClassCastException when the host context is
            // not a HomeScreen.
            context as HomeScreen
            // The title becomes R.string.scan when IsScan is false and R.string.pdf_setting when
            // it is true; with no arguments the toolbar title is left as it was.
            activity?.findViewById<Toolbar>(R.id.toolbar)?.apply { title = getString(if (!isScan) R.string.scan else R.string.pdf_setting) }
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_pdf_scan_setting, container, false)

        // Look up every child the binding needs; the id of the first missing one is reported.
        var missingId = R.id.imgHighQuality
        val imgHighQuality = ViewBindings.findChildViewById<View>(root, R.id.imgHighQuality) as ImageView?
        if (imgHighQuality != null) {
            missingId = R.id.lbl
            val lbl = ViewBindings.findChildViewById<View>(root, R.id.lbl) as TextView?
            if (lbl != null) {
                missingId = R.id.lblImageSize
                val lblImageSize = ViewBindings.findChildViewById<View>(root, R.id.lblImageSize) as TextView?
                if (lblImageSize != null) {
                    missingId = R.id.lblSize
                    val lblSize = ViewBindings.findChildViewById<View>(root, R.id.lblSize) as TextView?
                    if (lblSize != null) {
                        missingId = R.id.main
                        val main = ViewBindings.findChildViewById<View>(root, R.id.main) as ConstraintLayout?
                        if (main != null) {
                            missingId = R.id.stepView
                            val stepView = ViewBindings.findChildViewById<View>(root, R.id.stepView)
                            if (stepView != null) {
                                // stepView is an included layout, so it gets its own
                                // QualityPickerBinding, which the screen binding exposes as
                                // stepView.
                                val stepViewBinding = QualityPickerBinding.bind(stepView)
                                missingId = R.id.sub
                                val sub = ViewBindings.findChildViewById<View>(root, R.id.sub) as ConstraintLayout?
                                if (sub != null) {
                                    val layout = root as ConstraintLayout
                                    bindingScanSetting = PdfScanSettingBinding(layout, imgHighQuality, lbl, lblImageSize, lblSize, main, stepViewBinding, sub)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's id (a
        // missing lblSize leaves R.id.lblSize), so its resource name goes into the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        val args = arguments
        // Without arguments no step is highlighted and no step gets a click listener.
        if (args != null) {
            val isScan = args.getBoolean("IsScan", false)

            // Highlighting runs before the listeners are attached, so the picker shows the stored
            // quality before any click can change it.
            updateQualityLabel(bindingScanSetting, isScan)

            bindingScanSetting.apply {
                // Each step view gets the listener class that carries its own name; what a click
                // changes is decided inside those classes, which receive the flag and binding to
                // act on.
                stepView.low.setOnClickListener(LowQualityClickListener(this@PdfScanSetting, isScan,this))
                stepView.qualityLow.setOnClickListener(QualityLowClickListener(this@PdfScanSetting, isScan,this))
                stepView.qualityMax.setOnClickListener(QualityMaxClickListener(this@PdfScanSetting, isScan,this))
                stepView.medium.setOnClickListener(MediumQualityClickListener(this@PdfScanSetting, isScan,this))
            }
        }


    }

    /**
     * Called from updateQualityLabel with exactly one flag true. The flags map, in order, to a
     * step background and a label colour: first to low and lblRegular, second to qualityLow and
     * lblMax, third to qualityMax and lblMedium, fourth to medium and lbl. Selected ones get
     * ic_selector_check and colorAccent, the rest circle_bg_unselect and colorText.
     */
    fun updateStepView(stepView: QualityPickerBinding, low: Boolean, medium: Boolean, regular: Boolean, Max: Boolean) {
        // The cast throws if the fragment has no context or its context is not an Activity.
        val selectedBg = ContextCompat.getDrawable(context as Activity, R.drawable.ic_selector_check)
        val unselectedBg = ContextCompat.getDrawable(context as Activity, R.drawable.circle_bg_unselect)
        stepView.low.background = if (low) selectedBg else unselectedBg
        stepView.qualityLow.background = if (medium) selectedBg else unselectedBg
        stepView.qualityMax.background = if (regular) selectedBg else unselectedBg

        stepView.medium.background = if (Max) selectedBg else unselectedBg

        val colorAccent =  ContextCompat.getColor(context as Activity,R.color.colorAccent)
        val colorText =  ContextCompat.getColor(context as Activity,R.color.colorText)
        stepView.lblRegular.setTextColor(if (low) colorAccent else colorText)
        stepView.lblMax.setTextColor(if (medium) colorAccent else colorText)
        stepView.lblMedium.setTextColor(if (regular) colorAccent else colorText)
        stepView.lbl.setTextColor(if (Max) colorAccent else colorText)

    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        // Hides every item of R.id.group while this screen is shown.
        menu.setGroupVisible(R.id.group, false)
    }

    override fun onResume() {


        val screen = activity
        if (screen != null) {
            // The host must be a HomeScreen, otherwise the cast throws; the loader is hidden and
            // the drawer unlocked before super.onResume runs.
            screen as HomeScreen
            screen.contentBinding.loader?.visibility = View.GONE
            screen.setDrawerLocked(false)
            screen.hideLoader()
        }
        super.onResume()

    }


    /**
     * isScan selects viewModel.qualityType, otherwise viewModel.pdfQuality. For example,
     * pdfQuality Regular with isScan false sets the third flag and shows "70 %".
     */
    fun updateQualityLabel(binding: PdfScanSettingBinding, isScan: Boolean) {
        context as Activity
        val quality = (if (isScan) viewModel.qualityType else viewModel.pdfQuality)
        when (quality) {
            QualityType.Low -> {
                updateStepView(binding.stepView, true, false, false, false)
                // binding.lbl is the screen's own label, separate from stepView.lbl, and shows the
                // percentage of the selected step.
                binding.lbl.text = "30 %"
            }

            QualityType.Medium -> {
                updateStepView(binding.stepView, false, true, false, false)
                binding.lbl.text = "50 %"
            }

            QualityType.Regular -> {
                updateStepView(binding.stepView, false, false, true, false)
                binding.lbl.text = "70 %"
            }

            QualityType.Max -> {
                updateStepView(binding.stepView, false, false, false, true)
                binding.lbl.text = "100 %"
            }
        }

    }


}
