/*
 * Two Robolectric tests start the app through start() and check what Home shows. On a fresh
 * install the run must end at HomeScreen with the empty state visible. With a batch folder and a
 * plain folder created at the root beforehand, Home must list both names.
 */
package lite.fast.scanner.pdf.reader

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import qd.RepositoryDatabase

/**
 * Starts the program as its users do (see [AppRun]).
 * `mvn -B test -Dtest=AppStartTest#startsOnAFreshInstall` prints the screens passed and what Home shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppRun() {
    @Test
    fun startsOnAFreshInstall() {
        val started = start()
        println("Screens passed: ${started.screens.joinToString(" -> ")}")
        println("Home shows: " + if (started.emptyShown) "the empty state \"${started.list.bindingSubFolder.empty.lblNoDocument.text}\"" else started.names.toString())
        assertEquals("HomeScreen", started.screens.last())
        assertTrue(started.emptyShown)
    }

    @Test
    fun homeListsTheFoldersAndDocuments() {
        // The rows go in before start(), so Home's first load of the root (parent 0) already holds
        // them. The expected order, "Taxes" before "Receipt", is the adapter's order, not the
        // order of creation.
        runBlocking {
            val store = GlobalContext.get().get<RepositoryDatabase>()
            store.createBatchFolder(0, "Receipt")
            store.createFolder("Taxes", 0)
        }
        val started = start()
        assertEquals(listOf("Taxes", "Receipt"), started.names)
    }
}
