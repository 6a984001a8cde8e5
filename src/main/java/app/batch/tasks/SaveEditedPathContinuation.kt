package app.batch.tasks

import java.io.File
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun saveEditedPathContinuation( screen: SingleProcessingScreen,image: File, file:File) {

    // Save new path in screen model
    screen.imageController!!.imagePath = image.getAbsolutePath()
    screen.imageController!!.pathImageEditing = file.getAbsolutePath()

    // This is set before updateImage so the stored row already has the processing marked complete.
    screen.imageController!!.processingComplete = true

    // Persist the updated image, then clear the processing flag
    screen.filterViewModel
        .databaseRepository
        .imageController
        .updateImage( screen.imageController!!)
    // This runs only after updateImage returns. If that call throws, the processing flag stays
    // set.
    screen.filterViewModel
        .databaseRepository.imageController
        .deleteProcessed(false)

}
