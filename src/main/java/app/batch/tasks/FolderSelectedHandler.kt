/*
 * Handles a folder picked in SubFolders. If the home screen is not finishing, it opens the
 * all-files screen for that folder when storage permission is already held. Otherwise it asks for
 * permission and passes the folder id to AskPermissionAction.
 */
package app.batch.tasks

import app.compat.FileUtils.Companion.getStoragePermissions
import app.compat.FileUtils.Companion.hasStoragePermission
import app.compat.IntentFactory.createIntent as startAllFilesActivity
import ads.AskPermission
import app.subfolders.AskPermissionAction
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen

class FolderSelectedHandler(private val homeScreen: HomeScreen) : Function1<SubFolders, Unit> {



    override fun invoke(folders: SubFolders) {

        if (homeScreen.isFinishing()) {
            return
        }

        // The cast throws if SubFolders is hosted by any other activity, and a null folderId makes
        // the call do nothing.
        val activity = folders.activity as HomeScreen
        val id = folders.folderId
        if (id != null) {
            val folderId = id.toInt()
            if (hasStoragePermission(activity)) {
                val intent = startAllFilesActivity(
                    activity, 2000, folderId.toLong(), false
                )
                // If allFilesLauncher is null, the intent is built but never launched.
                activity.allFilesLauncher?.launch(intent, null)
            } else {

                activity.AskPermission(
                    getStoragePermissions(activity),
                    null,
                    null,
                    AskPermissionAction(activity, folderId),
                )
            }
        }
    }
}
