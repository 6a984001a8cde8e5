/*
 * Stand-in for the maker's update-and-rating service (ProductionDeliveryClient), which no registry
 * serves and which is not rebuilt here. The real one offers an update when the remote config names
 * a newer version, and asks for a rating in the store. Here no remote value names a version and
 * there is no store to rate in, so neither call shows anything.
 */
package common;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ProductionDeliveryClient {
    public ProductionDeliveryClient(FirebaseRemoteConfig remoteConfig) {
    }

    /** Would offer the update that the remote config names: it names none. */
    public void callUpdateApp(Context context) {
    }

    /** Would ask for a rating in the store: there is none. */
    public void callRateApp(Context context) {
    }
}
