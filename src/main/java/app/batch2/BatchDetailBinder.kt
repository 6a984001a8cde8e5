/*
 * Shows a batch item's image in the holder's photo view. A stored preview bitmap is shown as is;
 * otherwise the file at item.label is decoded to a target size through ImageHelper.loadBitmap or
 * handed to Glide. The decode runs in the receiver scope's context, and each view update is
 * launched on the main dispatcher.
 */
package app.batch2

import android.net.Uri
import app.compat.FileUtils
import app.compat.ImageHelper
import app.locale.LocaleActivity
import lite.fast.scanner.room.database.Entities.FileRecord
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import kotlin.math.absoluteValue

fun CoroutineScope.bindBatchDetail(item: FileRecord, holder: BatchDetailAdapter2.BatchDetailViewHolder) {
    if (item.preview == null) {
        // The cast requires the holder's context to be a LocaleActivity and throws otherwise.
        val activity = holder.rootView.context as LocaleActivity

        var memInfo = FileUtils.getMemoryInfo(activity)
        // Here dpi and contrast serve as target width and height; if either is zero, Glide loads
        // the file with no target size.
        if (item.dpi != 0 && item.contrast != 0) {
            Timber.d("BatchMode: ${item.dpi} and ${item.contrast} and rotation:${item.thumbnailId}")
            Timber.d("Required Bitmap Size Width:${item.dpi * (if(memInfo.second > 1.5) 0.9 else 0.7)} and Height:${item.contrast * (if(memInfo.second > 1.5) 0.9 else 0.7)}")

            // Scale is 0.9 when memInfo.second exceeds 1.5, else 0.7; for example, dpi 2000,
            // contrast 3000 and second 2.0 give 1800 by 2700.
            val requiredWidth = (item.dpi * (if(memInfo.second > 1.5) 0.9 else 0.7)).toInt()
            var requiredHeight = (item.contrast * (if(memInfo.second > 1.5) 0.9 else 0.7)).toInt()
            val context = holder.rootView.context
            val imagePath = item.label
            // Taking absoluteValue makes -90 and 90 both sideways; a null value counts as no
            // rotation.
            val rotation = (item.thumbnailId ?: 0).absoluteValue
            var reqWidth = 0
            var reqHeight = 0
            if (rotation == 90 || rotation == 270) { // sideways rotation: swap the target dimensions
                reqWidth = requiredHeight
                reqHeight = requiredWidth
            } else {
                reqWidth = requiredWidth
                reqHeight = requiredHeight
            }

            // With rotation 90, 1800 by 2700 becomes a 2700 by 1800 request.
            val bitmap = ImageHelper.loadBitmap(context, imagePath, reqWidth, reqHeight)

            // A null result leaves the view unchanged.
            if (bitmap != null) {
                launch(Dispatchers.Main) {
                    Timber.d("Load Size ${bitmap.width} and ${bitmap.height}")
                    holder.photoView.setImageBitmap(bitmap)
                }
            }
        } else {
            launch(Dispatchers.Main) {
                Glide.with(holder.photoView.context.applicationContext)
                    .asDrawable()
                    .load(Uri.fromFile(File(item.label)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(holder.photoView)
            }
        }


    } else {
        launch(Dispatchers.Main) {
            holder.photoView.setImageBitmap(item.preview)
        }
    }
}
