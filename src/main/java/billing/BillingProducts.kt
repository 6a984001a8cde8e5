package billing

/**
 * The subscription products the app sells, as set up in the store. The first one is the yearly
 * subscription that the subscription screen offers and buys.
 */
object BillingProducts {
    @JvmField
    val productIds: List<String> = listOf("fast_scanner_yearly")
}
