package app.gallery

import app.compat.x0
import app.gallery.importer.SelectedImageImporter
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import app.eventloop.m0

/**
 * Imports the gallery screen's currently selected images through SelectedImageImporter.
 */
suspend fun GallerySaveCoroutine(galleryScreen: GalleryScreen) {
    val mutableList = galleryScreen.galleryViewModel.selectedImages
    x0.i(
        m0.b,
        SelectedImageImporter(galleryScreen, mutableList, null)
    )
}
