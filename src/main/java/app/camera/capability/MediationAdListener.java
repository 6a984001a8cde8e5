/*
 * Serves one error callback for three caller kinds recorded in kind. Kind 1 holds a provider and
 * caches its a() string for toString, kind 2 holds an adapter holder and a load callback, and kind
 * 3 holds a failure callback and a callback. In b, kind 2 logs a message and reports the error
 * three ways to the load callback, while any other kind reports adError.a() to second cast as
 * u6_2.
 */
package app.camera.capability;

import android.os.RemoteException;

import k7.c6_2;
import k7.j6_2;
import k7.k8_2;
import k7.u6_2;
import k7.y1_2;

// One listener type for three kinds of callers, chosen by the constructor.
public class MediationAdListener implements k6.d_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MediationAdListener(u6_2 adFailureCallback, c6_2 mediationAdCallback) {
        kind = 3;
        first = mediationAdCallback;
        second = adFailureCallback;
    }

    public MediationAdListener(y1_2 signalProvider) {
        kind = 1;
        first = signalProvider;
        String str;
        // A RemoteException while reading the string is logged and leaves second null, so toString
        // then returns null.
        try {
            str = signalProvider.a();
        } catch (RemoteException remoteException) {
            k8_2.d("", remoteException);
            str = null;
        }
        second = str;
    }

    public MediationAdListener(j6_2 mediationAdapterHolder, c6_2 mediationAdLoadCallback) {
        kind = 2;
        first = mediationAdapterHolder;
        second = mediationAdLoadCallback;
    }

    @Override
    public void b(d6.a_2 adError) {
        switch (kind) {
            case 2:
                try {
                    String adapterString = ((j6_2) first).a.getClass().getCanonicalName();
                    // The capacity is only a sizing hint: 87 plus the lengths of the three text
                    // parts, where a null part counts as "null". StringBuilder grows if the
                    // integer code makes it longer.
                    k8_2.b(new StringBuilder(87 + String.valueOf(adapterString).length() + String.valueOf(adError.b).length() + String.valueOf(adError.c).length()).append(adapterString).append("failed to loaded mediation ad: ErrorCode = ").append(adError.a).append(". ErrorMessage = ").append(adError.b).append(". ErrorDomain = ").append(adError.c).toString());
                    ((c6_2) second).K(adError.a());
                    ((c6_2) second).e0(adError.a, adError.b);
                    ((c6_2) second).y(adError.a);
                    return;
                } catch (RemoteException remoteException) {
                    k8_2.d("", remoteException);
                    return;
                }
            default:
                try {
                    ((u6_2) second).m(adError.a());
                    return;
                } catch (RemoteException remoteException) {
                    k8_2.d("", remoteException);
                    return;
                }
        }
    }

    @Override
    public String toString() {

        // Only kind 1 replaces the default Object text, returning the cached string.
        switch (kind) {
            case 1:
                return (String) second;
        }
        return super.toString();
    }

}
