/*
 * Chooses the output file for a quality save and hands the work to QualityImageSaveTask on
 * Dispatchers.IO, together with the slider's current progress.
 */
package app.batch.tasks

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen
import lite.fast.scanner.room.database.Entities.FileRecord
import utils.AppUtils
import java.io.File

internal class SingleFileSaveJob(private val screen: SingleProcessingScreen) {
    suspend fun invoke() {
        val sliderValue = screen.binding.qualitySlider.progress
        val recordInfo = screen.intent.getSerializableExtra("FileInformation")
        // The cast throws when the FileInformation extra is absent or is not a FileRecord.
        val fileDetail = recordInfo as FileRecord
        // A batch image is overwritten at its record's label path; any other image gets a new file
        // from createOriginalImageFile with a .jpeg suffix.
        val fileToWrite = if (screen.intent.getBooleanExtra("IsFromBatch", false)) {
            File(fileDetail.label)
        } else {
            AppUtils.createOriginalImageFile(screen, ".jpeg")
        }
        Timber.d(fileToWrite.absolutePath)
        // The task is started through screen.launch, so invoke returns without waiting for the
        // save.
        screen.launch(Dispatchers.IO,
            block = QualityImageSaveTask(screen, fileToWrite, sliderValue, fileDetail, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
