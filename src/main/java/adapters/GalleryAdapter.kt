/*
 * Shows one album's images as a grid of square thumbnails, loaded with Glide and centre-cropped to
 * the gallery_thumbnail_size dimension. Images that are in selection get a check mark and are
 * dimmed. Taps go to the GalleryListener: a tap on the cell goes to onClickPress and a tap on its
 * preview icon to onItemClick. The adapter does not redraw by itself when galleryListHashKey or
 * selection changes.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.Album
import app.gallery.ImageItem
import com.bumptech.glide.Glide
import listener.GalleryListener
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.CustomHashMap

/**
 * The gallery grid. It shows the first album of galleryListHashKey (GalleryMain puts only the open
 * album there); selection holds the picked images, matched by value.
 */
class GalleryAdapter(private val listener: GalleryListener) : RecyclerView.Adapter<GalleryAdapter.ItemHolder>() {

    var galleryListHashKey: CustomHashMap<String, ArrayList<Album>> = CustomHashMap()
    val selection = ArrayList<ImageItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gallery_grid_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // When the map holds no first entry, nothing is bound and the recycled holder keeps what
        // it showed before; getItemCount returns zero in that case.
        val album = galleryListHashKey.getValueAt(0)?.get(position) ?: return
        holder.bind(album, selection)
    }

    override fun getItemCount(): Int = galleryListHashKey.getValueAt(0)?.size ?: 0

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imgGallery)
        val checkMark: ImageView = view.findViewById(R.id.imgSelected)
        val preview: ImageView = view.findViewById(R.id.imgPreview)

        /** Shows the thumbnail and the check mark when album is in selection. */
        fun bind(album: Album, selection: ArrayList<ImageItem>) {
            val size = itemView.resources.getDimensionPixelSize(R.dimen.gallery_thumbnail_size)
            Glide.with(image).load(album.uri).override(size, size).centerCrop().into(image)
            val selected = selection.contains(ImageItem(album.path, album.uri, album.name))
            checkMark.visibility = if (selected) View.VISIBLE else View.GONE
            // Selected cells are drawn at 80% opacity; unselected ones are reset to full opacity,
            // so a recycled cell does not stay dimmed.
            itemView.alpha = if (selected) 0.8f else 1f
            // The position is read when the click happens, not when the cell is bound, so it stays
            // correct after items move. It can be NO_POSITION (-1) if the holder has just been
            // removed.
            itemView.setOnClickListener { listener.onClickPress(bindingAdapterPosition) }
            preview.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
        }
    }
}
