/*
 * Checks the entered name against the parent folder in fragment.mainFolderId through the
 * fragment's view model. It then either shows the duplicate-name toast or stores the folder and
 * notifies HomeScreen. The lookup and insert run on the IO dispatcher inside the given scope, and
 * anything that touches views or the dialog is relaunched on Main.
 */
package app.export.dialog

import android.view.View
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.HomeScreen

/**
 * Reads the entered folder name and, off the main thread, either reports a duplicate name
 * or creates the folder and hands it to [HomeScreen].
 */
class CreateFolderAction(private val scope: CoroutineScope, private val fragment: CreateFolderFragment, private val view: View) {

    fun invokeSuspend() {
        // Read before the IO launch, while still on the calling thread; surrounding spaces are
        // dropped, so " a " and "a" count as the same name.
        val folderName = fragment.folderBinding().editFolderName.text.toString().trim()

        scope.launch(Dispatchers.IO) {
            // The branch runs once per emitted value, so a flow that emits twice acts twice.
            fragment.viewModel.haveSameName(fragment.mainFolderId, folderName).collect { sameName ->
                if (sameName) {
                    launch(Dispatchers.Main) {
                        val sameFolderNameToast = SameFolderNameToast(view, fragment, null) as suspend CoroutineScope.() -> Unit
                        sameFolderNameToast.invoke(this)
                    }

                } else {
                    // Called directly on the IO coroutine; the returned id goes to HomeScreen
                    // together with the call type stored in the arguments.
                    val folderId = fragment.viewModel.createFolder(folderName, fragment.mainFolderId)
                    Timber.d("Create Folder Id is $folderId")
                    val task = {
                        if (fragment.context != null) {
                            val args = fragment.arguments
                            if (args != null) {
                                try {
                                    (fragment.context as HomeScreen).createFolder(
                                        folderName,
                                        fragment.mainFolderId,
                                        folderId,
                                        args.getInt("FolderCreateCall")
                                    )
                                } catch (t: Throwable) {
                                    // Failures, including a context that is not a HomeScreen, are
                                    // only printed; the dismiss below still runs.
                                    t.printStackTrace()
                                }
                            }
                        }
                    }
                    // The HomeScreen update and the dismiss are posted to the main thread because
                    // they run from the IO collector.
                    launch(Dispatchers.Main) {
                        task()
                        fragment.dismiss()
                    }
                }
            }
        }
    }
}
