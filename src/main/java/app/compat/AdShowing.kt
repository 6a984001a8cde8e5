package app.compat

/**
 * True while a full-screen ad is on screen: no other full-screen ad (interstitial or app-open) is
 * shown over it. Set when an ad is shown, cleared when it closes.
 */
@JvmField
var isAdShowing: Boolean = false
