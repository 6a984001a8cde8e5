/*
 * Opens a popup menu for the tapped row and passes its stored position to MenuActionCallback; the
 * view must belong to an AllPdfScreen.
 */
package app.pdflist

import android.view.View
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen
import app.util.PopupMenuUtil

class PositionClickListener(val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context as AllPdfScreen

        PopupMenuUtil.showPopupMenu(
            view,
            MenuActionCallback(context, position)
        )
    }

}
