/*
 * Sends calls to a remote advertising-identifier service over Binder. Each method writes the
 * interface token and sends a numbered transaction through BinderProxy.transact. It then reads one
 * value from the reply and recycles the reply itself, because transact has already recycled the
 * request.
 */
package adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy extends BinderProxy implements AdIdService {
    public AdIdServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean tracking) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The argument is always sent as 1.
        data.writeInt(1);
        // Transaction code 2 asks for the limit-tracking flag.
        Parcel reply = transact(2, data);
        // Any nonzero int in the reply is read as true.
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 returns the identifier as a string.
        Parcel reply = transact(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
