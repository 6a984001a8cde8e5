/*
 * Factory for the lazy folderViewModel in SubFolders. On first access it asks Koin, through the
 * fragment's default scope, for a SubFolderViewModel stored with the owner that ownerProvider
 * builds, with no qualifier or parameters. The lazy caches the result, so this runs once per
 * fragment.
 */
package lite.fast.scanner.pdf.reader.Fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.batch.SubFolderViewModel

class ViewModelLazyInit(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelOwner,
    parameters: ParametersDefinition?,
) : () -> SubFolderViewModel {
    override fun invoke(): SubFolderViewModel = fragment.getDefaultScope().getViewModel(
        qualifier = null,
        owner = ownerProvider,
        clazz = SubFolderViewModel::class,
        parameters = null,
    )
}
