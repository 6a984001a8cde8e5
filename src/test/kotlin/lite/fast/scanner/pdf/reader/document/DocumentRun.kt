package lite.fast.scanner.pdf.reader.document

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import app.batch2.BatchDetailAdapter
import app.util.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.AppRun
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * [AppRun] for the document and page tool tests. Each test has a new app with its own data dir, but
 * statics outlive it: FileProvider's cached roots (of the first data dir), the Prefs singleton (of
 * the first app's preferences) and the document screen's selection-mode flag are reset around each test.
 */
abstract class DocumentRun : AppRun() {
    @Before
    @After
    fun resetStatics() {
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
        Prefs.instance = null
        BatchDetailAdapter.isSelectionMode = false
    }

    fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Pumps until [from] has started an activity that [match]es (the last such), and returns its intent. */
    fun started(from: Activity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        pump { generateSequence { shadowOf(from).nextStartedActivity }.forEach { if (match(it)) found = it }; found != null }
        return found ?: error("no such activity started")
    }

    fun started(from: Activity, target: Class<*>) = started(from) { it.component?.className == target.name }
}
