/*
 * The activity reads a FolderRecord and a start page from its launching intent, loads the batch on
 * the IO dispatcher, and hands each bottom-menu button to a task object that receives the
 * activity. The view binding is built by hand and throws on the first required view it cannot
 * find. Results from edit screens refresh the current page and set changed. Once changed is set,
 * going back finishes the activity with the folder's lastModified value as the result.
 */
package lite.fast.scanner.pdf.reader.ui

import app.compat.CommonUtils
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import app.batch.BatchViewModel
import app.export.dialog.SaveOptionsDialog
import app.locale.LocaleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.binding.AppBarPanelBinding as ActivityBatchDetailBinding
import app.ui.binding.BottomMenuBinding
import app.ui.binding.ViewPagerBinding
import app.transition.arc.TransitionViewUtils
import util.setDebouncedClickListener
import util.setupToolbar
import app.batch.tasks.getBatchInformation
import app.batch.tasks.OcrDialogAction
import app.batch.tasks.OpenCroppingTask
import app.batch.tasks.OpenSignatureAction
import app.batch.tasks.ProcessBatchFile
import app.batch.tasks.ProcessCurrentItem
import app.batch.tasks.ShowDialogAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.batch2.BatchDetailAdapter2
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import lite.fast.scanner.room.database.Entities.FolderRecord
import lite.fast.scanner.room.database.Entities.FileRecord
import java.util.Objects

// Screen for editing the pages of a scanned batch, shown in a view pager
class BatchDetail : LocaleActivity() {

    companion object{
        /**
         * This is the start page index until onCreate reads the "Position" extra.
         */
        const val DEFAULT_POSITION = 0
    }
    /**
     * Koin resolves this lazily on first access; onCreate touches it so it exists before any task
     * runs.
     */
    val viewModel: BatchViewModel by viewModel()
    /**
     * Both launchers send their result to onEditResult. They must be registered in onCreate,
     * before the activity starts, and using them earlier throws because they are lateinit.
     */
    public lateinit var resultLauncher: ActivityResultLauncher<Intent>;
    public lateinit var editLauncher: ActivityResultLauncher<Intent>;
    var dialog: AlertDialog? = null

    var position = DEFAULT_POSITION
    /**
     * This is set by onEditResult and makes onBackPressed return a result instead of doing the
     * default back.
     */
    var changed = false
    /**
     * This placeholder is replaced in onCreate by the serialized extra, whose lastModified serves
     * as the batch id.
     */
    var folder = FolderRecord()


    /**
     * Share and edit handling both index this adapter by the pager's current item.
     */
    val adapter =BatchDetailAdapter2()


