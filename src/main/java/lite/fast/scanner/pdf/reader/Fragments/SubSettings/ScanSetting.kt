/*
 * Shows the scan settings screen and routes each row to its action. onCreateView builds a
 * ScanSettingBinding by hand and stores it in bindingScanSetting. onViewCreated makes the quality
 * row navigate to PdfScanSetting, and the single and batch rows open FilterSelectionDialog with
 * this fragment as its listener. The auto-save and auto-crop switches are seeded from the stored
 * preferences and given their listeners. onSelectionChanged writes the current single and batch
 * filter names into their labels; it runs on every onResume and whenever the dialog notifies this
 * fragment.
 */
package lite.fast.scanner.pdf.reader.Fragments.SubSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.batch2.SelectableListAdapter
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.NavHostFragment
import app.export.dialog.FilterSelectionDialog
import app.locale.BaseFragment
import app.ui.binding.ScanSettingBinding
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.setDebouncedClickListener
import listeners.AutoAlbumSaveListener
import listeners.AutoCropListener

/**
 * The superclass is given the layout id, but onCreateView below inflates the same layout itself
 * and returns its own root.
 */
class ScanSetting : BaseFragment(R.layout.fragment_scan_setting), SelectableListAdapter.SelectionChangeListener{

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Assigned only at the end of onCreateView; onViewCreated, onResume and onSelectionChanged all
     * read it, so none of them may run before the view exists.
     */
    lateinit var bindingScanSetting: ScanSettingBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
    }

    /**
     * Returns the root only after all nineteen children passed to ScanSettingBinding are found;
     * otherwise it throws, naming the first absent id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_scan_setting, container, false)
        // Look up every child the binding needs; the id of the first missing one is reported.
        var missingId = R.id.autoAlbumSave
        val autoAlbumSave = ViewBindings.findChildViewById<View>(view, R.id.autoAlbumSave) as ConstraintLayout?
        if (autoAlbumSave != null) {
            missingId = R.id.autoAlbumSwitch
            val autoAlbumSwitch = ViewBindings.findChildViewById<View>(view, R.id.autoAlbumSwitch) as SwitchCompat?
            if (autoAlbumSwitch != null) {
                missingId = R.id.autoCrop
                val autoCrop = ViewBindings.findChildViewById<View>(view, R.id.autoCrop) as ConstraintLayout?
                if (autoCrop != null) {
                    missingId = R.id.autoCropSwitch
                    val autoCropSwitch = ViewBindings.findChildViewById<View>(view, R.id.autoCropSwitch) as SwitchCompat?
                    if (autoCropSwitch != null) {
                        missingId = R.id.imgBatchScanForward
                        val imgBatchScanForward = ViewBindings.findChildViewById<View>(view, R.id.imgBatchScanForward) as ImageView?
                        if (imgBatchScanForward != null) {
                            missingId = R.id.imgForward
                            val imgForward = ViewBindings.findChildViewById<View>(view, R.id.imgForward) as ImageView?
                            if (imgForward != null) {
                                missingId = R.id.imgSingleScanForward
                                val imgSingleScanForward = ViewBindings.findChildViewById<View>(view, R.id.imgSingleScanForward) as ImageView?
                                if (imgSingleScanForward != null) {
                                    missingId = R.id.lblAutoCrop
                                    val lblAutoCrop = ViewBindings.findChildViewById<View>(view, R.id.lblAutoCrop) as TextView?
                                    if (lblAutoCrop != null) {
                                        missingId = R.id.lblAutoSave
                                        val lblAutoSave = ViewBindings.findChildViewById<View>(view, R.id.lblAutoSave) as TextView?
                                        if (lblAutoSave != null) {
                                            missingId = R.id.lblBatchCurrentFilter
                                            val lblBatchCurrentFilter = ViewBindings.findChildViewById<View>(view, R.id.lblBatchCurrentFilter) as TextView?
                                            if (lblBatchCurrentFilter != null) {
                                                missingId = R.id.lblBatchScan
                                                val lblBatchScan = ViewBindings.findChildViewById<View>(view, R.id.lblBatchScan) as TextView?
                                                if (lblBatchScan != null) {
                                                    missingId = R.id.lblCurrentFilter
                                                    val lblCurrentFilter = ViewBindings.findChildViewById<View>(view, R.id.lblCurrentFilter) as TextView?
                                                    if (lblCurrentFilter != null) {
                                                        missingId = R.id.lblScanQuality
                                                        val lblScanQuality = ViewBindings.findChildViewById<View>(view, R.id.lblScanQuality) as TextView?
                                                        if (lblScanQuality != null) {
                                                            missingId = R.id.lblSingleScan
                                                            val lblSingleScan = ViewBindings.findChildViewById<View>(view, R.id.lblSingleScan) as TextView?
                                                            if (lblSingleScan != null) {
                                                                missingId = R.id.openBatchScan
                                                                val openBatchScan = ViewBindings.findChildViewById<View>(view, R.id.openBatchScan) as ConstraintLayout?
                                                                if (openBatchScan != null) {
                                                                    missingId = R.id.openScanQuality
                                                                    val openScanQuality = ViewBindings.findChildViewById<View>(view, R.id.openScanQuality) as ConstraintLayout?
                                                                    if (openScanQuality != null) {
                                                                        missingId = R.id.openSingleScan
                                                                        val openSingleScan = ViewBindings.findChildViewById<View>(view, R.id.openSingleScan) as ConstraintLayout?
                                                                        if (openSingleScan != null) {
                                                                            missingId = R.id.view1
                                                                            // view1 and view2 are looked up as plain View with
                                                                            // no cast, so any view type with those ids satisfies
                                                                            // the binding.
                                                                            val view1 = ViewBindings.findChildViewById<View>(view, R.id.view1)
                                                                            if (view1 != null) {
                                                                                missingId = R.id.view2
                                                                                val view2 = ViewBindings.findChildViewById<View>(view, R.id.view2)
                                                                                if (view2 != null) {
                                                                                    // The root itself must be a ConstraintLayout,
                                                                                    // otherwise this cast throws ClassCastException
                                                                                    // instead of the missing-view error.
                                                                                    val layout = view as ConstraintLayout
                                                                                    bindingScanSetting = ScanSettingBinding(layout,
                                                                                        autoAlbumSave, autoAlbumSwitch, autoCrop, autoCropSwitch, imgBatchScanForward,
                                                                                        imgForward, imgSingleScanForward, lblAutoCrop, lblAutoSave, lblBatchCurrentFilter,
                                                                                        lblBatchScan, lblCurrentFilter, lblScanQuality, lblSingleScan, openBatchScan,
                                                                                        openScanQuality, openSingleScan, view1, view2)
                                                                                    return layout
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed. For example, if openSingleScan is
        // absent, every earlier lookup succeeded and the message names R.id.openSingleScan.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        bindingScanSetting.apply {
            // The quality row opens PdfScanSetting through the navigation action, passing no
            // bundle of its own.
            openScanQuality.setDebouncedClickListener {
                NavHostFragment.findNavController(this@ScanSetting).navigate(R.id.action_ScanSetting_to_PdfScanSetting, null)
            }


            openSingleScan.setDebouncedClickListener {
                // true opens the dialog for the single-scan filter; registering this fragment as
                // listener lets the dialog call onSelectionChanged so lblCurrentFilter updates.
                FilterSelectionDialog.Companion.show(context as AppCompatActivity, true).also { dialog ->
                    dialog.listener = this@ScanSetting
                }
            }
            openBatchScan.setDebouncedClickListener {
                // false opens the same dialog for the batch-scan filter, refreshing
                // lblBatchCurrentFilter through the same listener.
                FilterSelectionDialog.Companion.show(context as AppCompatActivity, false).also { dialog ->
                    dialog.listener = this@ScanSetting
                }
            }
        }


        // The switch is set before its listener is attached, so loading the stored value does not
        // run AutoAlbumSaveListener; the key AUTO_SAVE_ALBUM defaults to false when it has never
        // been written.
        bindingScanSetting.autoAlbumSwitch.setChecked(viewModel.repository.preferences.prefs.getBoolean("AUTO_SAVE_ALBUM", false))
        // The listener receives this fragment and reacts only to changes the user makes after this
        // point.
        bindingScanSetting.autoAlbumSwitch.setOnCheckedChangeListener(AutoAlbumSaveListener(this))


        // Same ordering as the album switch: the AUTO_CROP value, defaulting to false, is applied
        // before AutoCropListener is attached.
        bindingScanSetting.autoCropSwitch.setChecked(viewModel.repository.preferences.prefs.getBoolean("AUTO_CROP", false))
        bindingScanSetting.autoCropSwitch.setOnCheckedChangeListener(AutoCropListener( this))

    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides every item of R.id.group while this screen is shown.
        menu.setGroupVisible(R.id.group, false)

    }

    override fun onResume() {
        val screen = activity
        if (screen != null) {
            // The host must be a HomeScreen, otherwise the cast throws; the loader is hidden and
            // the drawer unlocked before the labels are refreshed.
            screen as HomeScreen
            screen.contentBinding.loader?.visibility = View.GONE
            screen.setDrawerLocked(false)
            screen.hideLoader()
        }

        // Refreshing on every resume keeps both filter labels in step with the stored settings
        // when returning from another screen, not only after a dialog change.
        onSelectionChanged()
        super.onResume()

    }

    /**
     * Runs from onResume and as the SelectionChangeListener callback. requireContext throws if the
     * fragment is not attached, and the binding must already exist.
     */
    override fun onSelectionChanged() {
        val filterNames = viewModel.getFilterLabels(requireContext())
        // The stored setting is used as an index into the labels, so it must fall inside their
        // range. For example, a batch setting of 2 shows the third label.
        bindingScanSetting.lblBatchCurrentFilter.text = filterNames[viewModel.getBatchScanSetting()]
        bindingScanSetting.lblCurrentFilter.text =filterNames[viewModel.getSingleScanSetting()]
    }

}
