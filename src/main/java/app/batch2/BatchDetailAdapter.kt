/*
 * A RecyclerView adapter for a batch of pages. Its first entry is a camera tile, which is a
 * placeholder FileRecord marked by flashEnabled, and one ImageListItem per page follows it.
 * setItems rebuilds the whole list. Selection lives on each FileRecord's enabled flag, and
 * toggleSelection, clearSelection and selectAllItems keep selectedCount in step with those flags.
 * onCreateViewHolder builds a BatchItemViewHolder over batch_detail_item. onBindViewHolder shows
 * either the camera button or the page image, its number, its checkbox and its click listeners,
 * all of which report to the hosting context as a BatchEventListener.
 */
package app.batch2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import lite.fast.scanner.room.database.Entities.FileRecord
import app.ui.binding.BatchDetailBinding
import app.ui.list.ActionClickListener
import app.ui.list.BatchItemViewHolder
import app.ui.list.SelectLongClickListener
import app.util.ClickHandler
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import sizing.Sizable
import java.util.ArrayList

class BatchDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Sizable entries, but every accessor here casts them to ImageListItem. After setItems
     * has run, index 0 is the camera tile.
     */
    val items = ArrayList<Sizable>()
    /**
     * The number of entries whose enabled flag is set. It stays correct only when every change to
     * those flags goes through this adapter's methods.
     */
    var selectedCount = 0

    companion object {
        /**
         * This flag lives in the companion object, so all adapter instances share one value.
         */
        var isSelectionMode = false
    }


    /**
     * Rebinds the page image each time a page view comes back on screen. The camera tile at
     * position 0 is skipped because it has no page image.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BatchItemViewHolder && holder.bindingAdapterPosition != 0) {
            holder.bindImage((items[holder.bindingAdapterPosition] as ImageListItem).item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<FileRecord>) {
        this.items.clear()
        // The first entry is the camera tile
        this.items.add(ImageListItem(FileRecord().apply { flashEnabled = true }, 0))
        // Records are wrapped in order, so record i ends up at list index i + 1. For example, the
        // third record (i = 2) sits at index 3.
        items.forEachIndexed { index, item ->
            this.items.add(ImageListItem(item, index + 1))
        }

        // A full refresh is used because the whole list has been replaced.
        notifyDataSetChanged()
    }

    /**
     * Returns every page record after the camera tile, whether or not its enabled flag is set.
     */
    fun getSelectedItems(): ArrayList<FileRecord> {
        val items = ArrayList<FileRecord>()
        this.items.forEachIndexed { index, element ->
            if (index != 0 && element is ImageListItem) {
                items.add(element.item)
            }
        }
        return items
    }

    /**
     * Returns the records whose enabled flag is set. It also writes each entry's list index into
     * quality, whether the entry is checked or not; for example, the second page ends up with
     * quality 2. The camera tile gets quality 0 and is returned only if its own enabled flag is
     * set.
     */
    fun getCheckedItems(): ArrayList<FileRecord> {
        val items = ArrayList<FileRecord>()
        this.items.forEachIndexed { index, element ->
            if (element is ImageListItem) {
                if (element.item.enabled) {
                    element.item.quality = index
                    items.add(element.item)
                }
                element.item.quality = index
                this.items[index] = element
            }
        }
        return items
    }

    /**
     * Flips the enabled flag of the entry at position and moves selectedCount by one in the same
     * direction. It then redraws only this holder's selection state instead of notifying the
     * adapter.
     */
    fun toggleSelection(holder: BatchItemViewHolder, position: Int) {
        val data = items[position]
        if (data is ImageListItem) {
            val item = data.item
            if (item.enabled) {
                selectedCount -= 1
                item.enabled = false
            } else {
                selectedCount += 1
                item.enabled = true
            }
        }
        holder.bindSelection((items[position] as ImageListItem).item)
    }

    /**
     * Clears the enabled flag on every entry, the camera tile included, resets the counter to zero
     * and refreshes all rows.
     */
    fun clearSelection() {
        items.forEach {
            if (it is ImageListItem) {
                it.item.enabled = false
            }
        }
        selectedCount = 0
        notifyDataSetChanged()
    }

    /** True when every page (every entry but the camera tile) is selected. */
    fun isAllSelected(): Boolean = selectedCount == items.size - 1

    /** Selects every page; the camera tile stays unselected. */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAllItems() {
        // Counting again from zero keeps selectedCount equal to the number of pages. For example,
        // 5 records give a count of 5, which isAllSelected compares with items.size - 1 = 6 - 1 =
        // 5.
        selectedCount = 0
        items.forEach {
            if (it is ImageListItem && !it.item.flashEnabled) {
                it.item.enabled = true
                selectedCount += 1
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Sets grayscale and autoCrop on the page record in place and redraws the image through the
     * given holder, without notifying the adapter.
     */
    fun selectItem(holder: BatchItemViewHolder, position: Int) {
        val data = items[position] as ImageListItem
        val item = data.item
        item.grayscale = true
        item.autoCrop = true
        data.item = item
        holder.bindImage(item)
    }

    /**
     * Makes the same change as selectItem but by position, and refreshes the row through
     * notifyItemChanged. A position of -1, which is RecyclerView.NO_POSITION, is ignored.
     */
    fun selectAt(position: Int) {
        if (position != -1) {
            val data = items[position] as ImageListItem
            val item = data.item
            item.grayscale = true
            item.autoCrop = true
            data.item = item
            notifyItemChanged(position)
        }
    }


    /**
     * Reads the entry at bindingAdapterPosition, not the position argument. The casts throw unless
     * every entry is an ImageListItem, every holder is a BatchItemViewHolder and the host context
     * implements BatchEventListener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[holder.bindingAdapterPosition] as ImageListItem
        val batchHolder = holder as BatchItemViewHolder
        val item = data.item

        // The camera tile shows only its camera button, which passes the placeholder record with
        // code 0 to the listener. The page layout is hidden.
        if (item.flashEnabled) {
            val listener = batchHolder.binding.rootView.context as BatchEventListener
            Timber.d("Camera" + batchHolder.layoutPosition)
            batchHolder.binding.cameraOpenImage.setOnClickListener(ActionClickListener(listener, item, 0))
            batchHolder.binding.itemLayout.setVisibility(View.GONE)
            batchHolder.binding.cameraOpenImage.setVisibility(View.VISIBLE)
            batchHolder.binding.progress.visibility = View.INVISIBLE
        } else {
            val listener = batchHolder.binding.rootView.context as BatchEventListener
            Timber.d("${item.autoCrop} and ${item.grayscale}")
            // layoutPosition equals the page number because the camera tile takes position 0.
            batchHolder.binding.lblCount.text = "${batchHolder.layoutPosition}"
            batchHolder.bindImage(item)
            batchHolder.bindSelection(item)
            batchHolder.binding.itemLayout.setOnLongClickListener(
                SelectLongClickListener(listener, batchHolder)
            )

            // The row and its checkbox both get a ClickHandler with code 2, so tapping either one
            // reaches the listener the same way.
            batchHolder.binding.itemLayout.setOnClickListener(
                ClickHandler(listener, batchHolder, 2)
            )

            batchHolder.binding.checkBox.setOnClickListener(
                ClickHandler(listener, batchHolder, 2)
            )
            // Visibility is set in both branches because a recycled holder may last have shown the
            // other kind of entry.
            batchHolder.binding.itemLayout.setVisibility(View.VISIBLE)
            batchHolder.binding.cameraOpenImage.setVisibility(View.GONE)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Looks up each required child of batch_detail_item in turn and builds the binding only if all
     * of them are found. If one is missing, missingId names the first one not found in the
     * NullPointerException. viewType is ignored because one layout serves both the camera tile and
     * the pages.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.batch_detail_item, parent, false)
        // Tracks the view looked up last, for the error when one is missing
        var missingId = R.id.cameraOpenImage
        val cameraOpenImage = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cameraOpenImage)
        if (cameraOpenImage != null) {
            missingId = R.id.checkBox
            val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.checkBox)
            if (checkBox != null) {
                missingId = R.id.imageView2
                val imageView2 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2)
                if (imageView2 != null) {
                    missingId = R.id.itemImage
                    val itemImage = ViewBindings.findChildViewById<ImageView>(view, R.id.itemImage)
                    if (itemImage != null) {
                        missingId = R.id.layoutImage
                        val layoutImage = ViewBindings.findChildViewById<CardView>(view, R.id.layoutImage)
                        if (layoutImage != null) {
                            missingId = R.id.lblCamera
                            val lblCamera = ViewBindings.findChildViewById<TextView>(view, R.id.lblCamera)
                            if (lblCamera != null) {
                                missingId = R.id.lblCount
                                val lblCount = ViewBindings.findChildViewById<TextView>(view, R.id.lblCount)
                                if (lblCount != null) {
                                    missingId = R.id.progress
                                    val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                                    if (progress != null) {
                                        missingId = R.id.view
                                        val container = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.view)
                                        if (container != null) {
                                            // The root view is cast to ConstraintLayout, so the
                                            // layout's root must be one.
                                            val binding = BatchDetailBinding(
                                                view as ConstraintLayout, cameraOpenImage, checkBox, imageView2,
                                                itemImage, layoutImage, lblCamera, lblCount, progress, container
                                            )
                                            return BatchItemViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Wraps one FileRecord as a Sizable list entry. item is mutable so that selection and filter
     * flags can be changed in place, and size() reports 0.
     */
    inner class ImageListItem
    constructor(
        var item: FileRecord,
        position: Int
    ) : Sizable() {
        override fun size(): Int {
            return 0
        }
    }
}