    // Inflates the layout and binds the included content and bottom menu views
    val binding: ActivityBatchDetailBinding by lazy {
        // Each missingId variable tracks the view being looked up at its level, so the throw
        // reached after a failed lookup names it. For example, if layoutCrop is absent,
        // bottomMissingId still holds R.id.layoutCrop when the throw after the bottom-menu block
        // runs.
        val view = layoutInflater.inflate(R.layout.activity_batch_detail, null, false)
        var missingId = R.id.actionBar
        val actionBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.actionBar)
        if (actionBar != null) {
            missingId = R.id.mainContent
            val mainContent = ViewBindings.findChildViewById<View>(view, R.id.mainContent)
            if (mainContent != null) {
                var contentMissingId = R.id.bottomMenu
                val bottomMenu = ViewBindings.findChildViewById<View>(mainContent, R.id.bottomMenu)
                if (bottomMenu != null) {
                    // The bottom menu root is passed twice because the binding takes both a root
                    // and a container view.
                    val bottomRoot = bottomMenu as ConstraintLayout
                    var bottomMissingId = R.id.layoutAddSignature
                    val layoutAddSignature =
                        ViewBindings.findChildViewById<TextView>(bottomMenu, R.id.layoutAddSignature)
                    if (layoutAddSignature != null) {
                        bottomMissingId = R.id.layoutCrop
                        val layoutCrop = ViewBindings.findChildViewById<TextView>(bottomMenu, R.id.layoutCrop)
                        if (layoutCrop != null) {
                            bottomMissingId = R.id.layoutDelete
                            val layoutDelete = ViewBindings.findChildViewById<TextView>(bottomMenu, R.id.layoutDelete)
                            if (layoutDelete != null) {
                                bottomMissingId = R.id.layoutOCR
                                val layoutOCR = ViewBindings.findChildViewById<TextView>(bottomMenu, R.id.layoutOCR)
                                if (layoutOCR != null) {
                                    bottomMissingId = R.id.layoutRotate
                                    val layoutRotate =
                                        ViewBindings.findChildViewById<TextView>(bottomMenu, R.id.layoutRotate)
                                    if (layoutRotate != null) {
                                        val bottomMenuBinding = BottomMenuBinding(
                                            bottomRoot, bottomRoot, layoutAddSignature, layoutCrop,
                                            layoutDelete, layoutOCR, layoutRotate
                                        )
                                        // Content lookups resume only after the bottom-menu
                                        // binding is complete.
                                        contentMissingId = R.id.lblCount
                                        val lblCount = ViewBindings.findChildViewById<TextView>(mainContent, R.id.lblCount)
                                        if (lblCount != null) {
                                            contentMissingId = R.id.pagerBatchDetail
                                            val pagerBatchDetail =
                                                ViewBindings.findChildViewById<ViewPager2>(mainContent, R.id.pagerBatchDetail)
                                            if (pagerBatchDetail != null) {
                                                val contentBinding = ViewPagerBinding(
                                                    mainContent as ConstraintLayout, bottomMenuBinding,
                                                    lblCount, pagerBatchDetail
                                                )
                                                // The toolbar is checked last, after the content
                                                // binding is built.
                                                missingId = R.id.toolbar
                                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                                if (toolbar != null) {
                                                    return@lazy ActivityBatchDetailBinding(
                                                        view as ConstraintLayout, actionBar, contentBinding, toolbar
                                                    )
                                                }
                                                // This is reached only when the toolbar is absent,
                                                // so missingId is R.id.toolbar.
                                                val resourceName = view.resources.getResourceName(missingId)
                                                throw NullPointerException("Missing required view with ID: $resourceName")
                                            }
                                        }
                                        // This is reached when lblCount or the pager is absent.
                                        val resourceName = mainContent.resources.getResourceName(contentMissingId)
                                        throw NullPointerException("Missing required view with ID: $resourceName")
                                    }
                                }
                            }
                        }
                    }
                    // This is reached when any of the five bottom-menu text views is absent.
                    val resourceName = bottomMenu.resources.getResourceName(bottomMissingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // This is reached when the bottom menu itself is absent, so contentMissingId still
                // holds R.id.bottomMenu.
                val resourceName = mainContent.resources.getResourceName(contentMissingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // This is reached when actionBar or mainContent is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * These lazies chain, so the first access to bindingBottom forces the full binding to inflate.
     */
    val bindingContent: ViewPagerBinding by lazy {
        binding.mainContent
    }

    val bindingBottom: BottomMenuBinding by lazy {
        bindingContent.bottomMenu
    }

    /**
     * Without changes, the default back leaves the result unset, so the caller gets
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if(changed){
            val id = folder.lastModified
            val intent = Intent()
            intent.putExtra("upperFolderId", id)
            setResult(RESULT_OK, intent)
            finish()
        }else{
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to binding, which runs the lazy inflation and its view checks.
        setContentView(binding.root)
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onEditResult(result.data) }
        editLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onEditResult(result.data) }
        Objects.requireNonNull(viewModel)
        setupToolbar("Editing")
        // The cast throws if the extra is absent or holds another type.
        folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderRecord
        position = intent.getIntExtra("Position", 0)
        val id = folder.lastModified
        // Batch information is loaded off the main thread, keyed by the folder's lastModified
        // value.
        launch(Dispatchers.IO) {
            getBatchInformation(this@BatchDetail,id)
        }

        // Each debounced tap builds a new task object around this activity and invokes it once.
        bindingBottom.layoutCrop.setDebouncedClickListener {
            val action = OpenCroppingTask(this)
            action.invoke()
        }

        bindingBottom.layoutRotate.setDebouncedClickListener {
            ProcessCurrentItem(this).invoke()
        }

        bindingBottom.layoutDelete.setDebouncedClickListener {
            ShowDialogAction(this).invoke()
        }

        bindingBottom.layoutAddSignature.setDebouncedClickListener {
            val action = OpenSignatureAction(this)
            action.invoke()
        }

        bindingBottom.layoutOCR.setDebouncedClickListener {
            val action = OcrDialogAction(this)
            action.invoke()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.batch_edit, menu)
        return true
    }

    /**
     * Any item other than share, including the toolbar's up button, goes through onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionShare) {
            // If there is no item at the pager's current index, the share tap does nothing.
            val options: FileRecord? = adapter.getItemCopy(bindingContent.pagerBatchDetail.currentItem)
            if (options != null) {
                // Saving is offered only when the page has both grayscale and autoCrop set;
                // otherwise a toast tells the user the images are still being processed.
                if (options.grayscale && options.autoCrop) {
                    // Any existing "SaveWindow" fragment is removed first, so only one save dialog
                    // with that tag is shown.
                    TransitionViewUtils.removeFragmentByTag(this, "SaveWindow")
                    // The chosen file type and quality are passed to ProcessBatchFile together
                    // with the page copy taken above.
                    val saveDialog = SaveOptionsDialog.newInstance { fileType, quality ->
                        ProcessBatchFile(this, options).invoke(fileType, quality)
                    }
                    saveDialog.show(supportFragmentManager, "SaveWindow")
                } else {
                    CommonUtils.showToast(
                        this, resources.getString(R.string.images_under_process)
                    )
                }
            }
        } else {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null intent is ignored, so changed is not set.
     */
    fun onEditResult(intent: Intent?) {

        intent?.let {
            adapter.refreshItem(bindingContent.pagerBatchDetail.currentItem)
            // The ViewPager2's first child is its internal RecyclerView, which is queried for the
            // current page's view holder.
            val view = ((bindingContent.pagerBatchDetail[0] as RecyclerView)
                .findViewHolderForAdapterPosition(bindingContent.pagerBatchDetail.currentItem))
            // The holder is null when that page is not laid out, so the bitmap is cleared by index
            // alone. Otherwise it is cleared through the holder.
            if (view == null) {
                adapter.clearBitmap(bindingContent.pagerBatchDetail.currentItem)
            } else {
                adapter.clearBitmapAt(bindingContent.pagerBatchDetail.currentItem, view)
            }
            changed = true
        }
    }
}
