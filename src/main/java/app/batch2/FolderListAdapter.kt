/*
 * Turns a flat list of FolderRecord rows into RecyclerView items: records tagged "Folder" become
 * FolderItems, records tagged "File" become BatchItems, and one EmptyItem header goes before the
 * first file. setItems must run before binding, since it fills listOfItem, resets the counts and
 * selection mode, and installs a span lookup on the shared GridLayoutManager. The manager's
 * spanCount picks list or grid layouts for each view type. Selection lives in each record's locked
 * flag and in the process-wide selectionMode, while removeItem and markHeaderBefore keep each
 * record's hidden end-of-section flag and stored position in step with the list.
 */
package app.batch2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.CommonUtils
import lite.fast.scanner.room.database.Entities.FolderRecord
import app.camera.capture.ViewPostTask
import app.pdflist.ActionClickListener
import app.pdflist.ItemClickListener
import app.ui.list.FileViewHolder
import app.ui.list.FolderViewHolder
import app.ui.list.HomeClickListener
import app.ui.list.HomeItemClickListener
import app.ui.list.HomeLongClickListener
import app.ui.list.ItemLongClickListener
import app.ui.list.ItemViewHolder
import app.ui.list.MenuClickListener
import app.ui.list.PopupClickListener
import app.listeners.DocumentListener
import lite.fast.scanner.pdf.reader.Utils.FolderItemType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import sizing.Sizable

