package app.batch.tasks

import app.compat.FileCopier
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen
import utils.AppUtils

suspend fun CoroutineScope.copyImageContinuation( screen: SingleProcessingScreen, image:File) {

    // Step 1: Create target file
    val file = AppUtils.createEditImageFile(screen, ".jpeg")
    // The copy's source is the controller's current imagePath, not image. image is only handed on
    // to the path saving.
    val source = File(screen.imageController!!.imagePath)

    // Step 2: Copy physical file
    FileCopier.copyFile(source, file)

    // Step 3: Save paths on background thread
    launch(Dispatchers.IO) {
        // The new copy goes in as the image parameter and the original as file, so imagePath gets
        // the copy's path.
        saveEditedPathContinuation(screen, file, image)
    }


}
