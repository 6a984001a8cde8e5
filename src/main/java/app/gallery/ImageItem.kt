package app.gallery

import java.io.Serializable

/**
 * An image the user picked for import. Built from an Album entry as ImageItem(path, uri, name);
 * equality is by value, so a rebuilt item matches the one already in a selection.
 */
data class ImageItem(
    val path: String,
    val uri: String,
    val name: String
) : Serializable
