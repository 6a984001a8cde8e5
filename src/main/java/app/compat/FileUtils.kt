/*
 * Bundles the project's static helpers in the companion: sizing and showing dialogs, checking
 * storage permissions, writing OCR text to a cache file and sharing it, clipboard, memory and
 * signature-image access, plus small char and equality checks. The helpers share no state and can
 * be called in any order. The only link between steps is in saveTextAndShare, which writes the
 * file first and then passes it to shareFilesAsText. The class itself also acts as a Gson
 * ObjectConstructor that yields empty lists.
 */
package app.compat

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.ocr.BottomSheetFragment
import app.ocr.LanguageSelectFragment
import app.transition.arc.TransitionViewUtils
import lite.fast.scanner.pdf.reader.languagePopup.Languages
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import org.koin.core.definition.BeanDefinition
import org.koin.core.error.DefinitionOverrideException
import timber.log.Timber

/**
 * Doubles as a Gson ObjectConstructor; the companion holds unrelated static helpers.
 */
class FileUtils() : ObjectConstructor<Any> {

    /**
     * Takes Gson's ConstructorConstructor only to match that signature and delegates to the
     * no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(constructorConstructor: ConstructorConstructor) : this()

    companion object {
        val INSTANCE = FileUtils()
        // These arrays have zero length, so one instance can be shared by every caller without any
        // element ever changing.
        val EMPTY_INTS = intArrayOf()
        val EMPTY_LONGS = longArrayOf()
        val EMPTY_STRINGS = arrayOf<String>()
        val EMPTY_BYTE_ARRAYS = arrayOf<ByteArray>()
        val EMPTY_BYTES = ByteArray(0)
        val EMPTY_ITERATOR: Iterator<*> = emptyList<Any>().iterator()

        @Suppress("UNUSED_PARAMETER")
        fun createSubject(parent: Job?, flags: Int): CompletableJob {
            // The new job is a child of parent, or a root job when parent is null; flags plays no
            // part in the result.
            return Job(parent)
        }

        @JvmStatic
        fun setDialogLayout(dialogFragment: DialogFragment, height: Double = 0.0, width: Double = 0.85, isCancel: Boolean = false) {
            val metrics = DisplayMetrics()
            // The cast throws unless the fragment's context is an Activity, so call this only
            // while the fragment is attached to one.
            val activity = dialogFragment.context as Activity
            val windowManager = activity.windowManager
            val defaultDisplay = windowManager.defaultDisplay
            defaultDisplay.getMetrics(metrics)
            val screenHeight = metrics.heightPixels
            val screenWidth = metrics.widthPixels
            // A height of 0.0 means wrap the content. Any other value is a fraction of the screen:
            // on a 1080 by 2400 px screen, width 0.85 and height 0.5 give 918 by 1200 px.
            if (height == 0.0) {
                dialogFragment.dialog?.window?.setLayout((screenWidth * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                dialogFragment.dialog?.window?.setLayout((screenWidth * width).toInt(), (screenHeight * height).toInt())
            }
            // With the default isCancel of false, a tap outside the dialog or the back key does
            // not dismiss it.
            dialogFragment.dialog?.setCancelable(isCancel)
            // The transparent window background lets the dialog layout draw its own edges.
            dialogFragment.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        @JvmStatic
        fun showOcrPopup(activity: AppCompatActivity, onSelected: (Languages) -> Unit) {
            val tag = "OCRPopup"
            // Removing any fragment already under this tag first means repeated calls leave only
            // one language popup showing.
            TransitionViewUtils.removeFragmentByTag(activity, tag)
            val languageSelectFragment = LanguageSelectFragment()
            languageSelectFragment.onLanguageSelected = onSelected
            if (!languageSelectFragment.isAdded) {
                languageSelectFragment.show(activity.supportFragmentManager, tag)
            }
        }

        fun throwAlreadyDefined(conflict: BeanDefinition<*>, elementLocation: String) {
            throw DefinitionOverrideException("Already existing definition for " + conflict.primaryType + " at " + elementLocation)
        }

        @JvmStatic
        fun saveTextAndShare(context: Context, sendingText: String): Boolean {
            // The timestamp runs from year down to seconds, so two calls within the same second
            // get the same file name and the second write replaces the first.
            val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
            val fileName = "File_${timeStamp}_"
            var saveStatus = false
            var writer: FileWriter
            try {
                val fileLocation = context.cacheDir.canWrite()
                // The result stays false when the cache directory cannot be written. Only an
                // IOException is caught here; any other exception, such as one from building the
                // share URI, reaches the caller.
                if (fileLocation) {
                    val storageDir = File(context.cacheDir.absolutePath + "/Scanner App Lite", "/OCR_Files")
                    storageDir.mkdirs()
                    Timber.d("File ${storageDir.absolutePath}")
                    val file = File(storageDir, "$fileName.txt")
                    writer = FileWriter(file)
                    Timber.d("Text to be saved $sendingText")
                    // use closes the writer even if append fails, so the file is flushed before it
                    // is shared.
                    writer.use { it.append(sendingText) }
                    val filesToShare = ArrayList<File>()
                    filesToShare.add(file)
                    shareFilesAsText(context, filesToShare)
                    saveStatus = true
                }
            } catch (exc: IOException) {
                exc.printStackTrace()
            }
            return saveStatus
        }

        @JvmStatic
        fun getStoragePermissions(context: Context): Array<String> {
            val version = Build.VERSION.SDK_INT
            // This API split must stay in step with hasStoragePermission. On 33 and up it asks for
            // media images, on 30 to 32 for read only, and below 30 for both write and read.
            return if (version >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf("android.permission.READ_MEDIA_IMAGES")
            } else if (version >= Build.VERSION_CODES.R) {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE")
            } else {
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            }
        }

        @JvmStatic
        fun setVisibilityFlag(view: View, flag: Int) {
            when (flag) {
                // 1 hides the view and frees its space, while 2 hides it but keeps its space.
                // Every other value, 0 included, shows the view.
                1 -> view.visibility = View.GONE
                2 -> view.visibility = View.INVISIBLE
                else -> view.visibility = View.VISIBLE
            }
        }

        fun checkRadix(radix: Int): Int {
            // Accepts 2 to 36, the radixes that digits 0-9 plus letters a-z can express; anything
            // else throws IllegalArgumentException.
            require(radix in 2..36) {
                "radix $radix was not in valid range ${2..36}"
            }
            return radix
        }

        @JvmStatic
        fun hasStoragePermission(context: Context): Boolean {
            val version = Build.VERSION.SDK_INT
            return if (version >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED
            } else if (version >= Build.VERSION_CODES.R) {
                ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            } else {
                // Below API 30 both permissions must be granted; if either one is missing the
                // result is false.
                ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            }
        }

        @JvmStatic
        fun copyToClipboard(activity: Activity, sendingText: String) {
            val clipboardManager = activity.getSystemService(
                Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is the first five characters, so "Hello world" gives "Hello"; shorter
            // text is used whole.
            val label = sendingText.take(5)
            val clip = ClipData.newPlainText(label, sendingText)
            clipboardManager.setPrimaryClip(clip)
            CommonUtils.showToast(activity, "Text saved to clipboard")
        }

        fun shareFilesAsText(context: Context, files: ArrayList<File>) {
            CommonUtils.logMessage("ShareFilesAsText", "User Share  ShareFilesAsText")
            val shareIntent = Intent()
            shareIntent.action = "android.intent.action.SEND_MULTIPLE"
            shareIntent.addFlags(1)
            shareIntent.putExtra("android.intent.extra.SUBJECT", "Scanner App Lite")
            shareIntent.type = "text/plain"
            val fileUris = ArrayList<Uri>( )
            for (file in files) {
                // Each file must sit under a path that this authority's FileProvider exposes, or
                // getUriForFile throws IllegalArgumentException.
                val fileUri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".myProvider", file)
                fileUris.add(fileUri)
            }
            shareIntent.putExtra("android.intent.extra.TEXT", "Please Install App \n https://app.example/install")
            shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUris)
            // Called with a plain Context, this start may need a new-task flag, which this intent
            // does not set.
            context.startActivity(shareIntent)
        }

        fun charsEqual(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) return true
            if (!ignoreCase) return false
            val upper1 = c1.uppercaseChar()
            val upper2 = c2.uppercaseChar()
            // The second comparison catches characters whose uppercase forms differ but whose
            // lowercase forms match. For 'a' and 'A' the first test already succeeds, since both
            // map to 'A'.
            return upper1 == upper2 || upper1.lowercaseChar() == upper2.lowercaseChar()
        }

        fun getMemoryInfo(context: Context): Pair<Double, Double> {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Dividing bytes by 1073741824 gives gibibytes, so 4294967296 bytes becomes 4.0. The
            // divisor still fits in an Int.
            val total = memoryInfo.totalMem.toDouble() / (1024 * 1024 * 1024)
            val available = memoryInfo.availMem.toDouble() / (1024 * 1024 * 1024)
            Timber.d("Device Total Memory $total and Available Memory $available")
            Timber.d("Ram Of Devices is low ${activityManager.isLowRamDevice}")
            return Pair(total, available)
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Character.isWhitespace leaves out non-breaking spaces, which isSpaceChar accepts, so
            // either test passing counts.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        fun loadSignature(context: Context): Bitmap? {
            val cw = ContextWrapper(context)
            val directory = cw.getDir("ScannerSignature", Context.MODE_PRIVATE)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val file = File(directory, "SignatureFile.png")
            // The result is null when no signature file exists, and also when BitmapFactory cannot
            // decode the file.
            return if (file.exists()) {
                BitmapFactory.decodeFile(file.absolutePath, options)
            } else {
                null
            }
        }
        @JvmStatic
        fun saveBitmapAsJpeg(bitmap: Bitmap, file: File) {
            try {
                val outputStream = FileOutputStream(file)
                outputStream.use {
                    // Quality 100 keeps the most detail. Any failure is only printed, so callers
                    // cannot tell whether the file was written.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.close()
                }
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }

        fun showErrorOcr(activity: AppCompatActivity): BottomSheetFragment {
            val popupDialog = BottomSheetFragment()
            popupDialog.show(activity.supportFragmentManager, "error_ocr")
            // The shown fragment is returned so the caller can dismiss it later.
            return popupDialog
        }

        fun equalsNullSafe(first: Any?, second: Any?): Boolean {
            // Identical references, both nulls included, count as equal. Otherwise a null first is
            // unequal, and a non-null first defers to its equals, so (null, "a") is false and
            // ("a", "a") is true.
            if (first !== second) {
                if (first == null) {
                    return false
                }
                if (!first.equals(second)) {
                    return false
                }
            }
            return true
        }

    }

    /**
     * Gson calls this for each value it builds, and every call returns a new empty ArrayList.
     */
    override fun construct(): Any {
        return ArrayList<Any>()
    }
}
