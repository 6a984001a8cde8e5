/*
 * Lists the selected ImageItems as thumbnails, each with a cross that removes it from the
 * selection. selectionModel is the backing list. onBindViewHolder loads each item's uri through
 * Glide and wires the cross to three steps in order: drop the item, notify the RecyclerView, then
 * call SelectionListener.onImageRemoved so the owner can update its own state. Adding items to
 * selectionModel is left to callers, who must also notify the adapter.
 */
package app.gallery2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.gallery.ImageItem
import app.ui.binding.SelectedImageItemBinding
import com.bumptech.glide.Glide
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class SelectedImagesAdapter(val listener: SelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selectionModel = ArrayList<ImageItem>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates selected_image_item and binds its views by hand, reporting the first missing one
        val view = LayoutInflater.from(parent.context).inflate(R.layout.selected_image_item, parent, false)
        // missingId tracks the lookup in progress, so the exception names the first absent view in
        // the order imageView5, img, imgCross.
        var missingId = R.id.imageView5
        val imageView5 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView5)
        if (imageView5 != null) {
            missingId = R.id.img
            val img = ViewBindings.findChildViewById<ImageView>(view, R.id.img)
            if (img != null) {
                missingId = R.id.imgCross
                val imgCross = ViewBindings.findChildViewById<ImageView>(view, R.id.imgCross)
                if (imgCross != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    val layout = view as RelativeLayout
                    val binding = SelectedImageItemBinding(layout, imageView5, img, imgCross)
                    return SelectedViewHolder(binding)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectedViewHolder
        val item = selectionModel[viewHolder.adapterPosition]

        val context = viewHolder.binding.root.context as Activity
        // Both override sizes come from the _80sdp dimension, so thumbnails are requested square;
        // getDimension gives pixels as a float, which toInt truncates.
        Glide.with(viewHolder.binding.img)
            .load(item.uri)
            .override(
                context.resources.getDimension(R.dimen._80sdp).toInt(),
                context.resources.getDimension(R.dimen._80sdp).toInt()
            )
            .into(viewHolder.binding.img)

        val cross = viewHolder.binding.imgCross

        // The click handler captures the item, not the bound position, so it still finds the right
        // row after earlier removals. For example, in [A, B, C] with B removed, tapping C's cross
        // finds index 1 and notifies removal at 1.
        cross.setOnClickListener {
            // indexOf and remove both match by equals, so with duplicate entries the first equal
            // item is the one removed.
            val pos = selectionModel.indexOf(item)
            // An item already gone from the list returns here, so it is neither notified nor
            // reported to the listener twice.
            if (pos < 0) return@setOnClickListener
            selectionModel.remove(item)
            notifyItemRemoved(pos)

            // The listener runs after selectionModel and the RecyclerView are updated, so the
            // owner sees the shortened list.
            listener.onImageRemoved(item)
        }
    }

    override fun getItemCount(): Int {
        return selectionModel.size
    }

    internal inner class SelectedViewHolder(val binding: SelectedImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The owner implements this to react to removals made from inside the adapter.
     */
    public interface SelectionListener{
          fun onImageRemoved(item: ImageItem)
    }
}
