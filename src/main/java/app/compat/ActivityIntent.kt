@file:JvmName("ActivityIntentKt")

package app.compat

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.Serializable

/**
 * Intent for the activity class cls with the given extras. Supported extra values: String, Int,
 * Long, Boolean, Float, Double, Bundle, Serializable; a null value is skipped.
 */
fun createIntent(context: Context, cls: Class<out Activity>, vararg extras: Pair<String, Any?>): Intent {
    val intent = Intent(context, cls)
    for ((key, value) in extras) {
        when (value) {
            null -> Unit
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Extra $key has an unsupported type: ${value.javaClass.name}")
        }
    }
    return intent
}

/** Intent for the activity T, see [createIntent]. */
inline fun <reified T : Activity> Context.createIntent(vararg extras: Pair<String, Any?>): Intent =
    createIntent(this, T::class.java, *extras)

/** Starts the activity cls with the given extras (see [createIntent]). */
fun startActivity(context: Context, cls: Class<out Activity>, extras: Array<Pair<String, Any?>>) {
    context.startActivity(createIntent(context, cls, *extras))
}

/** Opens url in the app the system picks for it; nothing happens when no app can open it. */
fun Activity.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
