/*
 * Collects independent helpers for activities and views: toolbar setup and title lookup, hiding
 * the keyboard, keeping the screen on, a network check, sharing PDFs through the app's
 * FileProvider, screen size, a rating popup, dd/MM/yyyy date conversion, a multi-select action
 * mode and debounced clicks. Most functions keep no state. showRatingPopup records in preferences
 * the date it was shown, and startMultiSelectMode stores the live action mode and its menu in
 * actionMode and actionMenu when the mode is created.
 */
@file:JvmName("UtilsKt")

package util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import app.compat.CommonUtils
import app.compat.actionMenu
import app.compat.actionMode
import app.base2.PdfPreferences
import timber.log.Timber
import sorting.RatingDialogFragment
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns the first TextView child of the toolbar. If there is none, it returns the last child
 * visited, or null when the toolbar has no children or is missing.
 */
fun AppCompatActivity.findToolbarTitleView(): View? {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    return toolbar?.let { tb ->
        var child: View? = null
        for (i in 0 until tb.childCount) {
            child = tb.getChildAt(i)
            if (child is TextView) return child
        }
        child
    }
}

fun EditText.hideKeyboard() {
    val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun AppCompatActivity.keepScreenOn() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * True only when the active network has Wi-Fi, cellular, Ethernet or VPN transport; any other
 * transport counts as unavailable. Whether the network actually reaches the internet is not
 * checked.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
}

/**
 * The subtitle is set only for a non-empty subHeading. If supportActionBar is null, the safe calls
 * skip every step and null is returned.
 */
fun AppCompatActivity.setupToolbar(heading: String, subHeading: String = ""): ActionBar? {
    val toolbar = this@setupToolbar.findViewById<Toolbar>(R.id.toolbar)
    this@setupToolbar.setSupportActionBar(toolbar)
    val actionBar = this@setupToolbar.supportActionBar
    actionBar?.setDisplayShowHomeEnabled(true)
    actionBar?.setTitle(heading)
    if (subHeading != "" && actionBar != null) actionBar.setSubtitle(subHeading)
    actionBar?.setDisplayHomeAsUpEnabled(true)
    return actionBar
}

/**
 * Each file must lie under a path configured for the provider whose authority is packageName +
 * ".myProvider"; otherwise getUriForFile throws IllegalArgumentException.
 */
fun shareFilesAsPdf(activity: Activity, files: ArrayList<File>) {
    CommonUtils.logMessage("ShareFilesAsPdf", "User Share  ShareFilesAsPdf")
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND_MULTIPLE
    // Grants receivers read access to the content URIs, which they could not open otherwise.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            activity.resources.getString(R.string.app_name)
    )
    shareIntent.type = "application/pdf"

    val uris = ArrayList<Uri>()
    for (file in files) {
        val parsedPackageName = activity.applicationContext.packageName + ".myProvider"
        val uri =
                FileProvider.getUriForFile(activity, parsedPackageName, file)
        uris.add(uri)
    }

    shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Please Install App \n https://share.example/app"
    )
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    activity.startActivity(shareIntent)
}

/**
 * Sends a single URI that the caller has already built; unlike shareFilesAsPdf, no FileProvider
 * conversion takes place.
 */
fun shareFileAsPdf(activity: Activity, uri: Uri) {
    CommonUtils.logMessage("ShareFilesAsPdf", "User Share  ShareFilesAsPdf")
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            activity.resources.getString(R.string.app_name)
    )
    shareIntent.type = "application/pdf"
    shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Please Install App \n https://share.example/app"
    )
    shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            uri
    )
    activity.startActivity(shareIntent)
}

fun Activity.getScreenSize(): Pair<Int, Int> {
    val screenWidth: Int
    val screenHeight: Int
    val displayMetrics = DisplayMetrics()
    // getRealMetrics counts the full display, system bars included; width and height follow the
    // current orientation.
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    screenWidth = displayMetrics.widthPixels * 1
    screenHeight = displayMetrics.heightPixels * 1
    return Pair(screenWidth, screenHeight)
}

fun AppCompatActivity.showRatingPopup() {
    // The date is saved before the popup is shown, so it is recorded even if the dialog is
    // dismissed at once.
    val newDate = formatDate(System.currentTimeMillis())
    PdfPreferences.INSTANCE.preferences.putString(
            "RatingPopupDate",
            newDate
    )

    val popup = RatingDialogFragment()
    popup.show(supportFragmentManager, "RatingPopup")
}

fun parseDate(date: String): Date {
    // Locale.ENGLISH keeps parsing independent of the device locale; text not in dd/MM/yyyy form
    // throws ParseException.
    val formattedDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date)
    return formattedDate
}

fun formatDate(date: Long): String {
    // Uses the device's default time zone, so one timestamp can format to different days on
    // devices in different zones.
    val formattedDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date(date))
    return formattedDate
}

@SuppressLint("RestrictedApi")
fun AppCompatActivity.startMultiSelectMode(onAction: (ActionModeType) -> Unit): ActionMode? {
    val callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val callingMethod = "onCreateActionMode"
            Timber.d(callingMethod)
            Timber.i(callingMethod)
            // Stores the live mode and menu as soon as the mode is created, so other code can
            // reach them while it is active.
            actionMode = mode
            actionMenu = menu
            onAction(ActionModeType.START)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val callingMethod = "select_all"
            Timber.d(callingMethod)
            Timber.i("User click select all")
            // Any item tap is reported as ITEM_CLICKED without the item; returning false marks the
            // click as not handled here.
            onAction(ActionModeType.ITEM_CLICKED)
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            onAction(ActionModeType.FINISH)
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            onAction(ActionModeType.PREPARE)
            // Returning false tells the framework that the menu was not changed.
            return false
        }
    }

    // Returns null when the action mode could not be started.
    return delegate.startSupportActionMode(callback)
}

/**
 * Replaces any click listener already set on the view; the default debounce time is 500 ms.
 */
fun View.setDebouncedClickListener(debounceTime: Long = 500L, action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(action, this, debounceTime))
}
