/*
 * Shows a dialog that lists folders as move targets and returns the chosen one through
 * onFolderSelected. onViewCreated opens a loading dialog and queries folders on the IO dispatcher
 * inside the popup's own scope. It hands the result to FolderListCollector, which builds
 * folderAdapter and closes the loading dialog. The subtitle click reads adapter.folders at
 * selectedPosition, passes it with true and dismisses. The scope lives until onDestroy, which
 * dismisses any open loading dialog and cancels pending work.
 */
package app.export.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.batch2.FolderMoveAdapter
import lite.fast.scanner.room.database.Entities.FolderRecord
import app.ui.binding.CardListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.koin.android.ext.android.inject
import qd.RepositoryDatabase
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.AppUtils
import app.clicks.ClickHandler
import app.compat.FileUtils

class MovePopup : AppCompatDialogFragment(), CoroutineScope {

    /**
     * Owns every coroutine the popup launches; coroutineContext delegates here, so launch and
     * cancel() act on this scope.
     */
    private val mainScope: CoroutineScope = MainScope()
    val serviceLazy: Lazy<RepositoryDatabase> = inject<RepositoryDatabase>()
    var onFolderSelected: ((Boolean, FolderRecord) -> Unit)? = null
    @JvmField var folderAdapter: FolderMoveAdapter? = null
    lateinit var bindingMove: CardListBinding
    var loadingDialog: AlertDialog? = null

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Adds the fragment in a plain transaction. An exception from beginning or committing it is
     * printed and swallowed, so the popup just does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.move_window, container, false)
        // missingId is advanced before each lookup, so if any view is absent the exception names
        // the first one not found.
        var missingId = R.id.btnCancel
        val btnCancel = root.findViewById<TextView>(R.id.btnCancel)
        if (btnCancel != null) {
            missingId = R.id.btnSave
            val btnSave = root.findViewById<TextView>(R.id.btnSave)
            if (btnSave != null) {
                missingId = R.id.createFolder
                val createFolder = root.findViewById<ConstraintLayout>(R.id.createFolder)
                if (createFolder != null) {
                    missingId = R.id.lbl
                    val lbl = root.findViewById<TextView>(R.id.lbl)
                    if (lbl != null) {
                        missingId = R.id.lblHeading
                        val lblHeading = root.findViewById<TextView>(R.id.lblHeading)
                        if (lblHeading != null) {
                            missingId = R.id.recyclerFolder
                            val recyclerFolder = root.findViewById<RecyclerView>(R.id.recyclerFolder)
                            if (recyclerFolder != null) {
                                // The layout's root must be a CardView, otherwise this cast
                                // throws.
                                this.bindingMove = CardListBinding(
                                    root as CardView,
                                    btnCancel,
                                    btnSave,
                                    createFolder,
                                    lbl,
                                    lblHeading,
                                    recyclerFolder,
                                )
                                lblHeading.text = this.getString(R.string.moveTo)
                                this.bindingMove.subtitle.text = this.getString(R.string.move)
                                return this.bindingMove.root
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Closes a still-open loading dialog and cancels the scope, stopping a pending folder query or
     * lookup, before the fragment is torn down.
     */
    override fun onDestroy() {
        loadingDialog?.let { AppUtils.dismissDialog(it) }
        cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        FileUtils.setDialogLayout(this, 0.5)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.bindingMove.header.setOnClickListener {
            dismiss()
        }
        val activity = this.activity
        if (activity != null) {
            // The loading dialog is only created when the popup is attached to an activity. With
            // none, loadingDialog stays null and the later dismiss calls skip it.
            this.loadingDialog = AppUtils.showMessageDialog(activity, "Loading....")
        }

        launch(Dispatchers.Main) {
            try {
                // Folders are read on the IO dispatcher and shown on the main thread.
                flow {
                    // Missing arguments or a missing id key both give parentId 0.
                    val parentId = arguments?.getLong("id", 0L) ?: 0L
                    @Suppress("UNCHECKED_CAST")
                    val folders = serviceLazy.value.folderDao.getFoldersByTypeExcept(parentId, "Folder") as ArrayList<FolderRecord>
                    emit(folders)
                }.flowOn(Dispatchers.IO).collect(FolderListCollector(this@MovePopup, view))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in the query or the collector lands here, and the loading dialog is
                // still closed so it does not stay on screen.
                val dialog: AlertDialog? = this@MovePopup.loadingDialog
                if (dialog != null) {
                    AppUtils.dismissDialog(dialog)
                }
            }
        }

        this.bindingMove.subtitle.setOnClickListener {
            val adapter = folderAdapter
            // With no adapter yet or an empty list, the click dismisses without calling
            // onFolderSelected; otherwise selectedPosition must index into folders.
            if (adapter != null && adapter.folders.isNotEmpty()) {
                onFolderSelected?.invoke(true, adapter.folders[adapter.selectedPosition])
            }
            dismiss()
        }
        this.bindingMove.content.setOnClickListener {
            // The activity is only checked here, so the create dialog opens only while the popup
            // is attached.
            val hostActivity = this.activity ?: return@setOnClickListener
            // The create dialog (ClickHandler kind 4) reports the new folder to
            // SubFolders.onFolderResult, which looks it up in this popup's scope
            // (FolderCreateCoroutine), so the lookup is cancelled if the popup is destroyed first.
            ClickHandler(4, this@MovePopup).onClick(it)
        }
    }
}
