package lite.fast.scanner.pdf.reader.Fragments

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.FileType
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import app.model.FolderScanOptions

/**
 * Handles the save dialog's choice. FileType.Image exports images, and every other type is treated
 * as PDF. A null saveList does nothing.
 */
class SortResultHandler(
    private val saveList: ArrayList<FolderScanOptions>?,
    private val fragment: SubFolders,
    private val screen: HomeScreen,
) : (FileType, QualityType) -> Unit {
    override fun invoke(fileType: FileType, quality: QualityType) {
        when (fileType) {
            FileType.Image -> {
                saveList?.also {
                    // The Main progress job and the IO export job start independently, with no
                    // ordering between them.
                    fragment.launch(
                        Dispatchers.Main, block = ImageSaveCoroutine(
                            fragment, screen
                        )
                    )
                    val list = ArrayList<File>()
                    val fileList = ArrayList<File>()

                    fragment.launch(
                        Dispatchers.IO, block = ImageBatchCoroutine(
                            it,
                            fragment,
                            list,
                            screen,
                            fileType,
                            quality,
                        )
                    )
                }
            }
            else -> {
                // PDF format
                saveList?.also {
                    // Same split as for images: a Main job through PdfSaveCoroutine and the export
                    // through FileBatchCoroutine on IO.
                    fragment.launch(
                        Dispatchers.Main, block = PdfSaveCoroutine(
                            fragment, screen
                        )
                    )
                    fragment.launch(
                        Dispatchers.IO, block = FileBatchCoroutine(
                            it, fragment,
                            quality,
                            screen,
                        )
                    )
                }
            }
        }
    }
}
