package lite.fast.scanner.pdf.services

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.compat.ImageHelper
import app.compat.IntentFactory
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInPlayStore
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.PicassoProvider
import java.io.File
import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdSettings
import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity
import lite.fast.scanner.pdf.reader.AppRun
import lite.fast.scanner.pdf.reader.FastScanLiteApp
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import lite.fast.scanner.pdf.reader.Utils.Ads.AppOpenManager
import lite.fast.scanner.room.database.ScannerDatabaseLite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import timber.log.Timber

/**
 * V2 ads (on the ad stand-in: no fill), V3 push messages, V4 remote ad settings from the remote
 * config defaults. Which ads are asked for is read from the requests the app logs.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest : AppRun() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val logs = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
    }
    private val requests get() = logs.filter { it.matches(Regex("\\w+ (interstitial|native) requested.*")) || it == "OpenAppAd" }.map { it.substringBefore(", priority") }

    @Before
    fun fresh() {
        StandInPlayStore.reset(); Timber.plant(tree)
        // the platform creates the providers the manifest declares as the process starts; Robolectric leaves that to the test
        val picasso = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .single { it.name == PicassoProvider::class.java.name }
        Robolectric.setupContentProvider(PicassoProvider::class.java, picasso.authority)
    }

    @After
    fun clean() { Timber.uproot(tree); StandInPlayStore.reset() }

    @Test
    fun adsAreAskedForAsTheRemoteDefaultsSayAndEachScreenGoesOn() {
        val home = start().home // the splash went on to Home without its ad
        val settings = home.settings.remoteAdSettings
        assertEquals(RemoteAdSettings(), settings) // the defaults initRemoteConfig set, read back through the remote config
        assertTrue(settings.Splash_Interstitial.show && settings.Home_Native.show && settings.PDF_Native.show && !settings.Open_App_Ad.show)
        pump { requests.size >= 3 && home.contentBinding.adContainer.visibility == View.GONE } // the splash's second try, Home's banner failed
        // the splash interstitial is asked for again once after its failure (AdPlacement.loadCount 2)
        assertEquals(mapOf("SplashInterstitial interstitial requested" to 2, "HomeBanner native requested" to 1), requests.groupingBy { it }.eachCount())
        assertEquals(View.GONE, home.contentBinding.adContainer.visibility) // no fill: the banner's place is given back

        logs.clear()
        Robolectric.buildActivity(GalleryScreen::class.java, IntentFactory.createIntent(home, 2000, 0, false)).setup()
        pump { requests.isNotEmpty() }
        assertEquals(listOf("SaveInterstitial interstitial requested"), requests.distinct())

        logs.clear()
        val pdf = File(app.filesDir, "one.pdf")
        com.lowagie.text.Document().apply {
            com.lowagie.text.pdf.PdfWriter.getInstance(this, pdf.outputStream()); open(); add(com.lowagie.text.Paragraph("one")); close()
        }
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val reader = Robolectric.buildActivity(PdfActivity::class.java, Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf")).setup().get()
        pump { requests.size >= 2 && reader.binding.container.visibility == View.GONE }
        assertEquals(setOf("PdfNative native requested", "PdfInterstitial interstitial requested"), requests.toSet())
        assertEquals(1, reader.binding.pdfView.pageCount)
        assertEquals(View.GONE, reader.binding.container.visibility)

        // the app-open ad is asked for when the remote settings turn it on
        logs.clear()
        AppOpenManager(app as FastScanLiteApp, true).onStart()
        pump { requests.isNotEmpty() }
        assertEquals(listOf("OpenAppAd"), requests)
    }

    @Test
    fun noAdIsAskedForOfflineOrWhenSubscribed() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        start()
        assertEquals(emptyList<String>(), requests)

        stopKoin(); ScannerDatabaseLite.INSTANCE?.close(); ScannerDatabaseLite.INSTANCE = null
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        (app as FastScanLiteApp).onCreate()
        StandInPlayStore.purchases.add(Purchase("""{"productId":"fast_scanner_yearly","purchaseToken":"t","acknowledged":true}""", ""))
        logs.clear()
        val home = start().home
        assertTrue(home.settings.isSubscribed)
        AppOpenManager(app as FastScanLiteApp, true).onStart()
        pump { logs.any { it.startsWith("OnStart App") } } // its check runs 500 ms after onStart
        assertEquals(emptyList<String>(), requests.filter { !it.startsWith("SplashInterstitial") })
    }

    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()
    private val service get() = Robolectric.buildService(MessagingService::class.java).create().get()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun anUpdateMessageIsStoredAndItsDialogShowsAtTheNextStart() {
        service.onMessageReceived(message("update_msg" to "Version 2 reads faster", "app_url" to "https://example.com/app", "is_cancelable" to "true"))
        assertEquals(0, notifications.size)

        // the next start of the app
        stopKoin(); ScannerDatabaseLite.INSTANCE?.close(); ScannerDatabaseLite.INSTANCE = null
        (app as FastScanLiteApp).onCreate()
        val dialog = shownDialog(R.id.msg)
        assertTrue(dialog.isShowing)
        assertEquals("Version 2 reads faster", dialog.findViewById<TextView>(R.id.msg).text.toString())
        assertEquals(app.getString(R.string.app_name), dialog.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(shadowOf(dialog).isCancelable)
        // Update opens the link the message gave
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        val update = await { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "https://example.com/app", update.action to update.dataString)
    }

    @Test
    fun aPromoMessagePostsItsNotificationUnlessTheAppIsInstalledOrTheUserSubscribed() {
        val icon = File(app.filesDir, "icon.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val promo = message(
            "title" to "Reader Pro", "short_desc" to "Read PDFs aloud", "long_desc" to "With voices", "icon" to Uri.fromFile(icon).toString(),
            "feature" to Uri.fromFile(icon).toString(), "app_url" to "https://play.google.com/store/apps/details?id=com.example.reader")
        val home = start().home
        // the remote "Notification" flag off: messages are dropped
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("Notification" to false))
        service.onMessageReceived(promo)
        pump { shadowOf(Looper.getMainLooper()).isIdle } // the main thread has run what the message handed it
        assertEquals(0, notifications.size)
        ImageHelper.initRemoteConfig() // the app's defaults again: the flag is on
        service.onMessageReceived(promo)
        pump { notifications.isNotEmpty() }
        assertEquals(1, notifications.size)
        val intent = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.reader", intent.dataString)

        // the promoted app is installed: nothing more is posted
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.reader"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.reader"; enabled = true }
        })
        service.onMessageReceived(promo)
        pump { shadowOf(Looper.getMainLooper()).isIdle } // the main thread has run what the message handed it
        assertEquals(1, notifications.size)

        // a subscriber (restored from the store through the drawer) gets no promo
        shadowOf(app.packageManager).deletePackage("com.example.reader")
        StandInPlayStore.purchases.add(Purchase("""{"productId":"fast_scanner_yearly","purchaseToken":"t","acknowledged":true}""", ""))
        home.findViewById<View>(R.id.layoutRestorePurchase).performClick()
        pump { home.settings.isSubscribed }
        assertTrue(home.settings.isSubscribed)
        service.onMessageReceived(promo)
        pump { shadowOf(Looper.getMainLooper()).isIdle } // the main thread has run what the message handed it
        assertEquals(1, notifications.size)
    }
}
