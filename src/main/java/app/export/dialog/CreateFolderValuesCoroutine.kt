/*
 * Picks a default name for a new folder that does not clash with any folder of the same name under
 * the owner's mainFolderId, then puts it in the dialog's name field with all text selected. The
 * database checks run in the caller's suspend context, and only the view update is launched on
 * Main in the given scope.
 */
package app.export.dialog

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**@suppress */
class CreateFolderValuesCoroutine(private val owner: CreateFolderFragment) {

    suspend operator fun invoke(launcherScope: CoroutineScope) {

        var newFolderName = owner.getString(R.string.folder_new)
        var incrementVal = 1

        // Ensure the folder name doesn't already exist
        while (owner.viewModel.repositoryDatabase.folderFoundSameName(owner.mainFolderId,newFolderName)) {

            Timber.d("Loop Running $newFolderName")
            // With base name N, this tries N, then "N (1)", "N (2)" and so on until no folder with
            // that name is found.
            newFolderName = "${owner.getString(R.string.folder_new)} (${incrementVal})"
            incrementVal++

        }

        // Set text and focus on the EditText field
        launcherScope.launch(Dispatchers.Main) {

            // Skips the view update once the hosting activity is finishing.
            if (owner.requireActivity().isFinishing) return@launch

            owner.binding.editFolderName.setText(newFolderName)
            val text = owner.binding.editFolderName.text
            if (text != null) {
                val textLength = text.length
                owner.binding.editFolderName.setSelection(textLength)
                owner.binding.editFolderName.selectAll()
            }

        }
    }
}
