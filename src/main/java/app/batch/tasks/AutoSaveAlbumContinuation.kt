/*
 * When the AUTO_SAVE_ALBUM preference is true (default false), wraps the one image in a
 * single-element list and passes it to saveImagesToGallery.
 */
package app.batch.tasks

import java.io.File
import java.util.ArrayList
import app.gallery.importer.saveImagesToGallery
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun autoSaveAlbumContinuation(screen: SingleProcessingScreen, image: File) {

      if (  screen.repository.repository.preferences.getBoolean(   "AUTO_SAVE_ALBUM", false)) {

        val imagesList: ArrayList<File> = ArrayList()
        imagesList.add(image)
        saveImagesToGallery(screen,imagesList)
    }
}
