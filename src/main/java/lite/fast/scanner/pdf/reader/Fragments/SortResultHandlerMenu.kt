package lite.fast.scanner.pdf.reader.Fragments

import lite.fast.scanner.pdf.reader.Utils.SortType
import lite.fast.scanner.pdf.reader.ui.HomeScreen

/**
 * Sort-dialog callback set by SubFolders.showSortDialog: hands the chosen sort to onSort unless
 * the home screen is already finishing.
 */
class SortResultHandlerMenu(
    private val screen: HomeScreen,
    private val onSort: (SortType) -> Unit,
) : (SortType) -> Unit {
    override fun invoke(sortType: SortType) {
        if (!screen.isFinishing) {
            onSort(sortType)
        }
    }
}
