package lite.fast.scanner.pdf.reader.Fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.model.FolderScanOptions

/**
 * Coroutine block that collects the records flow into FolderListCollector until the flow
 * completes.
 */
class FolderListLoader(
    private val folders: Flow<List<FolderScanOptions>>,
    private val fragment: SubFolders,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        folders.collect(FolderListCollector(fragment))
    }
}
