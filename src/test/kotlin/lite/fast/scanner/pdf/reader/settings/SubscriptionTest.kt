/*
 * Tests the subscription offer that Splash shows at startup and Home shows from its premium menu
 * item, with products and purchases supplied through StandInPlayStore. The store is reset before
 * and after each test, so products and purchases added in one test never reach another. The offer
 * is found as the nav host's primary navigation fragment, and its text links are triggered by
 * calling the ClickableSpan whose text matches. Subscription state is read from home.settings, and
 * start().screens gives the screen names in the order a start shows them.
 */
package lite.fast.scanner.pdf.reader.settings

import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.export.dialog.SubscriptionDetailFragment
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInPlayStore
import lite.fast.scanner.pdf.reader.AppRun
import lite.fast.scanner.pdf.reader.Fragments.Subscription
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/** V1: the subscription offer from Splash and from Home, on the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : AppRun() {
    /**
     * One offer with a single yearly phase (ISO 8601 P1Y). Its amount 4_990_000 is 4.99 times a
     * million, matching the "$4.99" price text.
     */
    private val yearly = ProductDetails("fast_scanner_yearly", "subs", "Yearly", "Premium", listOf(
        ProductDetails.SubscriptionOfferDetails("offer-1", listOf(ProductDetails.PricingPhase("$4.99", 4_990_000, "USD", "P1Y", 0, 1)))))

    /**
     * Reset before each test as well as after, so each test begins with no products and no
     * purchases.
     */
    @Before
    fun freshStore() { StandInPlayStore.reset() }

    @After
    fun emptyStore() = StandInPlayStore.reset()

    /**
     * The default shared preferences, where the Splash check's "SubscriptionDate" value is stored.
     */
    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun shown(home: HomeScreen): Fragment? = (home.supportFragmentManager
        .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun openOffer(home: HomeScreen): Subscription {
        // Selects the premium menu item directly, as a tap on it would, then waits for the offer's
        // view.
        home.onOptionsItemSelected(home.menuMain.findItem(R.id.action_premium))
        pump { (shown(home) as? Subscription)?.view != null }
        return shown(home) as Subscription
    }

    private fun link(offer: Subscription, url: String) {
        val text = offer.bindingSubscription.link.text as Spanned
        // Picks the span whose covered text equals url. first throws if no span matches, which
        // fails the test.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == url }
        span.onClick(offer.bindingSubscription.link)
    }

    @Test
    fun offeredFromSplashAtMostOnceADayOnlineAndUnsubscribed() {
        // The first start shows the offer. A second start on the same day skips it, and writing an
        // earlier stored date makes it show again.
        assertEquals(listOf("SplashScreen", "Subscription", "HomeScreen"), start().screens)
        assertEquals(listOf("SplashScreen", "HomeScreen"), start().screens) // same day
        prefs().edit().putString("SubscriptionDate", "01/01/2020").commit()
        assertEquals(listOf("SplashScreen", "Subscription", "HomeScreen"), start().screens)

        // The same earlier date, but with no active network: the offer is skipped, so Splash needs
        // to be online as well as past the stored date.
        prefs().edit().putString("SubscriptionDate", "01/01/2020").commit()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null) // offline
        assertEquals(listOf("SplashScreen", "HomeScreen"), start().screens)
    }

    @Test
    fun homeOfferShowsTheStoreProductAndContinueEndsUnpaid() {
        StandInPlayStore.products.add(yearly)
        val home = start().home
        val offer = openOffer(home)
        // The title is filled only once the product's price has been loaded, so the test waits for
        // it.
        pump { offer.bindingSubscription.title.text.contains("4.99") }
        assertEquals("Yearly subscription USD 4.99 per year", offer.bindingSubscription.title.text.toString())

        // With no purchase in the store, Continue ends with the user-cancel toast and leaves the
        // user unsubscribed.
        offer.bindingSubscription.btnContinue.performClick()
        pump { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.user_cancel_subscription), ShadowToast.getTextOfLatestToast())
        assertFalse(home.settings.isSubscribed)

        // Restore also finds nothing, and answers in a dialog whose message holds the not-found
        // string.
        link(offer, home.getString(R.string.restore_purchase))
        assertEquals(home.getString(R.string.no_purchase_item_found),
            shownDialog(android.R.id.message).findViewById<TextView>(android.R.id.message).text.toString())

        link(offer, home.getString(R.string.TermofUse))
        val terms = await { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://terms.example/pdf-scanner-terms.html", terms.dataString)

        // The details link opens a SubscriptionDetailFragment under the "BillingPopup" tag.
        link(offer, home.getString(R.string.detials))
        pump { home.supportFragmentManager.findFragmentByTag("BillingPopup") != null }
        assertTrue(home.supportFragmentManager.findFragmentByTag("BillingPopup") is SubscriptionDetailFragment)
    }

    @Test
    fun aFreeFirstMonthIsOfferedAsThirtyTrialDays() {
        // A free first phase of one month (P1M) comes before the yearly price, and the title shows
        // it as 30 trial days.
        StandInPlayStore.products.add(ProductDetails("fast_scanner_yearly", "subs", "Yearly", "Premium", listOf(
            ProductDetails.SubscriptionOfferDetails("offer-1", listOf(
                ProductDetails.PricingPhase("Free", 0, "USD", "P1M", 1, 2),
                ProductDetails.PricingPhase("$4.99", 4_990_000, "USD", "P1Y", 0, 1))))))
        val offer = openOffer(start().home)
        pump { offer.bindingSubscription.title.text.contains("4.99") }
        assertEquals("30 days free trial, then USD 4.99 per year", offer.bindingSubscription.title.text.trim())
    }

    @Test
    fun onlyTheStorePurchaseSubscribesAndHomeThenHidesTheOffers() {
        StandInPlayStore.products.add(yearly)
        val home = start().home
        assertFalse(home.settings.isSubscribed)
        assertTrue(home.menuMain.findItem(R.id.action_premium).isVisible)
        val offer = openOffer(home)
        pump { offer.bindingSubscription.title.text.contains("4.99") }

        // The test's own call on the store stand-in: the user owns the yearly subscription.
        StandInPlayStore.purchases.add(Purchase("""{"productId":"fast_scanner_yearly","purchaseToken":"token-1","acknowledged":false}""", ""))
        offer.bindingSubscription.btnContinue.performClick()
        // The test waits both for the subscribed flag and for the offer to leave the screen, since
        // the assertions below need both.
        pump { home.settings.isSubscribed && shown(home) !is Subscription }
        assertTrue(home.settings.isSubscribed)
        assertEquals(home.getString(R.string.product_purchased), ShadowToast.getTextOfLatestToast())
        // After the purchase, Home is back at "Main Folder" with the premium item and restore row
        // hidden, and its quality set to Max.
        assertEquals("Main Folder", NavHostFragment.findNavController(shown(home)!!).currentDestination?.label)
        assertFalse(home.menuMain.findItem(R.id.action_premium).isVisible)
        assertEquals(View.GONE, home.menuBinding.layoutRestorePurchase.visibility)
        assertEquals(QualityType.Max, home.repository.qualityType)

        // The next start offers nothing.
        assertEquals(listOf("SplashScreen", "HomeScreen"), start().screens)
    }
}
