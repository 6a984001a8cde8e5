package app.batch.tasks

import java.io.File
import java.util.ArrayList
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun autoSaveAlbumContinuation(screen: SingleProcessingScreen, image: File) {

      // When the preference is missing it counts as false, so nothing is saved.
      if (  screen.repository.preferences.holder.prefs.getBoolean(   "AUTO_SAVE_ALBUM", false)) {

        val imagesList: ArrayList<File?> = ArrayList()
        imagesList.add(image)
        // The single image is wrapped in a list for saveImagesToGallery.
        saveImagesToGallery(screen,imagesList)
    }
}
