/*
 * Sets up the app process: the native cropper library loads at construction, CameraX gets a quiet
 * logging config, and onCreate wires the rest in order. onCreate plants an analytics-backed Timber
 * tree and starts an asynchronous remote-config fetch whose completion triggers the update and
 * rate prompts. It then shows the update dialog, starts Koin with the module definitions and
 * finally creates the app-open ad manager from the remote ad settings.
 */
package lite.fast.scanner.pdf.reader

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.google.firebase.analytics.FirebaseAnalytics
import app.compat.FileUtils
import app.compat.ImageHelper
import common.ProductionDeliveryClient
import app.batch.AlbumViewModel
import app.batch.BatchViewModel
import app.batch.CropViewModel
import app.batch.HomeScreenModel
import app.batch.ImageProcessingModel
import app.batch.SubFolderViewModel
import app.batch.dao.BatchDao
import app.batch.dao.FileRecordDao
import app.batch.dao.FolderDao
import app.batch.dao.ImageDao
import app.batch.dao.SkuDetailsDao
import app.billing.BillingClientWrapper
import app.billing.BillingConnectionModel
import app.billing.BillingViewModel
import app.repository.Repository
import app.util.AnalyticsLogTree
import app.util.Prefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdSettings
import lite.fast.scanner.pdf.reader.Utils.Ads.AppOpenManager
import lite.fast.scanner.pdf.services.MessagingService
import lite.fast.scanner.room.database.ScannerDatabaseLite
import ads.AdManager
import ads.AdRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import pdfcheck.PdfCheckViewModel
import pdfreader.files.FileManagerRepository
import pdfreader.files.FileManagerViewModel
import qd.RepositoryDatabase
import timber.log.Timber
import app.batch.FilterViewModel

class FastScanLiteApp : Application(), CameraXConfig.Provider {

    companion object {
        /**
         * Process-wide mutable flag held in the companion, so any class can read or change it
         * without an app instance; it starts as true.
         */
        var loggingEnabled = true
    }

    init {
        // Runs when the Application object is constructed, before onCreate, so the native cropper
        // code is loaded before any startup step touches it.
        System.loadLibrary("smart_cropper")
    }

    /**
     * Koin module built from the app's definition lambdas (the *Module classes of this package):
     * each single is created once and then shared; each viewModel is kept per ViewModelStore.
     */
    private val modules = module {
        // Each lambda passes the Koin scope and its parameters to a module function and casts the
        // result. The cast runs only when the definition is first resolved, so a wrong type throws
        // ClassCastException then, not at startup.
        single { ContextServiceModule.INSTANCE.invoke(this, it) as Prefs }
        single { DatabaseModule.INSTANCE.invoke(this, it) as ScannerDatabaseLite }
        single { FirstDaoModule.INSTANCE.invoke(this, it) as ImageDao }
        single { SecondDaoModule.INSTANCE.invoke(this, it) as BatchDao }
        single { ThirdDaoModule.INSTANCE.invoke(this, it) as FileRecordDao }
        single { FourthDaoModule.INSTANCE.invoke(this, it) as FolderDao }
        single { FifthDaoModule.INSTANCE.invoke(this, it) as SkuDetailsDao }
        single { DispatcherModule.INSTANCE.invoke(this, it) as FirebaseRemoteConfig }
        single { EmptyStoreModule.INSTANCE.invoke(this, it) as AdRepository }
        single { PdfConverterModule.INSTANCE.invoke(this, it) as FileManagerRepository }
        single { PdfDocumentStoreModule.INSTANCE.invoke(this, it) as Repository }
        single { PdfFileDataSourceModule.INSTANCE.invoke(this, it) as RepositoryDatabase }
        single { StorageRepositoryModule.INSTANCE.invoke(this, it) as BillingClientWrapper }
        single { WrappedPdfRepositoryModule.INSTANCE.invoke(this, it) as BillingConnectionModel }

        viewModel { ConverterViewModelModule.INSTANCE.invoke(this, it) as FileManagerViewModel }
        viewModel { PdfCheckViewModelModule.INSTANCE.invoke(this, it) as PdfCheckViewModel }
        viewModel { PdfDeleteViewModelModule.INSTANCE.invoke(this, it) as BatchViewModel }
        viewModel { PdfHistoryViewModelModule.INSTANCE.invoke(this, it) as AlbumViewModel }
        viewModel { PdfListViewModelModule.INSTANCE.invoke(this, it) as HomeScreenModel }
        viewModel { PdfOpenViewModelModule.INSTANCE.invoke(this, it) as CropViewModel }
        viewModel { PdfRenameViewModelModule.INSTANCE.invoke(this, it) as ImageProcessingModel }
        viewModel { PdfSearchViewModelModule.INSTANCE.invoke(this, it) as FilterViewModel }
        viewModel { PdfSortViewModelModule.INSTANCE.invoke(this, it) as SubFolderViewModel }
        viewModel { RemoteConfigViewModelModule.INSTANCE.invoke(this, it) as AdManager }
        viewModel { ViewModelPdfMainModule.INSTANCE.invoke(this, it) as BillingViewModel }
    }

    override fun getCameraXConfig(): CameraXConfig =
        CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).apply {
            // CameraX reads this config when it initializes; raising the minimum level to ERROR
            // drops its debug, info and warning log output.
            setMinimumLoggingLevel(Log.ERROR)
        }.build()


    override fun onCreate() {
        super.onCreate()
        // Forces light mode for every activity; runCatching keeps a failure here from aborting the
        // rest of onCreate.
        runCatching { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) }
        System.loadLibrary("smart_cropper")
        // Need Firebase context
        val analytics = FirebaseAnalytics.getInstance(applicationContext)
        Timber.plant(AnalyticsLogTree(analytics))
        /*****      Fetch Remote config update app version and code************/
        val remoteConfig = ImageHelper.initRemoteConfig()
        // Fetch and activation are asynchronous, so the listener runs later. addOnCompleteListener
        // fires on success and on failure, so both checks run even when the fetch fails, using the
        // last activated or default values.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {


                ProductionDeliveryClient(remoteConfig).callUpdateApp(this@FastScanLiteApp)
                ProductionDeliveryClient(remoteConfig).callRateApp(this@FastScanLiteApp)

            }
        // Runs right away, before the fetch above completes. The flag is read from Prefs directly
        // because Koin is not started until below, and a missing key counts as false.
        MessagingService.showUpdateDialog(
            this@FastScanLiteApp,
            Prefs.getInstance(applicationContext).prefs.getBoolean("Subscription", false)
        )

        FileUtils.getMemoryInfo(this@FastScanLiteApp)
        // Koin must be started before any component resolves a definition; the definitions
        // themselves are only registered here.
        startKoin {
            androidContext(applicationContext)
            modules(modules)
        }
        // The app-open ad (job V2): AppOpenManager registers itself for the activity and process
        // lifecycles; the remote ad settings (defaults until a fetch) say whether it shows.
        AppOpenManager(
            this@FastScanLiteApp,
            runCatching {
                // Parses the JSON held under this key and reads Open_App_Ad.show. Malformed JSON
                // or a missing field throws inside runCatching, so the ad flag falls back to
                // false, while {"Open_App_Ad":{"show":true}} gives true.
                Gson().fromJson(remoteConfig.getString("FastScanLite_Remote_Release"), RemoteAdSettings::class.java)
                    .Open_App_Ad.show
            }.getOrDefault(false)
        )
    }
}
