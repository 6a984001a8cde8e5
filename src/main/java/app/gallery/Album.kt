package app.gallery

import java.io.Serializable

/**
 * One device image as the gallery lists it: MediaStore id, title, file path and content URI (as a
 * string, so albums can travel in a Bundle). An album is an ArrayList of these.
 */
data class Album(
    val id: Long,
    val name: String,
    val path: String,
    val uri: String
) : Serializable
