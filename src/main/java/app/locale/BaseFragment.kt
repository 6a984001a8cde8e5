package app.locale

import androidx.activity.ComponentActivity
import androidx.fragment.app.n_2
import app.batch.FilterViewModel
import app.compat.CommonUtils
import app.compat.CoroutineLauncher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lite.fast.scanner.pdf.reader.Fragments.Settings
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.PdfScanSetting
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.ScanSetting
import lite.fast.scanner.pdf.reader.ui.HomeScreen

/**
 * Each access to coroutineContext builds a new SupervisorJob, so coroutines launched separately
 * never share a parent and one failing does not cancel the others.
 */
open class BaseFragment(layoutId: Int? = null) : n_2(), CoroutineScope {
    // View model shared with the hosting activity's view model store
    val viewModel: FilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CoroutineLauncher.getViewModel(
            this,
            null,
            FilterViewModel::class,
            {
                val storeOwner: ComponentActivity = m0()
                val stateRegistry = m0()
                af.a_2(storeOwner.D(), stateRegistry)
            },
            null
        )
    }
    private val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main + coroutineExceptionHandler

    override fun e0() {
        // Only these three settings screens swap the toolbar icon. The cast means the host must be
        // a HomeScreen, or a ClassCastException is thrown.
        if (this is Settings || this is ScanSetting || this is PdfScanSetting) {
            (z() as HomeScreen).activityBinding.appBar.toolbar?.setNavigationIcon(
                scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R.drawable.ic_toolbar_back_arrow
            )
        }
        super.e0()
    }

    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Any uncaught coroutine failure hands this fragment to cancelScope before its trace
            // is printed.
            CommonUtils.cancelScope(this@BaseFragment)
            exception.printStackTrace()
        }
    }
}
