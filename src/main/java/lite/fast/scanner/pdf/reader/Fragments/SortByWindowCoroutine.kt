package lite.fast.scanner.pdf.reader.Fragments

import kotlinx.coroutines.CoroutineScope

import loaders.loadFoldersAndUpdateMenu

class SortByWindowCoroutine(private val folders: SubFolders) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val s = folders
        // Fails when the folder view binding isn't set yet
        s.bindingSubFolder
        val adapter = s.folderAdapter
        val folderId = s.folderId

        // folderId!! throws when folderId is null, before any loading starts.
        loadFoldersAndUpdateMenu(s, adapter, "", folderId!!.toLong(), folders.getFolderViewModel())
    }
}
