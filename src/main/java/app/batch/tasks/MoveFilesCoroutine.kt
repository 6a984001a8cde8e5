/*
 * Moves the selected batches into a new batch named from the app name and the formatted current
 * time. Nothing happens when selectedBatches is null. The repository call runs inside a flow moved
 * to the IO dispatcher, and its single Long result goes to MoveProgressCollector.
 */
package app.batch.tasks

import app.compat.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import lite.fast.scanner.pdf.reader.ui.MoveBatchFiles
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import java.util.Calendar
import kotlinx.coroutines.coroutineScope

suspend fun moveFilesCoroutine(files: MoveBatchFiles) = coroutineScope {
    val selectedBatches = files.selectedBatches ?: return@coroutineScope

    val viewModel = files.viewModel
    val name = buildString {
        append(files.getString(R.string.app_name))
        append(" ")
        append(CommonUtils.formatDateTime(Calendar.getInstance().timeInMillis))
    }
    val job = flow {
        emit(
            viewModel.repositoryDatabase.moveSelectedFilesToNewBatch(
                selectedBatches,
                name
            )
        )
    }

    // flowOn runs only the upstream repository call on IO, while collect stays in the caller's
    // context.
    job.flowOn(Dispatchers.IO)
        .collect(MoveProgressCollector(this, files))
}
