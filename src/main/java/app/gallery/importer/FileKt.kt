/*
 * Turns scanned image files into several outputs: JPEG copies in the app cache at a chosen
 * quality, copies in the device gallery, PDF documents with one image per A4 page, and share
 * intents. Quality levels become JPEG quality numbers here in compressImageToCache, and through
 * BitmapUtilsKt.compressToBytes in the PDF builders. Bitmaps are decoded either with BitmapFactory
 * or with Glide through loadBitmap, which blocks the calling thread until decoding finishes. The
 * two PDF builders share the same page layout and the same close retry, and differ only in where
 * the bytes go.
 */
@file:JvmName("FileKt")

package app.gallery.importer

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.compat.CommonUtils
import app.compat.FileCopier
import timber.log.Timber
import app.pdf.ProgressListener
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.lowagie.text.Chunk
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import lite.fast.scanner.pdf.reader.Utils.QualityType
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

fun compressImageToCache(
    activity: Activity,
    quality: QualityType,
    file: File,
    name: String
): File {
    // Only the single "files" level is created, because cacheDir already exists; an existing file
    // with the same name is overwritten.
    val folder = File(activity.cacheDir, "files")
    if (!folder.exists()) {
        folder.mkdir()
    }
    val bmp = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options())
    val out = FileOutputStream("$folder/$name")
    // The bitmap is always re-encoded as JPEG, whatever the source format, at quality Low 30,
    // Medium 50, Regular 70 or Max 100.
    when (quality) {
        QualityType.Low -> bmp.compress(
            Bitmap.CompressFormat.JPEG,
            30,
            out
        )

        QualityType.Medium -> bmp.compress(
            Bitmap.CompressFormat.JPEG,
            50,
            out
        )

        QualityType.Regular -> bmp.compress(
            Bitmap.CompressFormat.JPEG,
            70,
            out
        )

        QualityType.Max -> bmp.compress(
            Bitmap.CompressFormat.JPEG,
            100,
            out
        )
    }
    out.close()
    // The returned File is a new handle to the same path that was just written.
    return File("$folder/$name")
}

/**
 * Calls no suspending function, so all work runs on the caller's dispatcher; any exception is
 * caught by runCatching and printed, and the caller never sees it.
 */
suspend fun saveImagesToGallery(activity: Activity, list: ArrayList<File>) {
    runCatching {
        // The folder is created under the external storage root on every version, though only the
        // pre-R branch writes into it.
        val galleryFolderFile = File(Environment.getExternalStorageDirectory(), "Scanner App Lite")
        if (!galleryFolderFile.exists()) {
            galleryFolderFile.mkdirs()
        }
        // The array starts with the source paths. The pre-R branch replaces each entry with its
        // copy's path, while on R and later the entries stay the source paths, and those are what
        // the media scanner receives.
        val files = Array(list.size) { list[it].absolutePath }
        list.forEachIndexed { i, file ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On R and later the image is decoded at full size by Glide and written through
                // MediaStore as a JPEG named after the source without its extension, so
                // scan_01.png becomes scan_01.jpg.
                val finalBitmap = activity.loadBitmap(file)
                val fileName = file.nameWithoutExtension
                saveBitmapToGallery(activity, finalBitmap, fileName)
            } else {
                val fileName = file.nameWithoutExtension
                val f = File(galleryFolderFile, "$fileName.jpg")
                files[i] = f.absolutePath
                FileCopier.copyFile(file, f)
            }
        }
        files
    }.onSuccess {
        // Asks the media scanner to index every path in the array so gallery apps pick the files
        // up; the completion callback ignores its result.
        MediaScannerConnection.scanFile(activity, it, null) { _, _ -> }
    }.onFailure {
        it.printStackTrace()
    }

}

/**
 * Accepts any model Glide can load, such as a File or Uri, and skips both disk and memory caches,
 * so each call decodes again from the source. When width and height are both 0 the request uses
 * Glide's original size; otherwise it uses the given target size. get() blocks until the bitmap is
 * ready and rethrows load failures.
 */
