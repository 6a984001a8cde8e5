/*
 * Runs after a folder or file is renamed. If the home screen is still open, it shows a
 * confirmation toast, puts the renamed record into the fragment's list and redraws that row. It
 * then ends the action mode and removes the "CreateNewFolder" fragment.
 */
package app.batch.tasks

import app.compat.CommonUtils
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import lite.fast.scanner.room.database.Entities.FolderRecord
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.transition.arc.TransitionViewUtils

class FolderRenameCallback(private val screen: HomeScreen, private val updateModel: FolderRecord, private val position: Int) : (SubFolders) -> Unit {
    override fun invoke(it: SubFolders) {
        if (!screen.isFinishing) {
            val updateModelDocument = updateModel
            val position = position
            (it.context as HomeScreen).run {


                // Checked again on the attached activity, which need not be the same object as
                // screen.
                if (!isFinishing) {
                    it.context?.let { context ->
                        val text = it.getString(R.string.name_updated)
                        CommonUtils.showToast(context, text)

                    }
                    (it.folderAdapter)?.let { adapter ->
                        val oldItem = adapter.listOfItem[position]
                        // A type other than "Folder" or "File" keeps the old item, but the row is
                        // still redrawn.
                        if (updateModelDocument.folderName == "Folder") {
                            // The new item is built with the same position, so the row keeps its
                            // place and only its content changes.
                            adapter.listOfItem[position] = adapter.FolderItem(updateModelDocument, position)
                        } else if (updateModelDocument.folderName == "File") {
                            adapter.listOfItem[position] = adapter.BatchItem(updateModelDocument, position)
                        }
                        adapter.notifyItemRangeChanged(position, 1)
                    }


                    actionMode?.finish()
                    TransitionViewUtils.removeFragmentByTag(this, "CreateNewFolder")
                }
            }
        }
    }
}
