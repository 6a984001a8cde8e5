/*
 * Client-side binder proxy for the interface descriptor passed to RemoteProxy. Every method writes
 * a caller interface, a module name and one or two further values in a fixed order, then sends
 * them under its own transaction code. The binder read from the reply becomes the returned
 * FlagServiceInterface. The argument order and the codes 2, 4, 7 and 8 must match what the remote
 * side reads.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteProxy;
import remote.ParcelUtils;
import flagservice.FlagServiceInterface;

public final class DynamiteLoaderProxy extends RemoteProxy {
   public DynamiteLoaderProxy(IBinder binder) {
      super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
   }

   public final FlagServiceInterface createModule(FlagServiceInterface wrapper, String moduleName, int version) throws RemoteException {
      Parcel parcel = obtainParcel();
      ParcelUtils.writeInterface(parcel, wrapper);
      parcel.writeString(moduleName);
      parcel.writeInt(version);
      // parcel now refers to the parcel returned by transact; the binder has to be read from it
      // before it is recycled below.
      parcel = transact(2, parcel);
      // The wrapper parameter is reused to hold the result, so the method returns the remote
      // binder, not the argument passed in.
      wrapper = FlagServiceInterface.FlagServiceProxy.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
   }

   public final FlagServiceInterface createModuleWithFallback(FlagServiceInterface wrapper, String moduleName, int version, FlagServiceInterface fallback) throws RemoteException {
      Parcel parcel = obtainParcel();
      ParcelUtils.writeInterface(parcel, wrapper);
      parcel.writeString(moduleName);
      parcel.writeInt(version);
      // fallback is the second interface and is written last; together with code 8 this is the
      // only difference from createModule.
      ParcelUtils.writeInterface(parcel, fallback);
      parcel = transact(8, parcel);
      wrapper = FlagServiceInterface.FlagServiceProxy.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
   }

   public final FlagServiceInterface getModuleVersion(FlagServiceInterface wrapper, String moduleName, int version) throws RemoteException {
      Parcel parcel = obtainParcel();
      ParcelUtils.writeInterface(parcel, wrapper);
      parcel.writeString(moduleName);
      parcel.writeInt(version);
      parcel = transact(4, parcel);
      wrapper = FlagServiceInterface.FlagServiceProxy.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
   }

   public final FlagServiceInterface getModuleVersionAndCreate(FlagServiceInterface wrapper, String moduleName, boolean flag, long value) throws RemoteException {
      Parcel parcel = obtainParcel();
      ParcelUtils.writeInterface(parcel, wrapper);
      parcel.writeString(moduleName);
      // Unlike the other methods this sends a boolean as int 1 or 0 and a long, instead of an int
      // version, under code 7.
      parcel.writeInt(flag ? 1 : 0);
      parcel.writeLong(value);
      parcel = transact(7, parcel);
      wrapper = FlagServiceInterface.FlagServiceProxy.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
   }
}
