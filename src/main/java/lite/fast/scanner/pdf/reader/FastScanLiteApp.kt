package lite.fast.scanner.pdf.reader

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.google.firebase.analytics.FirebaseAnalytics
import app.compat.FileUtils
import common.ProductionDeliveryClient
import core.SessionManager
import document.PdfCreator
import document.PdfPageLoader
import editor.PdfEditor
import app.util.AnalyticsLogTree
import app.util.Prefs
import imaging.ImageCropper
import imaging.ImageFilter
import imaging.ImageProcessor
import lite.fast.scanner.pdf.services.MessagingService
import lite.fast.scanner.room.database.ScannerDatabaseLite
import ads.AdManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import repository.BookmarkRepository
import repository.DocumentRepository
import repository.FolderRepository
import repository.PageRepository
import repository.PdfFileRepository
import timber.log.Timber
import tools.ToolsHelper
import tools.ToolsManager
import viewmodel.CameraViewModel
import viewmodel.FilesViewModel
import app.batch.FilterViewModel
import viewmodel.HomeViewModel
import viewmodel.PdfViewModel
import viewmodel.ReaderViewModel
import viewmodel.ScanViewModel

/**
 * As a CameraXConfig.Provider, this app supplies the configuration CameraX uses when it
 * initializes.
 */
class FastScanLiteApp : Application(), CameraXConfig.Provider {

    companion object {
        var loggingEnabled = true
    }

    init {
        // Loaded when the Application object is constructed, so native code is available before
        // onCreate runs.
        System.loadLibrary("smart_cropper")
    }

    /** Koin module with the app's singletons and factories. */
    private val modules = module {
        // Each single is created once per Koin container and then shared.
        single { Prefs.getInstance(androidContext()) }
        single { ScannerDatabaseLite.getInstance(androidContext()) }
        single { ProductionDeliveryClient.initRemoteConfig() }
        single { PdfFileRepository(get()) }
        single { DocumentRepository(get()) }
        single { FolderRepository(get()) }
        single { PageRepository(get()) }
        single { BookmarkRepository(get()) }
        single { ImageProcessor(androidContext()) }
        single { ImageFilter(androidContext()) }
        single { PdfCreator(androidContext()) }
        single { SessionManager(androidContext()) }
        single { AdManager(androidContext()) }
        single { ToolsManager(androidContext()) }

        // Each factory builds a new instance on every injection, so no state carries over between
        // screens.
        factory { ImageCropper(androidContext()) }
        factory { PdfPageLoader(androidContext()) }
        factory { HomeViewModel(get()) }
        factory { ScanViewModel(get()) }
        factory { PdfViewModel(get()) }
        factory { FilterViewModel(get()) }
        factory { ReaderViewModel(get()) }
        factory { CameraViewModel(get()) }
        factory { ToolsHelper(androidContext()) }
        factory { FilesViewModel(get()) }
        factory { PdfEditor(androidContext()) }
    }

    override fun getCameraXConfig(): CameraXConfig =
        CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).apply {
            // CameraX logs only errors.
            setMinimumLoggingLevel(Log.ERROR)
        }.build()


    override fun onCreate() {
        super.onCreate()
        // Forces the light theme whatever the system setting is; a failure here is swallowed.
        runCatching { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) }
        System.loadLibrary("smart_cropper")
        // Need Firebase context
        val analytics = FirebaseAnalytics.getInstance(applicationContext)
        Timber.plant(AnalyticsLogTree(analytics))
        /*****      Fetch Remote config update app version and code************/
        val remoteConfig = ProductionDeliveryClient.initRemoteConfig()
        // The listener runs whether the fetch succeeded or failed, so both calls use whatever
        // values are active.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {


                ProductionDeliveryClient(remoteConfig).callUpdateApp(this@FastScanLiteApp)
                ProductionDeliveryClient(remoteConfig).callRateApp(this@FastScanLiteApp)

            }
        // Treated as unsubscribed when the flag was never stored.
        MessagingService.initialize(
            this@FastScanLiteApp,
            Prefs.getInstance(applicationContext).prefs.getBoolean("Subscription", false)
        )

        FileUtils.getMemoryInfo(this@FastScanLiteApp)
        // Koin starts last, so nothing above it can resolve injected dependencies.
        startKoin {
            androidContext(applicationContext)
            modules(modules)
        }
    }
}