fun Activity.loadBitmap(file: Any, width: Int = 0, height: Int = 0, format: DecodeFormat = DecodeFormat.PREFER_ARGB_8888): Bitmap {
    return Glide.with(this)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .load(file)
        .format(format)
        .run {
            if (width == 0 && height == 0) {
                submit()
            } else {
                submit(width, height)
            }
        }.get()
}

/**
 * Builds a PDF at pdfFile with one A4 page per decodable image, in list order; files that
 * BitmapFactory cannot decode are skipped and get no page. ProgressListener receives page events
 * only when subscriptionPlanFinal is false. Returns the same pdfFile object that was passed in.
 */
fun createPdf(
    activity: Activity,
    list: ArrayList<File>,
    pdfFile: File,
    quality: QualityType,
    subscriptionPlanFinal: Boolean
): File {
    val d = Document()
    Timber.w("File_Name " + pdfFile.name)
    val outputStream = FileOutputStream(pdfFile.absoluteFile)
    val writer = PdfWriter.getInstance(d, outputStream)
    if (!subscriptionPlanFinal) {
        writer.setPageEvent(ProgressListener(activity))
    }
    d.open()
    list.forEachIndexed { _, file ->
        val options = BitmapFactory.Options()
        // Decodes at the file's own pixel size, with no density scaling.
        options.inScaled = false
        val bitmap = BitmapFactory.decodeFile(file.path, options)
        if (bitmap != null) {
            val img: Image = Image.getInstance(BitmapUtilsKt.compressToBytes(bitmap, quality))
            // Keeps the aspect ratio inside the full A4 width and 60 points less than the A4
            // height.
            img.scaleToFit(
                PageSize.A4.width,
                PageSize.A4.height - 60
            )
            // Place the scaled image on the page
            val page = PageSize.A4
            val absoluteX = (page.width - img.scaledWidth) / 2
            // A4 is 595 by 842 points, so the box is 595 by 782. An image of natural size 1000 by
            // 2000 scales to 391 by 782, giving x = (595 - 391) / 2 = 102 and y = (842 + 30 - 782)
            // / 2 = 45. The +30 lifts the image 15 points above the vertical centre.
            img.setAbsolutePosition(absoluteX, (page.height + 30 - img.scaledHeight) / 2)
            // A new page is started before each add, so every image sits on its own page.
            d.newPage()
            if (d.isOpen) {
                d.add(img)
            }
        }
    }
    // If the first close fails, an empty Chunk is added when the document is open and close runs
    // again. A second failure reaches the caller.
    val result = runCatching { d.close() }
    if (result.exceptionOrNull() != null) {
        if (d.isOpen) {
            d.add(Chunk(""))
        }
        d.close()
    }
    return pdfFile
}

/**
 * Uses the same layout, skipping and close retry as createPdf, but writes into the caller's stream
 * and returns nothing. By default PdfWriter closes that stream when the document closes.
 */
fun writePdf(
    activity: Activity,
    items: ArrayList<File>,
    pdfFile: OutputStream,
    quality: QualityType,
    subscriptionPlanFinal: Boolean
) {
    val d = Document()
    val writer = PdfWriter.getInstance(d, pdfFile)
    if (!subscriptionPlanFinal) {
        writer.setPageEvent(ProgressListener(activity))
    }
    d.open()
    items.forEachIndexed { _, file ->
        val options = BitmapFactory.Options()
        options.inScaled = false
        val bitmap = BitmapFactory.decodeFile(file.path, options)
        if (bitmap != null) {
            val img: Image = Image.getInstance(BitmapUtilsKt.compressToBytes(bitmap, quality))
            img.scaleToFit(
                PageSize.A4.width,
                PageSize.A4.height - 60
            )
            // Place the scaled image on the page
            val page = PageSize.A4
            val absoluteX = (page.width - img.scaledWidth) / 2
            img.setAbsolutePosition(absoluteX, (page.height + 30 - img.scaledHeight) / 2)
            d.newPage()
            if (d.isOpen) {
                d.add(img)
            }
        }
    }
    val result = runCatching { d.close() }
    if (result.exceptionOrNull() != null) {
        if (d.isOpen) {
            d.add(Chunk(""))
        }
        d.close()
    }
}

