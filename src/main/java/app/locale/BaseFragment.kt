/*
 * Base class for fragments that share one FilterViewModel held by the host activity and that act
 * as coroutine scopes on the main dispatcher. Coroutine failures go to an inner handler that
 * cancels the scope and prints the trace. When one of three settings screens resumes, the host
 * toolbar gets a back-arrow navigation icon.
 */
package app.locale

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.batch.FilterViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import lite.fast.scanner.pdf.reader.Fragments.Settings
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.PdfScanSetting
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.ScanSetting
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel

open class BaseFragment(layoutId: Int? = null) : Fragment(), CoroutineScope {
    // View model shared with the hosting activity's view model store
    val viewModel: FilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first read, which must come after attach because requireActivity throws
        // before that; LazyThreadSafetyMode.NONE means reads must stay on one thread.
        getKoin().getViewModel(
            null,
            null,
            clazz = FilterViewModel::class,
            owner = {
                val storeOwner: ComponentActivity = requireActivity()
                val stateRegistry = requireActivity()
                ViewModelOwner(storeOwner.viewModelStore, stateRegistry)
            },
            parameters = null
        )
    }
    private val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main + coroutineExceptionHandler

    override fun onResume() {
        // The cast requires these three screens to be hosted by HomeScreen, or it throws
        // ClassCastException; the icon is set before super.onResume runs.
        if (this is Settings || this is ScanSetting || this is PdfScanSetting) {
            (activity as HomeScreen).activityBinding.appBar.toolbar?.setNavigationIcon(
                scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R.drawable.ic_toolbar_back_arrow
            )
        }
        super.onResume()
    }

    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancels this fragment's scope and then prints the trace; the exception is not
            // rethrown.
            this@BaseFragment.cancel()
            exception.printStackTrace()
        }
    }
}
