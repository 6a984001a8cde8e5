/*
 * Loads one page image for the batch filter list, shrinks it, applies the page's chosen filter and
 * shows the result. The bitmap is decoded from pathImageEditing at 55% of the screen size. A copy
 * is then scaled so its shorter side is at most 1000 px and stored on the ImageController, which
 * is written back into the adapter at position. Only the view updates are sent to the main
 * dispatcher of the given scope; decoding and filtering run wherever invoke is called.
 */
package app.batch2

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import app.compat.ImageHelper
import fast.scan.FilterScanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.room.database.Entities.ImageController
import util.getScreenSize

class BindFilterCoroutine(
    private val scope: CoroutineScope,
    private val holder: BatchFilterAdapter.BatchFilterHolder,
    private val imageController: ImageController,
    private val adapter: BatchFilterAdapter,
    private val position: Int
) {

    suspend operator fun invoke() {
        // The cast throws ClassCastException if the holder's context is not an Activity.
        val (width, height) = (holder.binding.root.context as Activity).getScreenSize()
        val scaledBitmap = ImageHelper.loadBitmap(
            holder.binding.root.context,
            imageController.pathImageEditing,
            (width * .55).toInt(), (height * .55).toInt()
        )
        if (scaledBitmap != null) {
            // Unless the bitmap is exactly 1000x1200, scale a copy down so its shorter side is at most 1000 px
            var resized: Bitmap? = scaledBitmap
            if (scaledBitmap.height != 1200 || scaledBitmap.width != 1000) {
                // min is always 1000, the smaller of the two bounds.
                val min = Math.min(1000, 1200)
                // If copying fails, copy is null and resized keeps the uncopied decoded bitmap.
                val copy: Bitmap? = try {
                    scaledBitmap.copy(scaledBitmap.config, true)
                } catch (e: Exception) {
                    null
                }
                if (copy != null) {
                    resized = try {
                        // When the image is landscape or square, the height is the shorter side.
                        // For example, 2000x1500 becomes 1333x1000, since 1000 * (2000 / 1500)
                        // truncates to 1333.
                        if (copy.height <= copy.width) {
                            if (copy.height > min) {
                                Bitmap.createScaledBitmap(
                                    copy,
                                    (min * (copy.width.toDouble() / copy.height)).toInt(), min, false
                                )
                            } else {
                                copy
                            }
                        } else if (copy.width > min) {
                            Bitmap.createScaledBitmap(
                                copy, min,
                                (min * (copy.height.toDouble() / copy.width)).toInt(), false
                            )
                        } else {
                            copy
                        }
                    } catch (e: Exception) {
                        // If scaling throws, the unscaled copy is used.
                        copy
                    }
                }
            }
            resized?.let { img ->
                imageController.bitmap = img
                // Writes the controller back so the adapter keeps the loaded bitmap for this
                // position.
                adapter.items[position] = imageController
                val filteredBitmap = FilterScanner.applyFilter(img, imageController.filterPosition)
                // Views may only be changed on the main thread, so only these updates are
                // dispatched there.
                scope.launch(Dispatchers.Main) {
                    holder.binding.progress.visibility = View.GONE
                    holder.binding.imgFilter.setImageBitmap(filteredBitmap)
                }
            }
        }
    }
}
