/*
 * Groups the remote entries for subscription, interstitial, open-app, native and all-ads settings,
 * each a RemoteAdDetails mapped by Gson from the named JSON keys.
 */
package lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Subscription_Remote is read from the key Subscription1, and its show flag decides whether
 * loadFoldersAndUpdateMenu hides the premium menu item. By default every entry is shown except
 * Open_App_Ad and All_Ads_Setting.
 */
@Keep
data class RemoteAdSettings(
    @JsonKey("Subscription1")
    val Subscription_Remote: RemoteAdDetails = RemoteAdDetails(show = true),
    @JsonKey("Splash_Interstitial")
    val Splash_Interstitial: RemoteAdDetails = RemoteAdDetails(show = true),
    @JsonKey("Open_App_Ad")
    val Open_App_Ad: RemoteAdDetails = RemoteAdDetails(show = false),
    @JsonKey("All_Ads_Setting")
    val All_Ads_Setting: RemoteAdDetails = RemoteAdDetails(show = false, isApplied = false),
    @JsonKey("Home_Native")
    val Home_Native: RemoteAdDetails = RemoteAdDetails(show = true),
    @JsonKey("Save_Interstitial")
    val Save_Interstitial: RemoteAdDetails = RemoteAdDetails(show = true),
    @JsonKey("PDF_Interstitial")
    val PDF_Interstitial: RemoteAdDetails = RemoteAdDetails(show = true),
    @JsonKey("PDF_Native")
    val PDF_Native: RemoteAdDetails = RemoteAdDetails(show = true),
)
