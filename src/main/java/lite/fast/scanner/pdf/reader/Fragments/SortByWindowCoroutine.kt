/*
 * Reloads the folder list for the fragment's current folder, passing its adapter, view model and
 * an empty string.
 */
package lite.fast.scanner.pdf.reader.Fragments

import kotlinx.coroutines.CoroutineScope

import app.gallery.importer.loadFoldersAndUpdateMenu

class SortByWindowCoroutine(private val folders: SubFolders) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val s = folders
        // Fails when the folder view binding isn't set yet
        s.bindingSubFolder
        val adapter = s.folderAdapter
        val folderId = s.folderId

        // folderId!! throws when no folder id is set, and toLong throws unless the id parses as a
        // Long.
        s.loadFoldersAndUpdateMenu(adapter, "", folderId!!.toLong(), folders.folderViewModel)
    }
}
