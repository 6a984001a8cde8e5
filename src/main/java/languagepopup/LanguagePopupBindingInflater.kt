/*
 * Inflates the language popup layout and binds its four required child views into one binding
 * object, throwing with the resource name of the first view that cannot be found. It implements a
 * plain three-argument function type, so it can be handed over wherever an inflater lambda is
 * expected.
 */
package languagepopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ListWithTextBinding as LanguagePopupBinding
import android.widget.TextView
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

object LanguagePopupBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LanguagePopupBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): LanguagePopupBinding {
    // Always inflates without attaching so that the root returned here is the popup's own view,
    // not the parent; attaching is done by hand just below.
    val view = inflater.inflate(R.layout.language_popup, parent, false)
    if (attachToParent) {
      // With attachToParent true and a null parent, the non-null assertion throws before any
      // lookup runs.
      parent!!.addView(view)
    }
    // Each id is recorded before its lookup so a missing view can be reported by name.
    var id = R.id.appFilterList
    val appFilterList = ViewBindings.findChildViewById<View>(view, R.id.appFilterList) as RecyclerView?
    if (appFilterList != null) {
      id = R.id.btnCancel
      val btnCancel = ViewBindings.findChildViewById<View>(view, R.id.btnCancel) as TextView?
      if (btnCancel != null) {
        id = R.id.btnSave
        val btnSave = ViewBindings.findChildViewById<View>(view, R.id.btnSave) as TextView?
        if (btnSave != null) {
          id = R.id.lblHeading
          val lblHeading = ViewBindings.findChildViewById<View>(view, R.id.lblHeading) as TextView?
          if (lblHeading != null) {
            // The root must be a ConstraintLayout; any other root type fails this cast with a
            // ClassCastException.
            return LanguagePopupBinding(view as ConstraintLayout, appFilterList, btnCancel, btnSave, lblHeading)
          }
        }
      }
    }
    // id holds the last id tried, which is the first one missing: if btnSave is absent, id was set
    // to R.id.btnSave just before its lookup, so the message names btnSave.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
