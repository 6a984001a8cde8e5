/*
 * Declares the two remote calls a bound advertising-identifier service answers, implemented over
 * Binder by AdIdServiceProxy.
 */
package adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdService extends IInterface {
    boolean isLimitAdTrackingEnabled(boolean tracking) throws RemoteException;
    String getId() throws RemoteException;
}
