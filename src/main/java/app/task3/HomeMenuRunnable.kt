/*
 * Builds a popup menu under a toolbar and shows it, with each entry passing its clicks to a
 * HomeItemClickHandler that wraps the home screen. The run method casts its three untyped
 * arguments and inflates the menu layout, then looks up each entry by id. It gives each entry its
 * own listener, all sharing one PopupWindow, and picks the grid or list label from the folder
 * adapter's column count. It then shows the popup and dims the window behind it. The dimming has
 * to come after showAsDropDown, because the popup window's root view and its window parameters
 * only exist once the popup is shown.
 */
package app.task3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.checkbox.CheckBoxClickListener
import app.ui.lists.ListClickListener
import app.util.ClickHandler
import app.util.OptionClickListener
import app.util.PopupClickListener
import com.google.android.material.card.MaterialCardView
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeItemClickHandler
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * Shows the home menu popup: (first, second, third) are (Toolbar, SubFolders, HomeScreen).
 * Arguments of the wrong type throw ClassCastException.
 */
class HomeMenuRunnable(val first:Any?,val second:Any?,val third:Any?,val kind:Int):Runnable {

    override fun run() {
        // kind is never examined, so every value takes this single branch.
        when(kind) {
            else -> {
                val toolbar = first as Toolbar

                val subFolders= second as SubFolders

                val homeScreen = third as HomeScreen

                // This is true only when the adapter exists and its layout manager uses three
                // columns. A null adapter gives false.
                val anim = subFolders.folderAdapter?.let { it.layoutManager.spanCount == 3 } ?: false
                val itemClickHandler = HomeItemClickHandler(homeScreen)

                // This one popup is passed to every listener below before its content is set, so
                // all of them refer to the same window.
                var popup = PopupWindow(toolbar)

                val inflater: LayoutInflater = toolbar.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(R.layout.home_menu,null,false)

                // Looks up a required menu entry, failing the way a generated view binding does
                fun requireMenuItem(id: Int): AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val btnCreateFolder = requireMenuItem(R.id.btnCreateFolder)
                val btnGrid = requireMenuItem(R.id.btnGrid)
                val btnImportGallery = requireMenuItem(R.id.btnImportGallery)
                val btnSelectAll = requireMenuItem(R.id.btnSelectAll)
                val btnSortBy = requireMenuItem(R.id.btnSortBy)
                // The menu layout's root must be a MaterialCardView, or this cast throws
                // ClassCastException.
                val root = view as MaterialCardView

                btnCreateFolder.setOnClickListener(ClickHandler(itemClickHandler,popup,0))
                btnImportGallery.setOnClickListener(CheckBoxClickListener(itemClickHandler,popup,1))
                btnSelectAll.setOnClickListener(ListClickListener(itemClickHandler,popup,1))

                // With any column count other than three, the entry reads grid with the grid icon.
                // With three columns it reads list with the list-view icon.
                var drawableId =
                    if(!anim) {
                        btnGrid.text = toolbar.resources.getString(R.string.grid)
                        R.drawable.ic_grid
                    } else {
                        btnGrid.text = toolbar.resources.getString(R.string.list)
                        R.drawable.ic_list_view
                    }

                btnGrid.setOnClickListener(OptionClickListener(itemClickHandler,popup,0))
                // The icon sits on the left, and the zeros leave the other three sides empty.
                btnGrid.setCompoundDrawablesWithIntrinsicBounds(drawableId,0,0,0)

                btnSortBy.setOnClickListener(PopupClickListener(itemClickHandler,popup,0))

                // Focusable so the popup takes key input while it is open.
                popup.isFocusable = true
                popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popup.contentView = root
                // The x offset is 52% of the toolbar width, so a 1000 px toolbar shifts the popup
                // 520 px right. The y offset of -120 px lifts it up over the toolbar's lower edge.
                popup.showAsDropDown(toolbar,(toolbar.width * 0.52).toInt() ,-120)


                // Once the popup is shown, the content's root view is the popup window's top view,
                // and its params are WindowManager.LayoutParams.
                val container = popup.contentView!!.rootView
                val wm = popup.contentView!!.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val p = container.layoutParams as WindowManager.LayoutParams
                // OR keeps the existing flags. A dimAmount of 0.5 half-darkens the screen behind,
                // and updateViewLayout applies the change.
                p.flags =  p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                p.dimAmount = 0.5f
                wm.updateViewLayout(container, p)
            }
        }

    }
}
