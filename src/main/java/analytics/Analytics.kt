package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Records a named screen event with Firebase Analytics.
 */
fun logEvent(context: Context, event: String) {
    val bundle = Bundle()
    bundle.putString(event, event)
    FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
}
