package app.export.dialog

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the folder with the given id, hands it to the popup's selection callback
 * and closes the popup.
 */
internal class FolderCreateCoroutine(
    private val popup: MovePopup,
    private val folderId: Long,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reports true (move into it), as the popup's Move button does for a folder picked in the
     * list.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val folder = popup.serviceLazy.value.batchDao.getFolder(folderId)
        popup.onFolderSelected?.invoke(true, folder)
        popup.dismiss()
    }
}
