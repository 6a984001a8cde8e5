/*
 * Hands the screen's selectedList to SelectedImageImporter.saveSelectedImagesToCache on
 * Dispatchers.IO and suspends the caller until that returns.
 */
package app.gallery

import app.gallery.importer.SelectedImageImporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen

suspend fun GallerySaveCoroutine(galleryScreen: GalleryScreen) {
    val mutableList = galleryScreen.galleryViewModel.selectedList
    withContext(
        Dispatchers.IO
    ) { SelectedImageImporter(galleryScreen, mutableList).saveSelectedImagesToCache(this) }
}
