package album

import app.gallery.Album
import util.CustomHashMap

/**
 * Receives the album picked in AlbumSheet, as a map holding just that album (name -> images).
 */
interface AlbumListener {
    fun onAlbumSelected(albums: CustomHashMap<String, ArrayList<Album>>)
}
