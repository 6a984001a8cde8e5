/*
 * Shows a bottom sheet that lists photo albums from a map of album name to photo list, with a
 * check on the row whose name matches the selected album. onCreateView reads the selected name and
 * the map from the arguments, inflates the layout and builds the binding by hand. onViewCreated
 * then finds a listener if none was given and sets up the list. Tapping a row passes that one
 * album to the listener and closes the sheet.
 */
package album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.FragmentAlbumSheetBinding
import app.gallery.Album
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.CustomHashMap

/**
 * The framework re-creates a shown sheet (after a rotation) through the constructor without
 * arguments; the gallery's own fragment then takes the pick again (onViewCreated).
 */
class AlbumSheet(var listener: AlbumListener? = null) : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Used when the arguments carry no name; each row's key is compared with it to set the check.
     */
    var selectedAlbum = "All Photos"
    /**
     * Row order comes from getKeyAt, so the map's key order is the display order.
     */
    var albums = CustomHashMap<String, ArrayList<Album>>()
    /**
     * Set in onCreateView, which the framework runs before onViewCreated reads it.
     */
    lateinit var bindingAlbumSheet: FragmentAlbumSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without arguments both defaults stay. A missing or wrongly typed map fails the cast, so
        // the stack trace is printed and the empty map stays, which gives a list with no rows.
        arguments?.let { selectedAlbum = it.getString("SelectedAlbum", "All Photos"); kotlin.runCatching { it.getSerializable("LinkedHashMap") as CustomHashMap<String, ArrayList<Album>> }.onSuccess { albums = it }.onFailure { it.printStackTrace() } }
        inflater.inflate(R.layout.fragment_album_sheet, container, false).also {
            // Each required child view must exist, otherwise report the first missing id
            val headingLayout = it.findViewById<ConstraintLayout>(R.id.headingLayout)
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.headingLayout)))
            val imgCross = it.findViewById<ImageView>(R.id.imgCross)
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.imgCross)))
            val lblHeading = it.findViewById<TextView>(R.id.lblHeading)
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.lblHeading)))
            val recyclerAlbums = it.findViewById<RecyclerView>(R.id.recyclerAlbums)
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.recyclerAlbums)))
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            it as ConstraintLayout
            bindingAlbumSheet = FragmentAlbumSheetBinding(
                it, headingLayout, imgCross, lblHeading, recyclerAlbums)
            // This returns from onCreateView itself, so the value of the also block is never used.
            return it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A listener is looked up only when none came through the constructor. If the host
        // activity is not a GalleryScreen, it stays null, and a row tap then only dismisses the
        // sheet.
        if (listener == null) (activity as? GalleryScreen)?.withGalleryMain { this@AlbumSheet.listener = this }
        bindingAlbumSheet.recyclerAlbums.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = AlbumAdapter()
            bindingAlbumSheet.imgCross.setOnClickListener(ActionClickListener(this, 4))
        }
    }

    inner class AlbumAdapter: RecyclerView.Adapter<AlbumViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder = AlbumViewHolder(LayoutInflater.from(parent.context), parent)
        /**
         * When no key is found at this position, binding is skipped, but the divider is still set
         * below.
         */
        override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) { holder.apply { albums.getKeyAt(position)?.let { keyName ->
            checkBox.isChecked = keyName == selectedAlbum
            // The first photo's path is the thumbnail, so each album list needs at least one
            // entry.
            albums.getValue(keyName).let { album ->
                Glide.with(thumbnail).load(album[0].path).override(thumbnailSize, thumbnailSize)?.into(thumbnail)
                    .also { albumSize.text = album.size.toString() }
                    .also { albumName.text = keyName }
                // The picked album goes to the listener as a one-entry map, then the sheet closes.
                itemView.setOnClickListener { listener?.onAlbumSelected(CustomHashMap<String, ArrayList<Album>>().apply { put(keyName, album) }); dismiss() }
            }
        } ?: Unit
            // Only the last row hides its divider; with three albums, position 2 hides it.
            if (position == albums.size - 1) divider.visibility = View.GONE else divider.visibility = View.VISIBLE
        }
    }
        override fun getItemCount(): Int = albums.size
    }

    inner class AlbumViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.album_item_bottom_sheet, parent, false)) {
        val thumbnail: ImageView = itemView.findViewById(R.id.imgAlbumPhoto)
        val albumName: TextView = itemView.findViewById(R.id.lblAlbumName)
        val albumSize: TextView = itemView.findViewById(R.id.lblAlbumSize)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.radioButton)
        /**
         * The dimension is truncated to whole pixels and used as both the width and height of the
         * Glide resize.
         */
        val thumbnailSize = itemView.resources.getDimension(R.dimen._70sdp).toInt()
        val divider: View = itemView.findViewById(R.id.view)
    }
}
