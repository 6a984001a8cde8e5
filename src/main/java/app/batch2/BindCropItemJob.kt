/*
 * Binds one page of the batch crop pager. It picks the page's crop outline, loads a preview bitmap
 * when the item has none, and passes the bitmap and outline to the crop view. The outline is
 * either the model's saved points, scaled down, or, when none are saved, the result of
 * SmartCropper.scan on the preview. A scanned outline is converted with the item's actual size and
 * persisted on a separate IO coroutine. The list item then takes the outline, and all view changes
 * run on the Main dispatcher.
 */
package app.batch2

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import app.compat.CropPointsHelper
import app.compat.ImageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchCropping
import lite.fast.scanner.room.database.Entities.ImageController
import me.pqpo.smartcropperlib.SmartCropper
import kotlin.math.roundToInt

/**
 * Runs in the caller's scope, so the Main launches below are its children. holder.points is set
 * before any view work, and the Main block reads it later.
 */
internal suspend fun CoroutineScope.bindCropItemJob(
    holder: CropAdapter.CropHolder,
    adapter: CropAdapter,
    item: ImageController,
    position: Int
) {
    holder.apply {
        points = adapter.model.getCropPoints(item)
        // An item that already has a bitmap skips loading and scaling. It shows its own bitmap and
        // points exactly as stored.
        if (item.bitmap == null) {

            val (width, height) = CropPointsHelper.toPreviewSize(
                item.acutalWidth,
                item.acutalHeight
            )

            // When this returns null, the list item and the crop view are both left unchanged.
            val bitmap: Bitmap? = ImageHelper.loadBitmap(
                binding.root.context,
                item.imagePath,
                width,
                height,
                isCache = true
            )

            if (bitmap != null) {

                val currentPoints = points
                // With no saved points, SmartCropper.scan detects them on the preview and they are
                // shown at once. The stored form is persisted on IO without waiting.
                if (currentPoints == null) {
                    val storedPoints = CropPointsHelper.toStoredPoints(
                        SmartCropper.scan(bitmap).also { points = it }, item.acutalWidth, item.acutalHeight
                    )
                    // This is a new scope, not a child of the current one, so cancelling the bind
                    // does not stop the save.
                    CoroutineScope(Dispatchers.IO).launch {
                        UpdatePointsCropped(
                            holder,
                            item,
                            adapter,
                            storedPoints
                        )()
                    }
                } else {
                    // Saved points are scaled by 0.45 and rounded; for example, (1000, 2000)
                    // becomes (450, 900).
                    points = arrayOf(
                        Point(
                            (currentPoints[0].x * 0.45).roundToInt(),
                            (currentPoints[0].y * 0.45).roundToInt()
                        ),
                        Point(
                            (currentPoints[1].x * 0.45).roundToInt(),
                            (currentPoints[1].y * 0.45).roundToInt()
                        ),
                        Point(
                            (currentPoints[2].x * 0.45).roundToInt(),
                            (currentPoints[2].y * 0.45).roundToInt()
                        ),
                        Point(
                            (currentPoints[3].x * 0.45).roundToInt(),
                            (currentPoints[3].y * 0.45).roundToInt()
                        )
                    )
                }
                // The write-back happens only while position is below itemCount, so a position
                // past the end is skipped.
                if (position < adapter.itemCount) {
                    adapter.items[position] = item.apply {
                        this.points = holder.points
                    }
                }
                launch(Dispatchers.Main) {
                    binding.progress.visibility = View.GONE
                    binding.imgCrop.apply {
                        setListener(binding.root.context as BatchCropping)
                        setImageToCrop(
                            bitmap,
                            points
                        )
                    }
                }
            }
        } else {
            launch(Dispatchers.Main) {
                binding.progress.visibility = View.GONE
                binding.imgCrop.apply {
                    setListener(binding.root.context as BatchCropping)
                    setImageToCrop(
                        item.bitmap,
                        item.points
                    )
                }
            }
        }
    }
}
