/*
 * Routes clicks from several screens through one listener. The id given at construction picks a
 * branch, and ref is cast to the object that branch acts on. The branches dismiss sheets and
 * dialogs, rerun OCR with a picked language, hide the handles of signature clipart, validate a
 * name and create or rename a folder, or open the folder-creation dialog from the move popup.
 */
package app.clicks

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.compat.CommonUtils
import app.compat.FileUtils
import analytics.logEvent
import app.export.dialog.CreateFolderFragment
import app.export.dialog.MovePopup
import app.export.dialog.SaveOptionsDialog
import app.ocr.BottomSheetFragment
import app.ocr.LanguageSelectedAction
import com.pelveno.bitmapencrypt.ui.OCRScreen
import com.pelveno.bitmapencrypt.ui.SignatureEditing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.CreateFolderCall
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.hideKeyboard

// Shared click listener; id selects which action runs on ref.
class `ClickHandler`(
    val id: Int,
    val ref: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If ref is not the type a branch expects, the cast throws ClassCastException. Any id
        // other than 0 to 4 is treated as the save-options dialog.
        when (id) {
            0 -> {
                (ref as ShareMoreBottomSheet).dismiss()
            }
            1 -> {
                (ref as BottomSheetFragment).apply {
                    val screen = context as OCRScreen
                    // The lambda runs once a language is picked in the popup.
                    FileUtils.showOcrPopup(screen) { language ->
                        run {
                            // The chosen language becomes the screen's OCR language and the page
                            // is recognised again with it; the sheet then closes.
                            screen.selectedLanguage = language
                            screen.recognizeText(screen.bitmap)
                            dismiss()
                        }
                    }
                }
            }
            2 -> {
                (ref as SignatureEditing).apply {
                    // map is used only for its side effect: each clipart view's five handles are
                    // hidden, and any null handle is skipped.
                    clipartViews.map { createdImageView ->
                        createdImageView.deleteButton?.visibility = View.INVISIBLE
                        createdImageView.rotateButton?.visibility = View.INVISIBLE
                        createdImageView.moveButton?.visibility = View.INVISIBLE
                        createdImageView.scaleButton?.visibility = View.INVISIBLE
                        createdImageView.imageButton?.visibility = View.INVISIBLE
                    }
                }
            }
            3 -> {
                (ref as CreateFolderFragment).apply {
                    binding.editFolderName.hideKeyboard()
                    // A null folderRecord means a new folder is created; otherwise the record's
                    // folder is renamed.
                    folderRecord.let {
                        if (it == null) {
                            // This is logged before the name is checked, so a blank attempt is
                            // logged too.
                            CommonUtils.logMessage("NewFolderCreated", "User Created New Folder")

                            // The name is trimmed first, so "   " counts as empty and only shows
                            // the toast.
                            if (binding.editFolderName.text.toString().trim().isEmpty())
                                Toast.makeText(
                                    v.context,
                                    getString(R.string.emptyFolderName), Toast.LENGTH_SHORT
                                )
                                    .show()
                            else
                                launch(Dispatchers.Main) {
                                    createFolder(v)
                                }
                        } else {
                            if (binding.editFolderName.text.toString().trim().isEmpty())
                                Toast.makeText(
                                    v.context,
                                    getString(R.string.emptyFolderName), Toast.LENGTH_SHORT
                                )
                                    .show()
                            else
                                launch(Dispatchers.Main) {
                                    renameGroup(v)
                                }
                        }
                    }
                }
            }
            4 -> {
                (ref as MovePopup).apply {
                    // Any host other than BatchScreen is cast to HomeScreen, so a host of a third
                    // type throws.
                    val screen = if (activity is BatchScreen)
                        activity as BatchScreen
                    else activity as HomeScreen
                    logEvent(screen, "CreateNewFolder")
                    val newFragment = CreateFolderFragment()

                    // The new dialog is told it was opened from the move window and is given
                    // folder id 0L.
                    val args = Bundle()
                    args.putInt(
                        "FolderCreateCall",
                        CreateFolderCall.FromMoveWindow.value
                    )
                    args.putLong("Main_Folder_Id", 0L)
                    newFragment.arguments = args
                    newFragment.show(requireActivity().supportFragmentManager, "CreateNewFolder")
                }
            }
            else -> {
                (ref as SaveOptionsDialog).apply {
                    dismiss()
                }

            }
        }
    }
}
