package app.batch.tasks

import app.batch.UpdateFileImageContinuation
import app.model.ScanOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun SingleProcessingScreen.updateFilePath(
    item: ScanOptions,
    imageFile: File,
    singleProcessingScreen: SingleProcessingScreen
) {
    coroutineScope {
        // flowOn runs this body on IO, while collect stays in the caller's context.
        flow<Boolean> {
            UpdateFileImageContinuation(scanViewModel, item, imageFile.absolutePath, pendingFilter)
        }.flowOn(Dispatchers.IO).collect {
            // FilePathUpdate is launched on Main, and coroutineScope waits for it to finish.
            launch(Dispatchers.Main) {
                app.batch.tasks.FilePathUpdate(item, imageFile)
            }
        }
    }
}
