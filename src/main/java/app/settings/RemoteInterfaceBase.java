/*
 * Binder base that registers itself under a descriptor token. It routes incoming transactions to
 * dispatchTransaction, which subclasses override; here that method handles nothing.
 */
package app.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceBase extends Binder implements IInterface {
    
	private static TransactionHandler transactionHandler;

    public RemoteInterfaceBase(String token) {
        // Makes queryLocalInterface with token return this object within the same process.
        this.attachInterface(this, token);
    }

    public boolean dispatchTransaction(int code, Parcel obj, Parcel out, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int tokenCode, Parcel data, Parcel reply, int code) throws RemoteException {
    	
        // Codes above 0xFFFFFF go to Binder's own handling first. Lower codes must carry this
        // descriptor, or enforceInterface throws SecurityException.
        if (tokenCode > 0xFFFFFF) {
        	
            if (super.onTransact(tokenCode, data, reply, code)) return true;
        } else {
        	
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        if (dispatchTransaction(tokenCode, data, reply, code)) return true;
        return false;
    }
}
