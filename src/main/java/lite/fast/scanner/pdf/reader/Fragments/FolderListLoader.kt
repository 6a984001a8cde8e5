/*
 * A launch block that collects the folder flow into a FolderListCollector for the fragment and
 * suspends until the flow ends; refreshFolderRecords starts it on the main dispatcher.
 */
package lite.fast.scanner.pdf.reader.Fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import lite.fast.scanner.room.database.Entities.FolderRecord

class FolderListLoader(
    private val folders: Flow<List<FolderRecord>>,
    private val fragment: SubFolders,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        folders.collect(FolderListCollector(fragment))
    }
}
