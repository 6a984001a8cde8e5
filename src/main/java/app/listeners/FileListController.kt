package app.listeners

import app.util.MenuAction
import kotlinx.coroutines.Job

/**
 * What the home screen asks of the folder list it shows (SubFolders registers itself as
 * HomeScreen.folderListener on each resume).
 */
interface FileListController {
    fun onAddFolderClick()
    fun onSearchQueryChanged(newText: String)
    fun toggleLayoutManager(selectLayout: (String) -> Unit)
    fun showSortDialog()
    fun openCamera(isMainFolderCall: Boolean)
    fun startFolderLoad(resultBatchPath: Long, longSlide: Boolean): Job
    fun onClearSelection()
}
