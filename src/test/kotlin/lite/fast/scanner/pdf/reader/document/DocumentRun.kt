package lite.fast.scanner.pdf.reader.document

import android.app.Activity
import android.content.Intent
import app.batch2.BatchDetailAdapter
import lite.fast.scanner.pdf.reader.AppRun
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** [AppRun] for the document and page tool tests; the document screen's selection-mode flag is reset around each test. */
abstract class DocumentRun : AppRun() {
    @Before
    @After
    fun resetStatics() {
        BatchDetailAdapter.isSelectionMode = false
    }

    /** Pumps until [from] has started an activity that [match]es (the last such), and returns its intent. */
    fun started(from: Activity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        pump { generateSequence { shadowOf(from).nextStartedActivity }.forEach { if (match(it)) found = it }; found != null }
        return found ?: error("no such activity started")
    }

    fun started(from: Activity, target: Class<*>) = started(from) { it.component?.className == target.name }
}
