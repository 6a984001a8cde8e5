package lite.fast.scanner.pdf.reader.document

import app.batch2.BatchDetailAdapter
import lite.fast.scanner.pdf.reader.AppRun
import org.junit.After
import org.junit.Before

/** [AppRun] for the document and page tool tests; the document screen's selection-mode flag is reset around each test. */
abstract class DocumentRun : AppRun() {
    @Before
    @After
    fun resetStatics() {
        BatchDetailAdapter.isSelectionMode = false
    }
}
