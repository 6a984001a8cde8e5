/*
 * Shows the filtered bitmap in the zoomable view and builds a new filter picker adapter. It makes
 * a small preview for the picker by decoding the editing file downsampled, scaling it into a box
 * sized by _160sdp and rotating it by EXIF orientation. It then selects the saved filter and makes
 * the screen the click listener for the bottom bar.
 */
package app.batch.tasks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import app.batch2.FilterPickerAdapter
import java.io.File
import java.io.IOException
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

suspend fun showEditorImageContinuation(screen: SingleProcessingScreen, bitmap: Bitmap) {

    screen.binding.imageView.setMaximumScale(5f)
    screen.binding.imageView.setImageDrawable(BitmapDrawable(screen.resources, bitmap))

    screen.filterAdapter = FilterPickerAdapter()
    screen.binding.filterRecycler.apply {
        setHasFixedSize(true)
        adapter = screen.filterAdapter
        layoutManager = screen.layoutManager
    }

    val filePath = screen.imageController!!.pathImageEditing
    // Both sides use the same dimension, so the box is square and maxRatio is always 1.
    val requiredWidth = screen.resources.getDimensionPixelSize(R.dimen._160sdp).toFloat()
    val requiredHeight = screen.resources.getDimensionPixelSize(R.dimen._160sdp).toFloat()
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // With inJustDecodeBounds set, this only fills outWidth and outHeight and allocates no pixels.
    BitmapFactory.decodeFile(filePath, options)
    val actualHeight = options.outHeight
    val actualWidth = options.outWidth

    val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
    val maxRatio = requiredWidth / requiredHeight

    // Fit the image into the required size, keeping its aspect ratio
    var newHeight = actualHeight
    var newWidth = actualWidth

    // Only images larger than the box shrink, with the longer side pinned to the box edge; a
    // 4000x3000 image in a 320 px box gives ratio 1.33, so 320x240.
    if (actualHeight > requiredHeight || actualWidth > requiredWidth) {
        if (imgRatio < maxRatio) {
            newHeight = requiredHeight.toInt()
            newWidth = (requiredHeight / actualHeight * actualWidth).toInt()
        } else if (imgRatio > maxRatio) {
            newWidth = requiredWidth.toInt()
            newHeight = (requiredWidth / actualWidth * actualHeight).toInt()
        } else {
            newHeight = requiredHeight.toInt()
            newWidth = requiredWidth.toInt()
        }
    }

    var inSampleSize = 1

    // For 4000x3000 into 320x240, both ratios are 12.5, which rounds to 13; the smaller ratio
    // wins.
    if (actualHeight > newHeight || actualWidth > newWidth) {
        val heightRatio = Math.round(actualHeight.toFloat() / newHeight)
        val widthRatio = Math.round(actualWidth.toFloat() / newWidth)
        inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
    }
    val totalPixels = (actualWidth * actualHeight).toFloat()
    val totalReqPixelsCap = (newWidth * newHeight * 2).toFloat()

    // This loop keeps the decoded pixel count at most twice the target area; 12,000,000/169 is
    // about 71,000, under 153,600, so 13 stays.
    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
        inSampleSize++
    }

    options.inSampleSize = inSampleSize
    options.inJustDecodeBounds = false
    options.inDither = false
    options.inPurgeable = true
    options.inInputShareable = true
    options.inTempStorage = ByteArray(16 * 1024)
    var scaledBitmap: Bitmap? = null
    // A failed decode leaves scaledBitmap unset and skips only the scaling and rotation
    run decode@{
        var bmp: Bitmap? = null
        try {
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: Exception) {
            return@decode
        }

        try {
            scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565)
        } catch (exception: Exception) {
            return@decode
        }

        // After the second decode, outWidth and outHeight describe the subsampled bitmap. These
        // ratios stretch it to exactly newWidth by newHeight around the centre, where it is drawn.
        val ratioX = newWidth.toFloat() / options.outWidth
        val ratioY = newHeight.toFloat() / options.outHeight
        val middleX = newWidth / 2.0f
        val middleY = newHeight / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

        bmp.recycle()

        val exif: ExifInterface

        try {
            exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            // EXIF values 6, 3 and 8 mean rotations of 90, 180 and 270 degrees; other values leave
            // an identity matrix.
            when (orientation) {
                6 -> matrix.postRotate(90f)
                3 -> matrix.postRotate(180f)
                8 -> matrix.postRotate(270f)
            }

            scaledBitmap = Bitmap.createBitmap(
                scaledBitmap!!, 0, 0,
                scaledBitmap!!.width,
                scaledBitmap!!.height, matrix,
                true
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    var ims: File? = null
    if (scaledBitmap != null) {
        val filterList = screen.repository.getFilters(screen)
        val adapter = screen.filterAdapter

        if (adapter != null) {
            ims = File(screen.imageController!!.pathImageEditing)

            adapter.filters.clear()
            adapter.filters.addAll(filterList)

            adapter.bitmap = scaledBitmap

            adapter.notifyDataSetChanged()
        }


    }

    // Only positions 3 and above are scrolled to; selection applies for every value.
    if (screen.pendingFilter >= 3)
        screen.layoutManager.scrollToPositionWithOffset(screen.pendingFilter, 0)
    screen.setItemSelected(screen.pendingFilter, true)

    screen.binding.bottomBar.layoutBack.setOnClickListener(screen)
    screen.binding.bottomBar.layoutRotate.setOnClickListener(screen)
    screen.binding.bottomBar.layoutFlip.setOnClickListener(screen)
    screen.binding.bottomBar.layoutSave.setOnClickListener(screen)
}
