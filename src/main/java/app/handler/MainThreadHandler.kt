/*
 * Builds a Handler for a looper that, when async is requested, is asynchronous, so synchronization
 * barriers don't hold back its messages. On API 28 and later it calls Handler.createAsync through
 * reflection, on older versions it tries the hidden (Looper, Callback, Boolean) constructor, and
 * otherwise it makes a plain Handler. A main-looper handler is created once, when the file loads.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.handler.a
import app.handler.b

@Volatile
private var choreographer: Choreographer? = null

// Created eagerly on the main looper; any failure leaves it null
private val MainThreadHandler: b? = runCatching {
    a(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()

@Suppress("ReturnCount")
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }

        // Only NoSuchMethodException falls through to the plain Handler; other reflection errors
        // escape, and the file-level runCatching turns them into null.
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to normal constructor.
        }
    }
    return Handler(looper)
}