class FolderListAdapter(val layoutManager: GridLayoutManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter rows in display order; each entry is a FolderItem, BatchItem or EmptyItem.
     */
    val listOfItem: ArrayList<Sizable> = ArrayList<Sizable>()
    /**
     * Changed only by toggleSelection, which adds or subtracts one as a file's locked flag flips.
     */
    var selectedCount: Int = 0
    /**
     * Filled from outside; during a search setItems looks up each file's group name here.
     */
    val allDocuments: ArrayList<FolderRecord> = ArrayList<FolderRecord>()
    var fileCount: Int = 0
    var folderCount: Int = 0

    /**
     * True when the last count in setItems or removeItem found no folders and no files, even if a
     * header row is still in the list.
     */
    val noItems: Boolean get() = fileCount == 0 && folderCount == 0
    var isSearchActive: Boolean = false

    /**
     * The view type depends on the item class and on spanCount: one column gives list layouts,
     * more columns give grid layouts, and any other item is the header.
     */
    override fun getItemViewType(position: Int): Int {
        val item = listOfItem.get(position)
        return if (item is FolderItem) {
            (if (layoutManager.spanCount == 1) FolderItemType.Folder else FolderItemType.GridFolder).itemType
        } else if (item is BatchItem) {
            (if (layoutManager.spanCount == 1) FolderItemType.Batch else FolderItemType.GridBatch).itemType
        } else {
            FolderItemType.Empty.itemType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // FileViewHolder is created only for the Batch and GridBatch types, which getItemViewType
        // gives to BatchItems.
        if (holder is FileViewHolder) {
            val listBatchItem = listOfItem[position] as BatchItem
            val batchViewHolder = holder
            val model = listBatchItem.item
            // The stored position, not the bind position, is what the click listeners below
            // receive.
            val pos = listBatchItem.position
            // parentPath is set in setItems: empty outside a search, which hides the label, and a
            // group name or "All Doc" during a search.
            if (batchViewHolder.folderNameText != null) {
                if (model.parentPath == "") batchViewHolder.folderNameText!!.visibility = View.GONE
                else batchViewHolder.folderNameText!!.visibility = View.VISIBLE
                batchViewHolder.folderNameText!!.text =
                    if (model.parentPath == "") "" else model.parentPath
            }
            val context = batchViewHolder.root.context
            // The host must be a HomeScreen; any other context throws ClassCastException here.
            val homeScreen = context as HomeScreen

            batchViewHolder.nameText.setText(model.mode)

            // hidden marks the last row of a section (see setItems), and such a row hides its
            // contentView.
            if (batchViewHolder.contentView != null) {
                batchViewHolder.contentView!!.visibility =
                    if (model.hidden) View.GONE else View.VISIBLE
            }

            //set image
            batchViewHolder.fileImage.post(ViewPostTask(batchViewHolder, model, 6))

            //set file count
            if (batchViewHolder.countText != null) {
                val fileCount = model.fileCount
                if (fileCount > 1) {
                    batchViewHolder.countText!!.text = fileCount.toString()
                } else {
                    batchViewHolder.countText!!.text = fileCount.toString()
                }
            }
            if (batchViewHolder.dateText != null) {
                batchViewHolder.dateText!!.setText(CommonUtils.formatDate(model.createdTime))
            }
            // selectionMode is a companion field, so every adapter instance reads the same value.
            if (selectionMode) {
                batchViewHolder.checkBox.visibility = View.VISIBLE
                // GONE, not INVISIBLE: the menu's word takes its bounds and goes with it.
                batchViewHolder.menuImage.visibility = View.GONE
            } else {
                batchViewHolder.checkBox.visibility = View.INVISIBLE
                batchViewHolder.menuImage.visibility = View.VISIBLE
            }
            // locked doubles as the selection flag: it drives the checkbox and the highlight
            // colour, and below it also hides the date and count.
            batchViewHolder.checkBox.isChecked = model.locked
            batchViewHolder.fileLayout.setBackgroundColor(
                ContextCompat.getColor(
                    batchViewHolder.root.context,
                    if (model.locked) R.color.highLight else R.color.white
                )
            )


            // INVISIBLE keeps the space of the date and count, so a selected row does not reflow.
            if (batchViewHolder.dateText != null) {
                batchViewHolder.dateText!!.visibility =
                    if (model.locked) View.INVISIBLE else View.VISIBLE
            }

            if (batchViewHolder.countText != null) {
                batchViewHolder.countText!!.visibility =
                    if (model.locked) View.INVISIBLE else View.VISIBLE
            }

            if (batchViewHolder.selectionCover != null) {
                batchViewHolder.selectionCover!!.setBackgroundColor(
                    ContextCompat.getColor(
                        batchViewHolder.root.context,
                        if (selectionMode) R.color.black_alpha else R.color.transparent
                    )
                )
            }

            // Click, long click and checkbox taps on a file row all go to HomeScreen listeners,
            // each carrying the record's stored position.
            batchViewHolder.fileLayout
                .setOnClickListener(HomeClickListener(homeScreen, pos))
            batchViewHolder.fileLayout
                .setOnLongClickListener(HomeLongClickListener(homeScreen, pos))
            batchViewHolder.checkBox
                .setOnClickListener(HomeItemClickListener(homeScreen, pos))
            batchViewHolder.menuImage.setOnClickListener(PopupClickListener(pos))
        } else if (holder is FolderViewHolder) {
            val listFolderItem = listOfItem[position] as FolderItem
            val folderViewHolder: FolderViewHolder = holder
            val model = listFolderItem.item
            val pos = listFolderItem.position

            folderViewHolder.nameText.setText(model.mode)
            val context = folderViewHolder.root.context
            // Folder rows report to the host through DocumentListener, so the context must
            // implement it.
            val documentListener = context as DocumentListener
            if (folderViewHolder.contentView != null) {
                folderViewHolder.contentView!!.visibility =
                    if (model.hidden) View.GONE else View.VISIBLE
            }
            // In selection mode folder rows are dimmed and disabled, so only file rows can be
            // picked there.
            if (selectionMode) {
                folderViewHolder.folderLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        folderViewHolder.root.context,
                        R.color.black_alpha
                    )
                )
                folderViewHolder.folderLayout.isEnabled = false
                folderViewHolder.menuImage.isEnabled = false
            } else {
                folderViewHolder.folderLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        folderViewHolder.root.context,
                        R.color.white
                    )
                )
                folderViewHolder.folderLayout.isEnabled = true
                folderViewHolder.menuImage.isEnabled = true
            }
            folderViewHolder.checkBox.isChecked = model.locked
            folderViewHolder.folderLayout
                .setOnClickListener(ActionClickListener(documentListener, pos, 1))
            folderViewHolder.folderLayout
                .setOnLongClickListener(ItemLongClickListener(documentListener, pos))
            folderViewHolder.checkBox
                .setOnClickListener(ItemClickListener(documentListener, pos, 2))
            folderViewHolder.menuImage.setOnClickListener(MenuClickListener(pos))
        } else {
            // Any holder that is neither a file nor a folder holder belongs to the header row.
            val listEmptyItem = listOfItem.get(position) as EmptyItem
            val itemViewHolder = holder as ItemViewHolder
            val pos = listEmptyItem.position

            // The header's contentView is hidden in a three-column grid, and also when its stored
            // position is 0, meaning the first record was a file with no folder before it.
            itemViewHolder.contentView.setVisibility(if ((itemViewHolder.spanCount == 3 || pos == 0)) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Each view type maps to its own layout; any unlisted type falls back to the header layout,
     * whose holder keeps the current spanCount.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflatedView: View?
        return if (viewType == FolderItemType.Folder.itemType) {
            inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.folder_item, parent, false)
            FolderViewHolder(inflatedView)
        } else if (viewType == FolderItemType.GridFolder.itemType) {
            inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.folder_grid_item, parent, false)
            FolderViewHolder(inflatedView)
        } else if (viewType == FolderItemType.Batch.itemType) {
            inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.batch_dashboard_item, parent, false)
            FileViewHolder(inflatedView)
        } else if (viewType == FolderItemType.GridBatch.itemType) {
            inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.batch_dashboard_grid_item, parent, false)
            FileViewHolder(inflatedView)
        } else {
            inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_item, parent, false)
            ItemViewHolder(inflatedView, layoutManager.spanCount)
        }
    }

    /**
     * Rebuilds every row from the given records in order and leaves selection mode.
     */
    fun setItems(list: ArrayList<FolderRecord>) {
        listOfItem.clear()
        selectionMode = false
        // The counts are rebuilt below; a search or sort reuses this adapter.
        fileCount = 0
        folderCount = 0
        // Ensures a single header, placed just before the first File record.
        var isOnlyOneHeaderNeeded = true

        for ((index, model) in list.withIndex()) {
            val nextPosition = index + 1
            // A folder directly followed by a file is the last folder, so it is flagged hidden;
            // records whose folderName is neither "Folder" nor "File" add no row.
            if (model!!.folderName == "Folder") {
                val nextModelName: String? = list.getOrNull(nextPosition)?.folderName
                if (list.size > nextPosition && nextModelName == "File") {
                    model.hidden = true
                }
                // A folder's stored position is its index in the record list.
                listOfItem.add(FolderItem(model, index))
                folderCount++
            } else if (model.folderName == "File") {
                if (isOnlyOneHeaderNeeded) {
                    listOfItem.add(EmptyItem(true, index))
                    isOnlyOneHeaderNeeded = false
                }
                // Only a file that is the last record in the list ends the file section and is
                // flagged hidden.
                fileCount++
                if (nextPosition == list.size) {
                    model.hidden = true
                }
                // During a search the group name defaults to "All Doc" and becomes the mode of the
                // last allDocuments entry whose lastModified equals this record's size; for
                // example, size 7 matched by an entry with mode "Work" gives "Work".
                var data = ""
                if (isSearchActive) {
                    data = "All Doc"
                    for (documents in allDocuments) {
                        Timber.d("searchFolderName running")
                        if (documents.lastModified == model.size) data =
                            documents.mode
                    }
                }
                model.parentPath = data
                // nextPosition is the record index plus one: when every folder precedes the files,
                // the single header shifts files by one, so for records [Folder, Folder, File] the
                // file gets 3, its adapter position.
                listOfItem.add(BatchItem(model, nextPosition))
                Timber.d("groupId:" + model.size + " and groupName:" + model.parentPath)
            }
        }
        // The lookup is replaced on each call: while the grid has more than one column a header
        // takes 3 spans, and every other row takes 1.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (layoutManager.spanCount != 1) {
                    if (listOfItem[position] is EmptyItem) {
                        return 3
                    }
                }
                return 1
            }
        })
        // Full refresh, since the rows may change in number and order.
        notifyDataSetChanged()
    }

    /**
     * If the item at adapterPosition ends its section, the flag passes to the item before it;
     * removeItem calls this before deleting that row.
     */
    fun markHeaderBefore(adapterPosition: Int) {
        val item: Sizable = listOfItem.get(adapterPosition)
        // the previous item of the same kind becomes the last one of its section
        if (item is FolderItem) {
            if (!item.item.hidden) return
            if (adapterPosition == 0) return
            val listFolderItem = listOfItem[adapterPosition - 1] as FolderItem
            listFolderItem.item.hidden = (true)
        } else if (item is BatchItem) {
            if (!item.item.hidden) return
            if (adapterPosition == 0) return
            // A file right after the header has no file before it, so nothing is flagged.
            if (listOfItem[adapterPosition - 1] !is BatchItem) return
            val listBatchItem = listOfItem[adapterPosition - 1] as BatchItem
            listBatchItem.item.hidden = (true)
        }
    }

    /**
     * Returns the record behind a folder or file row, or null for the header.
     */
    fun getDocumentAt(specificPosition: Int): FolderRecord? {
        val item: Sizable = listOfItem[specificPosition]
        if (item is BatchItem) {
            return item.item
        } else if (item is FolderItem) {
            return item.item
        }
        return null
    }

    /**
     * Collects each locked record in display order and stamps it with its adapter index in
     * sortOrder; the header counts toward that index, so with rows [Folder, Header, File] a locked
     * file gets 2.
     */
    fun getSelectedDocuments(): ArrayList<FolderRecord?> {
        val selectedDocuments = ArrayList<FolderRecord?>()
        var index = 0
        for (item in listOfItem) {
            if (item is FolderItem) {
                val model: FolderRecord = item.item
                if (model.locked) {
                    model.sortOrder = index
                    selectedDocuments.add(model)
                }
            } else if (item is BatchItem) {
                val model: FolderRecord = item.item
                if (model.locked) {
                    model.sortOrder = index
                    selectedDocuments.add(model)
                }
            }
            index++
        }
        return selectedDocuments
    }

    /**
     * Deletes one row and passes its end-of-section flag on, then renumbers the rows and recounts
     * folders and files.
     */
    fun removeItem(adapterPosition: Int, hasHeader: Boolean) {
        //hand the end-of-section flag over to the previous item
        markHeaderBefore(adapterPosition)

        //remove the item
        listOfItem.removeAt(adapterPosition)
        // If one row would remain and hasHeader is false, the list is emptied; for example,
        // removing the file from [Header, File] leaves only the header, which is then dropped too.
        if (listOfItem.size == 1 && !hasHeader) {
            listOfItem.clear()
            notifyDataSetChanged()
        } else {
            //replacing the item using items index
            fileCount = 0
            folderCount = 0
            // Stored positions become adapter indices here, where setItems gave files their record
            // index plus one.
            for ((index, item) in listOfItem.withIndex()) {
                if (item is FolderItem) {
                    listOfItem[index] = FolderItem(item.item, index)
                    folderCount++
                } else if (item is BatchItem) {
                    listOfItem[index] = BatchItem(item.item, index)
                    fileCount++
                }
                notifyItemChanged(index)
            }
            notifyItemRangeRemoved(adapterPosition, 1)
            val lastItem = listOfItem.size
            notifyItemRangeChanged(adapterPosition, lastItem)
        }
    }

    override fun getItemCount(): Int {
        return listOfItem.size
    }

    /**
     * Only file rows toggle their locked flag; for any other row the call just rebinds it.
     */
    fun toggleSelection(pos: Int) {
        val item: Sizable = listOfItem.get(pos)
        if (item is BatchItem) {
            val it: FolderRecord = item.item
            if (it.locked) {
                --selectedCount
                it.locked = false
            } else {
                ++selectedCount
                it.locked = true
            }
        }
        // Rebinding lets the checkbox, the highlight and the date and count visibility follow the
        // new locked state.
        notifyItemRangeChanged(pos, 1)
    }

    /**
     * Empty means no rows at all, or a single row whose size() reports the header type.
     */
    val isEmpty: Boolean
        get() {
            if (listOfItem.size == 1) {
                return listOfItem[0].size() == FolderItemType.Empty.itemType
            } else {
                return listOfItem.size == 0
            }
        }

    companion object {
        /**
         * Shared by every adapter in the process; setItems resets it to false, and binding reads
         * it for checkboxes, menus and dimming.
         */
        var selectionMode: Boolean = false
    }

    /**
     * size() returns a view-type code, not a measure; isEmpty reads it to spot the header.
     */
    inner class FolderItem(val item: FolderRecord, var position: Int) : Sizable() {
        override fun size(): Int {
            return FolderItemType.Folder.itemType
        }
    }

    /**
     * position is the value handed to the file row's click listeners, and removeItem renumbers it.
     */
    inner class BatchItem(val item: FolderRecord, var position: Int) : Sizable() {
        override fun size(): Int {
            return FolderItemType.Batch.itemType
        }
    }

    inner class EmptyItem(hasHeader: Boolean, var position: Int) : Sizable() {
        override fun size(): Int {
            return FolderItemType.Empty.itemType
        }
    }
}
