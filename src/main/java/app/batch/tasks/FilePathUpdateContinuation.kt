/*
 * Saves a new image path and rotation for a file record, then updates the screen. updateFileImage
 * runs upstream on IO via flowOn, and each emitted value launches a FilePathUpdate job on the main
 * thread. coroutineScope holds this call until all of them finish.
 */
package app.batch.tasks

import lite.fast.scanner.room.database.Entities.FileRecord
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun SingleProcessingScreen.updateFilePath(
    item: FileRecord,
    imageFile: File,
    singleProcessingScreen: SingleProcessingScreen
) {
    coroutineScope {
        scanViewModel.updateFileImage(item, imageFile.absolutePath, rotation)
        .flowOn(Dispatchers.IO).collect {
            launch(Dispatchers.Main,
                block = app.batch.tasks.FilePathUpdate(item, imageFile, singleProcessingScreen, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
