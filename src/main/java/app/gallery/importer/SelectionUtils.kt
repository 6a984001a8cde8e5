/*
 * Extension helpers for a folder list screen hosted by HomeScreen: they clean file names, load
 * folder contents, set the premium menu item and run a multi-select ActionMode. startSelectionMode
 * opens the mode, wires a select-all checkbox kept on the activity and sets the shared
 * FolderListAdapter.selectionMode flag. Ending the mode clears that flag and calls clearSelection,
 * which resets the items and then calls updateSelectionTitle. The functions that reach the
 * activity cast the fragment's context to HomeScreen, so they need that host.
 */
@file:JvmName("FragmentExtendedKt")

package app.gallery.importer

import androidx.appcompat.view.ActionMode
import app.batch2.FolderListAdapter
import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.util.TextFilters
import app.batch.SubFolderViewModel
import java.util.regex.Pattern

fun String.sanitizeFileName(): String {
    // Each of / \ * ? < > . | and a double quote becomes an underscore, so "a/b.pdf" gives
    // "a_b_pdf"; the dot is replaced too, so an extension does not survive.
    val regex = Pattern.compile("[/\\\\*?<>.|\"]")
    // The shared emoji pattern is initialised here but not applied to the name
    if (TextFilters.emojiPattern == null) {
        // Compiled only on the first call and kept on the shared TextFilters holder, so later
        // calls reuse the same Pattern.
        TextFilters.emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        )
    }
    val emojiPattern = TextFilters.emojiPattern!!
    val sanitized = regex.matcher(this).replaceAll("_")
    return sanitized
}

suspend fun SubFolders.loadFoldersAndUpdateMenu(
    adapter: FolderListAdapter?,
    searchQuery: String?,
    folderId: Long,
    subFolderViewModel: SubFolderViewModel
) {

    val allUserFolders =
        subFolderViewModel.repositoryDatabase.folderDao.getFoldersByPath("Folder")

    // A null query is passed as an empty string. collect suspends until the flow ends, so the menu
    // code below runs only after that.
    subFolderViewModel.getMainDocumentList(folderId, searchQuery.orEmpty())
        .collect(SearchResultCollector<Any>(adapter, searchQuery, allUserFolders))

    // Update menu visibility logic
    val homeScreen = context as HomeScreen
    // Skips the menu update until the activity reports its menu is ready, since menuMain is read
    // below.
    if (homeScreen.isMenuReady()) {
        // With the remote subscription flag off, the premium item is hidden in any folder.
        // Otherwise only the root folder (id 0) changes it, showing it only when the database is
        // not empty; other folders leave it as it was.
        if (!homeScreen.settings.remoteAdSettings.Subscription_Remote.show) {
            homeScreen.menuMain.findItem(R.id.action_premium).isVisible = false
        } else if (folderId == 0L) {
            homeScreen.menuMain.findItem(R.id.action_premium).isVisible =
                !subFolderViewModel.isDatabaseEmpty()
        }
    }
}

fun Fragment.startSelectionMode(
    adapter: FolderListAdapter?,
    folderSelectBottomMenu: ConstraintLayout,
    clickedItemPosition: Int
) {
    // The count is reset before the mode starts, so the first toggle below counts from zero.
    adapter?.selectedCount = 0
    (context as HomeScreen).apply {
        // Start ActionMode for selection
        if (!isFinishing) {
            getDelegate().startSupportActionMode(object : ActionMode.Callback {
                @SuppressLint("RestrictedApi")
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    if (!this@apply.isFinishing) {
                        bindingAppBar.toolbar.visibility = View.GONE
                        window.statusBarColor =
                            ContextCompat.getColor(this@apply, R.color.colorPrimary)
                    }
                    // Stored on the activity so updateSelectionTitle can set the title on this
                    // mode.
                    actionMode = mode
                    menuInflater.inflate(R.menu.select_menu, menu)
                    val checkMenuItem = menu.findItem(R.id.actionSelectAll)

                    val actionSelectAllView = checkMenuItem.actionView as ConstraintLayout
                    val selectAllCheckbox: CheckBox =
                        actionSelectAllView.findViewById(R.id.checkSelectAll)
                    val heading: TextView =
                        actionSelectAllView.findViewById(R.id.heading)
                    selectAllCheckbox.setOnClickListener(
                        SelectAllClickListener(
                            selectAllCheckbox,
                            adapter,
                            this@apply,
                            folderSelectBottomMenu,
                            heading,
                            this@startSelectionMode
                        )
                    )

                    this@apply.selectAllCheckBox = selectAllCheckbox
                    this@apply.selectAllText = heading
                    FolderListAdapter.selectionMode = true
                    // A position of -1 opens the mode with nothing selected; any other position is
                    // toggled at once.
                    if (clickedItemPosition != -1) {
                        adapter?.toggleSelection(clickedItemPosition)
                    }

                    // Check if all items are selected
                    this@apply.selectAllCheckBox?.isChecked =
                        adapter?.selectedCount != 0 && (adapter?.selectedCount == adapter?.fileCount)
                    // Example: 3 of 3 selected checks the box and shows the unselect label, while
                    // 1 of 3 leaves it unchecked with the select-all label. With 0 of 0 the box
                    // stays unchecked.
                    heading.text = if (adapter?.selectedCount == adapter?.fileCount) {
                        this@startSelectionMode.getString(R.string.UnSelect_All)
                    } else {
                        this@startSelectionMode.getString(R.string.selectAll)
                    }
                    adapter?.notifyDataSetChanged()
                    updateSelectionTitle(adapter, this@apply)
                    folderSelectBottomMenu.visibility = View.VISIBLE
                    folderSelectBottomMenu.isEnabled = false
                    return true
                }

                override fun onPrepareActionMode(
                    mode: ActionMode, menu: Menu
                ): Boolean {
                    // Returning false tells ActionMode that nothing changed, so the menu is not
                    // refreshed.
                    return false
                }

                override fun onActionItemClicked(
                    mode: ActionMode,
                    item: MenuItem
                ): Boolean {

                    Timber.d("select_all")
                    Timber.i("User click select all")
                    // Returning false leaves the click unhandled; select-all is driven by the
                    // checkbox listener set above.
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode) {
                    // Clears the static flag shared by every FolderListAdapter before the items
                    // are reset.
                    FolderListAdapter.selectionMode = false
                    adapter.clearSelection(this@apply)
                    if (!this@apply.isFinishing) {
                        bindingAppBar.toolbar.visibility = View.VISIBLE
                    }
                    folderSelectBottomMenu.visibility = View.GONE
                }
            })
        }
    }
}

/**
 * Resets the locked flag on every folder and batch item, redraws the list and zeroes the count. A
 * null adapter skips all of that, but the title is still refreshed.
 */
fun FolderListAdapter?.clearSelection(screen: HomeScreen) {
    if (this != null) {
        for (item in listOfItem) {
            if (item is FolderListAdapter.FolderItem) {
                item.item.locked = false
            }  else if (item is FolderListAdapter.BatchItem) {
                item.item.locked = false
            }
        }
        notifyDataSetChanged()
    }
    this?.selectedCount = 0
    updateSelectionTitle(this, screen)
}

// This function is used to update the ActionMode title based on selection count
fun updateSelectionTitle(
    adapter: FolderListAdapter?,
    screen: HomeScreen
) {
    val actionMode = screen.actionMode
    // Example: with 2 selected the title is the count, a space and the selected string. When no
    // mode is active nothing happens.
    actionMode?.title = "${adapter?.selectedCount} ${screen.getString(R.string.selected)}"
}
