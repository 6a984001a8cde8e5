/*
 * Binder proxy for the V2 loader descriptor. Both methods send a caller interface, a module name,
 * an int version and a second interface, then turn the reply's binder into a FlagServiceInterface.
 * Their codes 2 and 3 belong to this descriptor and are separate from the codes used in
 * DynamiteLoaderProxy.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteProxy;
import remote.ParcelUtils;
import flagservice.FlagServiceInterface;

public final class DynamiteLoaderV2Proxy extends RemoteProxy {
   public DynamiteLoaderV2Proxy(IBinder binder) {
      super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
   }

   public final FlagServiceInterface createModuleV2(FlagServiceInterface wrapper, String moduleName, int version, FlagServiceInterface extra) throws RemoteException {
      Parcel parcel = obtainParcel();
      ParcelUtils.writeInterface(parcel, wrapper);
      parcel.writeString(moduleName);
      parcel.writeInt(version);
      ParcelUtils.writeInterface(parcel, extra);
      // Written arguments match createModuleWithFallbackV2 exactly; only the transaction code, 2
      // here versus 3, tells the remote side which call this is.
      parcel = transact(2, parcel);
      wrapper = FlagServiceInterface.FlagServiceProxy.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
   }

   public final FlagServiceInterface createModuleWithFallbackV2(FlagServiceInterface wrapper, String moduleName, int version, FlagServiceInterface fallback) throws RemoteException {
      Parcel parcel = obtainParcel();
      ParcelUtils.writeInterface(parcel, wrapper);
      parcel.writeString(moduleName);
      parcel.writeInt(version);
      ParcelUtils.writeInterface(parcel, fallback);
      // The reply parcel is read for its binder and then recycled, the same as in createModuleV2.
      parcel = transact(3, parcel);
      wrapper = FlagServiceInterface.FlagServiceProxy.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
   }
}
