/*
 * Wraps a remote IBinder so subclasses can make blocking transactions. The caller gets back a
 * reply parcel with any exception the remote side reported already rethrown.
 */
package adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Sends the call and returns the reply; the caller recycles it.
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call that blocks until the reply is filled.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, before the caller reads
            // any result.
            reply.readException();
            return reply;
        } catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            // The request parcel is recycled whether the call succeeds or throws, so callers must
            // not touch data after this returns.
            data.recycle();
        }
    }
}
