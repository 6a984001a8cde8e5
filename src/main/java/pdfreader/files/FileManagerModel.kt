/*
 * Holds the PDF file list for observers and fills it by running QueryPdfFilesTask on the IO
 * dispatcher, then sets the result on the main thread. Coroutines run under viewModelJob, which
 * onCleared cancels, so queries still pending stop there. toContentUri builds a FileProvider URI
 * for each file the query task finds.
 */
package pdfreader.files

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext
import lite.fast.scanner.pdf.pdfreader.model.PdfFiles

class FileManagerViewModel(val fileManagerRepository: FileManagerRepository) : ViewModel(), CoroutineScope {

    private val viewModelJob = Job()
    override val coroutineContext: CoroutineContext
        get() = viewModelJob + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    var pdfFiles = MutableLiveData<ArrayList<PdfFiles>>()

    fun getAllPdfFiles() {
        launch(Dispatchers.Main) {
            pdfFiles.setValue(withContext(Dispatchers.IO) {
                QueryPdfFilesTask(this@FileManagerViewModel).query()
            })
        }
    }

    fun toContentUri(file: File): Uri {
        return FileProvider.getUriForFile(fileManagerRepository.context, "${fileManagerRepository.context.packageName}.myProvider", file)
    }
}
