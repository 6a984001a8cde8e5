/*
 * This is the callback that showSaveWindow gives the save dialog. Once a file type and quality are
 * picked, it starts two coroutines on the fragment: a progress display on the main dispatcher and
 * a batch job on IO. Image uses the sharing progress and SubFoldersShareBatchJob. Every other type
 * takes the PDF branch, with ShowCreatingPdfProgress and ShareQualityBatchJob. A null save list
 * starts nothing.
 */
package lite.fast.scanner.pdf.reader.Fragments

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.FileType
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import lite.fast.scanner.room.database.Entities.FolderRecord

class SortResultHandler(
    private val saveList: ArrayList<FolderRecord>?,
    private val fragment: SubFolders,
    private val screen: HomeScreen,
) : (FileType, QualityType) -> Unit {
    override fun invoke(fileType: FileType, quality: QualityType) {
        when (fileType) {
            FileType.Image -> {
                saveList?.also {
                    // The progress block and the batch job are separate launches with no ordering
                    // between them, so the job can begin before the progress view appears.
                    fragment.launch(
                        Dispatchers.Main, block = ShowSharingProgress(
                            fragment, screen, null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                    val list = ArrayList<File>()
                    val fileList = ArrayList<File>()

                    // The job receives the records, the fragment, an empty file list, the screen,
                    // and the chosen type and quality.
                    fragment.launch(
                        Dispatchers.IO, block = SubFoldersShareBatchJob(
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
                    fragment.launch(
                        Dispatchers.Main, block = ShowCreatingPdfProgress(
                            fragment, screen, null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                    // Only the quality goes to the PDF job; the file type is decided by this
                    // branch.
                    fragment.launch(
                        Dispatchers.IO, block = ShareQualityBatchJob(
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
