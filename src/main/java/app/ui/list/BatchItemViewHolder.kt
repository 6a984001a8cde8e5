package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.batch2.BatchDetailAdapter
import app.ui.binding.BatchDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import lite.fast.scanner.room.database.Entities.FileRecord
import java.io.File

/**
 * One tile of the document screen's page grid (layout batch_detail_item). A page counts as done
 * once it is both cropped (grayscale) and filtered (autoCrop); until then the spinner shows over
 * the image.
 */
class BatchItemViewHolder(val binding: BatchDetailBinding) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        const val TYPE = 0
    }

    /**
     * The page file is rewritten in place by the crop and filter jobs, so it is always read from
     * disk, never from Glide's caches.
     */
    fun bindImage(item: FileRecord) {
        binding.progress.visibility = if (item.grayscale && item.autoCrop) View.INVISIBLE else View.VISIBLE
        Glide.with(binding.itemImage)
            .load(File(item.label))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.itemImage)
    }

    /** The check box shows only in selection mode and mirrors the page's enabled flag. */
    fun bindSelection(item: FileRecord) {
        binding.checkBox.visibility = if (BatchDetailAdapter.isSelectionMode) View.VISIBLE else View.GONE
        binding.checkBox.isChecked = item.enabled
    }
}
