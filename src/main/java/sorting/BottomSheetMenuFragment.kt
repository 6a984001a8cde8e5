/*
 * Shows a menu sheet with rows for go to page, scan, night mode, horizontal mode and print, and
 * reports each choice to the host through ResultCallback with a MenuAction and a null payload. The
 * two mode switches are loaded from and written to PdfPreferences. The host must implement
 * ResultCallback: onAttach sets the listener and onDetach clears it, so a click after detach
 * reaches no one.
 */
package sorting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import app.base2.PdfPreferences
import callbacks.ResultCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.SettingsBinding as BottomSheetMenuPdfBinding
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.util.MenuAction

class BottomSheetMenuFragment : BottomSheetDialogFragment(), OnClickListener {
    var listener: ResultCallback? = null
    lateinit var bindingMenu: BottomSheetMenuPdfBinding
    private var sheetCallback: BottomSheetCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.bottom_sheet_menu_pdf, container, false)
        bindingMenu = BottomSheetMenuPdfBinding.bind(view)
        return view
    }

    /**
     * onStart can run several times, so the earlier callback is removed first to keep listeners
     * from stacking.
     */
    override fun onStart() {
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val sheetBehavior: BottomSheetBehavior<*> = dialog.behavior
        // keep the sheet expanded when the user starts dragging it
        sheetCallback?.let { sheetBehavior.removeBottomSheetCallback(it) }
        val callback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A drag is immediately answered by setting STATE_EXPANDED again, so the sheet
                // returns to expanded instead of following the drag down.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        sheetCallback = callback
        sheetBehavior.addBottomSheetCallback(callback)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The switches start from the stored preferences, not from saved instance state.
        bindingMenu.switch1.isChecked = PdfPreferences.INSTANCE.isNightMode
        bindingMenu.switch2.isChecked = PdfPreferences.INSTANCE.isHorizontalMode
        bindingMenu.actionGoto.setOnClickListener(this)
        bindingMenu.actionScan.setOnClickListener(this)
        bindingMenu.actionNight.setOnClickListener(this)
        bindingMenu.actionHorizontal.setOnClickListener(this)
        bindingMenu.actionPrint.setOnClickListener(this)
        bindingMenu.switch1.setOnClickListener(this)
        bindingMenu.switch2.setOnClickListener(this)
    }

    /**
     * Tapping a row flips its switch by hand, while tapping a switch has already toggled it, so
     * both paths store the switch's current state. Example: night mode is off and actionNight is
     * tapped, so switch1 becomes true, "Night_Mode_Key" is stored true, Night_Mode is sent and the
     * sheet closes. Tapping switch1 instead stores the same value but keeps the sheet open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionGoto -> {
                listener?.onResult(MenuAction.Go_To_Page, null)
            }
           R.id.actionScan-> {
                listener?.onResult(MenuAction.Scan_Pdf, null)
            }
          R.id.actionNight -> {
                bindingMenu.switch1.isChecked=!bindingMenu.switch1.isChecked
                PdfPreferences.INSTANCE.preferences.putBoolean("Night_Mode_Key",bindingMenu.switch1.isChecked)
            listener?.onResult(MenuAction.Night_Mode, null)
            }
            R.id.switch1-> {
            PdfPreferences.INSTANCE.preferences.putBoolean("Night_Mode_Key",bindingMenu.switch1.isChecked)
            listener?.onResult(MenuAction.Night_Mode, null)
            }
           R.id.actionHorizontal -> {
               bindingMenu.switch2.isChecked=!bindingMenu.switch2.isChecked
               PdfPreferences.INSTANCE.preferences.putBoolean("Horizontal_Mode_Key",bindingMenu.switch2.isChecked)
              listener?.onResult(MenuAction.Horizontal_Scroll, null)
            }
           R.id.switch2->{
               PdfPreferences.INSTANCE.preferences.putBoolean("Horizontal_Mode_Key",bindingMenu.switch2.isChecked)
               listener?.onResult(MenuAction.Horizontal_Scroll, null)
            }
            R.id.actionPrint -> listener?.onResult(MenuAction.Print, null)
        }
        // Only the two switches keep the sheet open; every other click, including an id no branch
        // matches, dismisses it.
        if (v.id != R.id.switch1 && v.id != R.id.switch2) dismiss() else Timber.d("Found")
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the host does not implement ResultCallback.
        listener = context as ResultCallback
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }
}
