/*
 * Deletes the current crop page's image from the database, then on the main thread removes that
 * page from the pager adapter and the id list, updates the count label and closes the screen once
 * no pages remain.
 */
package lite.fast.scanner.pdf.reader.ui

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.room.database.Entities.ImageController
import app.batch.CropViewModel

class BatchCroppingCoroutine(
    private val cropping: BatchCropping,
    private val controller: ImageController,
    private val pager: ViewPager2
) {

    suspend fun CoroutineScope.invoke() {
        val cropViewModel = cropping.editorService
        cropViewModel.databaseRepository.imageController.deleteImage(controller.imageId)
        // The delete above finishes before this main-thread block is launched, so the record is
        // already gone when the page leaves the pager.
        launch(Dispatchers.Main) {
            cropping.pagerAdapter?.let {
                val currentItem = pager.currentItem
                it.items.removeAt(currentItem)
                it.notifyItemRemoved(currentItem)
            }
            cropping.ids.removeAt(pager.currentItem)


            // The label shows a one-based position over the number of ids still left.
            cropping.binding.lblCount.text = "${pager.currentItem + 1}/${cropping.ids.size}"
            // Nothing left to crop: close the screen
            if (cropping.ids.size == 0) {
                cropping.setResult(Activity.RESULT_CANCELED, Intent())
                cropping.finish()
            }
        }
    }
}