/**
 * Returns cacheDir/filesPdf and creates only that last level if it is missing; the folder is
 * returned even if mkdir fails.
 */
fun getPdfCacheDir(activity: Activity): File {
    val finalFolder = File(activity.cacheDir, "filesPdf")
    if (!finalFolder.exists()) {
        finalFolder.mkdir()
    }
    return finalFolder
}

/**
 * Writes the bitmap as a quality 100 JPEG named fileName.jpg. On Q and later a MediaStore entry is
 * inserted under the Pictures subfolder and opened for writing. Before Q the file goes straight
 * into the public Pictures directory, not the subfolder, which needs storage write permission.
 */
fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String) {
    val outputStream: OutputStream?

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Getting the Content Resolver
        val contentResolver = context.contentResolver

        // Content resolver will process the contentvalues
        val contentValues = ContentValues()

        // Putting file information in content values
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        contentValues.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + "/Scanner App Lite"
        )

        // Inserting the contentValues to
        // contentResolver and getting the Uri
        val imageUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        // Opening an output stream with the Uri that we got
        outputStream = imageUri?.let { contentResolver.openOutputStream(it) }
    } else {
        val imagesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).toString()

        val image = File(imagesDir, "$fileName.jpg")

        outputStream = FileOutputStream(image)
    }
    // Finally writing the bitmap to the output stream that we opened
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
    outputStream.close()
}

/**
 * Sends listOfFiles as PDFs with a multi-file intent and no chooser. Each file becomes a content
 * Uri from the FileProvider whose authority is packageName + ".myProvider", so that provider must
 * be declared and each file must lie under one of its paths, or getUriForFile throws
 * IllegalArgumentException. startActivity throws ActivityNotFoundException when no app accepts the
 * intent.
 */
fun shareFilesAsPdf(activity: Activity, listOfFiles: ArrayList<File>) {
    CommonUtils.logMessage("ShareFilesAsPdf", "User Share  ShareFilesAsPdf")
    val intent = Intent()
    intent.action = Intent.ACTION_SEND_MULTIPLE
    // The read grant lets the receiving app open the content Uris.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.putExtra(
        Intent.EXTRA_SUBJECT,
        activity.resources.getString(
            R.string.app_name
        )
    )
    intent.type = "application/pdf"
    val uris: ArrayList<Uri> = ArrayList()
    for (file in listOfFiles) {
        val uri = FileProvider.getUriForFile(
            activity,
            activity.applicationContext.packageName + ".myProvider", file
        )
        uris.add(uri)
    }
    // An install message is sent as text alongside the attachments.
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "Please Install App \n" +
                " https://download.example/app"
    )
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    activity.startActivity(intent)
}

/**
 * Uses the same flow as shareFilesAsPdf but with type image/jpg; the files are sent as they are,
 * with no conversion.
 */
fun shareFilesAsImages(activity: Activity, listOfFiles: ArrayList<File>) {
    CommonUtils.logMessage("ShareFileAsImage", "User Share  ShareFileAsImage")
    val intent = Intent()
    intent.action = Intent.ACTION_SEND_MULTIPLE
    intent.putExtra(
        Intent.EXTRA_SUBJECT,
        activity.resources.getString(
            R.string.app_name
        )
    )
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.type = "image/jpg"
    val uris: ArrayList<Uri> = ArrayList()
    for (file in listOfFiles) {
        val uri = FileProvider.getUriForFile(
            activity,
            activity.applicationContext.packageName + ".myProvider", file
        )
        uris.add(uri)
    }
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "Please Install App \n" +
                " https://download.example/app"
    )
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    activity.startActivity(intent)
}

/**
 * Writes the bitmap over file as a JPEG at quality 100 (BitmapUtilsKt.writeToFile's defaults).
 */
fun Bitmap.saveToFile(file: File) {
    BitmapUtilsKt.writeToFile(this, file, Bitmap.CompressFormat.JPEG, 100)
}
