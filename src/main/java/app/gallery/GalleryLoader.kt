package app.gallery

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import java.io.File
import util.CustomHashMap

/**
 * Reads the device images for the gallery screen. The result maps "All Photos" (every image) and
 * then each folder name to its images, in the order of sortOrder.
 */
object GalleryLoader {

    const val ALL_PHOTOS = "All Photos"

    /**
     * projection must hold _id, _data and title (AlbumViewModel's ImageProjection); selection and
     * sortOrder go to the MediaStore query as they are. Rows whose file path is missing are left out.
     */
    @JvmStatic
    fun loadAlbums(
        context: Context,
        projection: Array<String>,
        selection: String?,
        sortOrder: String?
    ): CustomHashMap<String, ArrayList<Album>> {
        val albums = CustomHashMap<String, ArrayList<Album>>()
        val all = ArrayList<Album>()
        albums[ALL_PHOTOS] = all
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(uri, projection, selection, null, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataColumn) ?: continue
                val id = cursor.getLong(idColumn)
                val file = File(path)
                val name = cursor.getString(titleColumn) ?: file.nameWithoutExtension
                val image = Album(id, name, path, ContentUris.withAppendedId(uri, id).toString())
                all.add(image)
                val folder = file.parentFile?.name ?: continue
                albums.getOrPut(folder) { ArrayList() }.add(image)
            }
        }
        return albums
    }
}
