/*
 * Builds the Koin ViewModelOwner from the host activity's ViewModelStore, so the view model
 * outlives the fragment. requireActivity throws if the fragment is unattached when this is called.
 */
package lite.fast.scanner.pdf.reader.Fragments

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val fragment: Fragment,
)
    : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            (fragment.requireActivity() as ComponentActivity).getViewModelStore(),
            fragment.requireActivity()
        )
    }
}
