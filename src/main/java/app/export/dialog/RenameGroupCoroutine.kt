package app.export.dialog

import android.view.View
import app.batch.tasks.FolderRenameCallback
import app.compat.CommonUtils.showToast
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.CreateFolderCall
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**@suppress */
class RenameGroupCoroutine(private val owner:CreateFolderFragment,private val view:View,) {

    suspend operator fun invoke(launcherScope: CoroutineScope) {
        // Get and trim the folder name
        val enteredName = view.let {
            // Trimmed so leading or trailing spaces can't make a taken name look new.
            owner.binding.editFolderName.text.toString().trim() // Get the folder name
        }

        // Run the name lookup on the IO dispatcher
        launcherScope.launch(Dispatchers.IO) {
            // Check if the name already exists in the database
            owner.viewModel.haveSameName(owner.groupInformation.size, enteredName).collect { nameExists ->

                if (nameExists) {
                    // This collector runs on IO, so view work is posted to Main. The dialog stays
                    // open with focus on the field so the name can be edited, and the clash is
                    // reported with the create path's toast (RenameGroupNameToast).
                    launch(Dispatchers.Main) {
                        owner.binding.editFolderName.requestFocus() // Request focus on the name EditText field
                        (RenameGroupNameToast(view, owner, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                    }
                } else {
                    // Apply the new name and save it to the database
                    owner.groupInformation.mode = enteredName // Set the new folder name
                    // The name is set on groupInformation before saving, so the screens notified
                    // below receive the updated object.
                    val updateResult = owner.viewModel.updateFolderName(owner.groupInformation) // Update group information
                    Timber.d("Group Name Updated $updateResult")

                    // Notify the screen that opened the dialog
                    launch(Dispatchers.Main) {
                        // The dialog is dismissed at the end of this block, on the main thread. The
                        // context check skips notifying once the fragment has been detached.
                        if (owner.context != null) {
                            val arguments = owner.arguments
                            if (arguments != null) {
                                // A failed cast, when the host isn't the type the call type
                                // implies, is printed, not thrown. An unknown call type notifies
                                // nobody.
                                runCatching {
                                    val callType = arguments.getInt("FolderCreateCall")
                                    if (callType == CreateFolderCall.FromFragment.value) {
                                        val screen = owner.context as HomeScreen
                                        val groupInformation = owner.groupInformation
                                        val position = arguments.getInt("RenamePosition")
                                        screen.handleFolder(FolderRenameCallback(screen, groupInformation, position))
                                    } else if (callType == CreateFolderCall.FromActivity.value) {
                                        val screen = owner.context as BatchScreen
                                        val groupInformation = owner.groupInformation
                                        showToast(screen, screen.getString(R.string.name_updated))
                                        // The group's order is passed as the adapter position to
                                        // refresh.
                                        screen.adapter?.notifyItemChanged(groupInformation.sortOrder)
                                    }
                                }.exceptionOrNull()?.printStackTrace()
                            }
                        }
                        // Close the dialog
                        owner.dismiss()
                    }
                }
            }
        }
    }

}
