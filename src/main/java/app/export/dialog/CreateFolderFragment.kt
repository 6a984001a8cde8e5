package app.export.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModel
import app.batch.HomeScreenModel
import timber.log.Timber
import app.ui.base.BaseViewModelFragment
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.CreateFolderCall
import lite.fast.scanner.pdf.reader.databinding.FolderWindowItemBinding
import lite.fast.scanner.room.database.Entities.FolderRecord
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.hideKeyboard
import app.gallery.importer.sanitizeFileName
import app.clicks.ClickHandler

/**
 * Fragment for creating or renaming a folder. Uses ViewBinding and lazy-initialized ViewModel.
 */
class CreateFolderFragment : BaseViewModelFragment<HomeScreenModel, FolderWindowItemBinding>() {

    // ───────────────────────────────── State ─────────────────────────────────
    /** The ID of the parent folder where the new one will be created. */
    internal var mainFolderId: Long = 0L
    /** The folder record for renaming. If not initialized, we're creating a new folder. */
    lateinit var groupInformation: FolderRecord
    /** Reference to the name input field. */
    @JvmField var nameEditText: EditText? = null

    // ──────────────────────────── Companion ──────────────────────────────────
    companion object {
        /**
         * Factory to create a new instance with optional [CreateFolderCall] and rename position.
         */
        fun newInstance(
            model: FolderRecord,
            folderCallType: CreateFolderCall = CreateFolderCall.FromFragment,
            position: Int = 0
        ): CreateFolderFragment {
            // These argument keys must match the ones read in onViewCreated and by
            // CreateFolderAction, which reads "FolderCreateCall" when it reports the new folder.
            val fragment = CreateFolderFragment()
            val args = Bundle()
            args.putInt("FolderCreateCall", folderCallType.value)
            args.putInt("RenamePosition", position)
            args.putSerializable("folderModel", model)
            fragment.arguments = args
            return fragment
        }
    }

    // ───────────────────────────── Properties ───────────────────────────────

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FolderWindowItemBinding =
        FolderWindowItemBinding::inflate

    override fun getViewModelProvider(): ViewModel? = viewModel

    override fun getHorizontalInset(): Double = 0.0
    override fun getVerticalInset(): Double = 0.85

    /**
     * Lazy ViewModel, shared with parent activity to retain scoped data.
     */
    val viewModel: HomeScreenModel by sharedViewModel()

    /** Gives [CreateFolderAction] access to the binding. */
    fun folderBinding(): FolderWindowItemBinding = binding

    /** The folder being renamed, or null when the dialog creates a folder (read by ClickHandler). */
    val folderRecord: FolderRecord?
        get() = if (this::groupInformation.isInitialized) groupInformation else null

    /** Save in create mode: duplicate-name check, then the new folder (CreateFolderAction). */
    fun createFolder(view: View) {
        CreateFolderAction(this, this, view).invokeSuspend()
    }

    /** Save in rename mode: duplicate-name check, then the new name (RenameGroupCoroutine). */
    suspend fun renameGroup(view: View) {
        RenameGroupCoroutine(this, view).invoke(this)
    }

    // ────────────────────────── UI Lifecycle Hooks ────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Objects.requireNonNull(viewModel)
        val args = arguments
        this.fragmentArgs = args

        if (args != null) {
            args.getInt("FolderCreateCall")
            // A serialized folder record puts the dialog into rename mode. Without one, the parent
            // ID comes from "Main_Folder_Id" and the dialog creates a folder.
            if (args.getSerializable("folderModel") != null) {
                groupInformation = args.getSerializable("folderModel") as FolderRecord
            } else if (this.fragmentArgs != null) {
                mainFolderId = args.getLong("Main_Folder_Id")
                // Runs on the IO dispatcher so the UI setup below is not blocked.
                launch(Dispatchers.IO) {
                    CreateFolderValuesCoroutine(this@CreateFolderFragment).invoke(this)
                }
            }
        }

        var title = getString(R.string.action_create_folder)
        var actionButton = getString(R.string.createLabel)

        // groupInformation is only set from the arguments above, so its initialization is what
        // tells rename from create.
        if (this::groupInformation.isInitialized) {
            title = getString(R.string.rename)
            actionButton = getString(R.string.save)
        }

        binding.lblHeading.setText(title)
        binding.btnSave.text = actionButton
        binding.editFolderName.requestFocus()

        nameEditText = binding.editFolderName

        if (this::groupInformation.isInitialized) {
            binding.editFolderName.setText(groupInformation.mode.sanitizeFileName().trim())
            binding.editFolderName.setSelection((binding.editFolderName.length() - 1).coerceAtLeast(0))
        }

        // Selects the whole prefilled name, so the first keystroke replaces it.
        binding.editFolderName.selectAll()

        binding.btnCancel.setOnClickListener { dismiss() }

        // Each tap starts a new action that reads the current text. A repeated tap runs the
        // duplicate check and creation again.
        binding.btnSave.setOnClickListener(ClickHandler(3, this))
    }

    override fun onDestroyView() {
        Timber.d("Destroy Create Folder")
        // The keyboard is also hidden in onStop, because the dialog can stop without its view
        // being destroyed.
        nameEditText?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onStop() {
        Timber.d("Stop Create Folder")
        nameEditText?.hideKeyboard()
        super.onStop()
    }
}
