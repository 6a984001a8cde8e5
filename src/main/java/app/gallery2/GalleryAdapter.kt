/*
 * Shows each Album in listImages as one zoomable photo in a RecyclerView. onCreateViewHolder
 * inflates the item layout and wraps its PhotoView in a binding that GalleryViewHolder keeps.
 * onBindViewHolder then reads the album at the holder's position and loads its uri through Glide.
 * listImages is public and mutable, so callers fill it and must notify the adapter themselves.
 */
package app.gallery2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.gallery.Album
import app.ui.binding.PhotoViewerBinding
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listImages = ArrayList<Album>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates image_item and binds its single PhotoView by hand
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
        // findChildViewById returns null when the layout lacks imgGallery, so a broken layout
        // fails here with the resource name rather than later during binding.
        val photo = ViewBindings.findChildViewById<PhotoView>(view, R.id.imgGallery)
        if (photo == null) {
            val resourceName = view.resources.getResourceName(R.id.imgGallery)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the inflated root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val binding = PhotoViewerBinding(view as ConstraintLayout, photo)
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GalleryViewHolder

        // Indexes by the holder's adapterPosition rather than the position argument passed in.
        val item = listImages[viewHolder.adapterPosition]
        val context = viewHolder.binding.root.context as Activity

        // Posting defers the Glide request to the PhotoView's message queue, so it starts after
        // the current message finishes instead of during binding.
        viewHolder.binding.photo.post {
            Glide.with(viewHolder.binding.photo)
                .load(item.uri)
                .override(361, 361)
                .into(viewHolder.binding.photo)
        }

    }

    override fun getItemCount(): Int {
        return listImages.size
    }

    /**
     * Returns the album at a raw index, and an out-of-range index throws IndexOutOfBoundsException
     * from ArrayList.
     */
    fun getItem(position: Int): Album {
        return run {
            listImages[position]
        }
    }


    internal inner class GalleryViewHolder(
        val binding: PhotoViewerBinding
    ) :
        RecyclerView.ViewHolder(binding.root)
}
