/*
 * For each string the path flow emits, it launches a RefreshFolderRecord block in the given scope
 * on the main dispatcher, passing the fragment and that text.
 */
package lite.fast.scanner.pdf.reader.Fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FolderSearchCollector(
    private val scope: CoroutineScope,
    private val fragment: SubFolders,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val searchText = value

        scope.launch(Dispatchers.Main, block = RefreshFolderRecord(fragment, searchText, null) as suspend CoroutineScope.() -> Unit)
    }
}
