/*
 * Gathers the files under a folder and either offers them for saving or reports that the folder is
 * empty. ShareItemsCoroutine runs the query in the caller's context. It then hands the resulting
 * list to ShareItemsDisplayCoroutine on the main dispatcher, which picks the window or a toast.
 */
package app.subfolders

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.room.database.Entities.FolderRecord

class ShareItemsCoroutine(
    private val folders: SubFolders,
    private val item: FolderRecord
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The record's lastModified value serves as the parent key for the file lookup.
        val scanOptionsList = folders.folderViewModel.getAllFileInParent(item.lastModified)
        scope.launch(Dispatchers.Main) {
            ShareItemsDisplayCoroutine(scanOptionsList, folders).display()
        }
    }
}

class ShareItemsDisplayCoroutine(
    private val list: ArrayList<FolderRecord>,
    private val folders: SubFolders
) {
    fun display() {
        // A list of size 0 shows a short toast instead of the save window.
        if (list.size > 0) {
            folders.showSaveWindow(list)
        } else {
            Toast.makeText(folders.requireContext(), "Folder is Empty", Toast.LENGTH_SHORT).show()
        }
    }
}
