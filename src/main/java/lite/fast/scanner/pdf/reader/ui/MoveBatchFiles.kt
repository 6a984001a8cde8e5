/*
 * Lets the user pick the document that the pages passed in the starting intent should move into,
 * or create a new one from the menu. RefreshBatchListTask fills the list on the IO dispatcher,
 * first with an empty query and then with each search text. Tapping a row hands its id to
 * MoveFilesToBatch, while the create item shows a progress dialog and runs moveFilesCoroutine.
 * updateMoveFiles closes that dialog, returns RESULT_OK and finishes. All of this work runs in the
 * activity's own coroutine scope.
 */
package lite.fast.scanner.pdf.reader.ui

import app.batch2.BatchDashboardAdapter
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerScreenBinding as ActivityMoveBatchFilesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lite.fast.scanner.room.database.Entities.FileRecord
import lite.fast.scanner.room.database.Entities.FolderRecord
import app.locale.LocaleActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.batch.tasks.MoveFilesToBatch
import app.batch.tasks.moveFilesCoroutine
import app.batch.tasks.RefreshBatchListTask
import util.setupToolbar
import utils.AppUtils
import app.batch.BatchViewModel

class MoveBatchFiles: LocaleActivity() {

    var adapter: BatchDashboardAdapter? = null
    val viewModel: BatchViewModel by viewModel()
    /**
     * Filled from the intent in onCreate, so reading it before that throws.
     */
    lateinit var selectedBatches: ArrayList<FileRecord>
    /**
     * Set only by the create menu item, which is why updateMoveFiles dismisses it through a null
     * check.
     */
    var progressDialog: AlertDialog? = null
    /**
     * Replaced by the intent extra in onCreate, and its lastModified value is what updateMoveFiles
     * returns.
     */
    var folderRecord: FolderRecord = FolderRecord()
    private val binding: ActivityMoveBatchFilesBinding by lazy { ActivityMoveBatchFilesBinding.inflate(layoutInflater) }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        // Reading the delegate creates the view model now rather than on first use.
        viewModel
        setupToolbar(getString(R.string.select_path))
        // Both extras are required: if one is missing or has another type, the cast throws.
        selectedBatches = intent.getSerializableExtra("Selected_Batch_File") as ArrayList<FileRecord>
        if (selectedBatches.size == 0)
            finish()
        folderRecord = intent.getSerializableExtra("FolderINFORAMATION") as FolderRecord
        // A tapped document receives the selected pages.
        adapter = BatchDashboardAdapter { batchId: Long -> launch(Dispatchers.IO) { MoveFilesToBatch.run(this, this@MoveBatchFiles, batchId) } }
        binding.mainContent.reyclerBatchs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.mainContent.reyclerBatchs.adapter = adapter
        // Uses the same task as the search box, here with an empty query.
        launch(Dispatchers.IO) { RefreshBatchListTask.run(this, this@MoveBatchFiles, "") }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.move_option_menu, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        // The list is queried again on every keystroke; submitting only drops the focus.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                launch(Dispatchers.IO) { RefreshBatchListTask.run(this, this@MoveBatchFiles, newText) }
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_create_batch -> {
                // progressDialog is assigned before the launch so that updateMoveFiles can find it
                // and dismiss it.
                progressDialog = AppUtils.showMessageDialog(this, getString(R.string.moving_batch))
                launch(Dispatchers.IO) { moveFilesCoroutine(this@MoveBatchFiles) }
            }

            // Nothing to do here, because the SearchView set up in onCreateOptionsMenu handles its
            // own text.
            R.id.action_search -> {

            }

            else -> {
                // Any other item, including the toolbar's up arrow, leaves the screen.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called on the main thread once the pages are moved (into a tapped document or a new one):
     * the progress dialog closes and the document screen gets RESULT_OK so it reloads its pages.
     */
    fun updateMoveFiles(result: Any?) {
        progressDialog?.let { AppUtils.dismissDialog(it) }
        val intent = Intent()
        // The result carries folderRecord.lastModified under the key upperFolderId.
        intent.putExtra("upperFolderId", folderRecord.lastModified)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // Cancelling the activity's scope stops any move or list refresh still running on IO when
        // the screen goes away.
        cancel()
        super.onDestroy()
    }
}
