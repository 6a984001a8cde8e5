/*
 * Unpacks incoming Binder transactions into calls on a flag service. Code 1 hands the service a
 * remote callback interface. Codes 2 to 5 read a boolean, int, long or string flag by name,
 * default value and version. Arguments are read from the request parcel in a fixed order, and each
 * reply holds a no-exception marker followed by the result. The stub casts itself to
 * FlagServiceImpl, so it must be an instance of that class.
 */
package flags.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import flagservice.FlagServiceApi;
import flagservice.FlagServiceImpl;
import remote.FlagServiceInterface;

public class FlagServiceStub extends Binder implements IInterface {
  /**
   * Attaching the descriptor lets queryLocalInterface return this object to callers in the same
   * process.
   */
  public FlagServiceStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    boolean processed;
    // Codes above the user range are system transactions handled by Binder itself.
    if (i > LAST_CALL_TRANSACTION) {
      processed = super.onTransact(i, parcel, parcel2, i2);
    } else {
      // For user codes, the caller's interface token must match this stub's descriptor;
      // enforceInterface throws if it does not.
      parcel.enforceInterface(getInterfaceDescriptor());
      processed = false;
    }
    if (processed) {
      return true;
    }

    FlagServiceApi service = (FlagServiceImpl) this;

    switch (i) {
      case 1:
        IBinder res = parcel.readStrongBinder();
        service.init(FlagServiceInterface.FlagServiceProxy.asInterface(res));
        parcel2.writeNoException();
        return true;
      case 2:
        String name = parcel.readString();
        int defaultFlags = FlagConstants.DEFAULT_FLAGS;
        // Booleans travel as ints: any nonzero value reads as true, and the reply writes 1 or 0.
        boolean defaultValue = parcel.readInt() != 0;
        int version = parcel.readInt();
        boolean value = service.getBooleanFlagValue(name, defaultValue, version);
        parcel2.writeNoException();
        parcel2.writeInt(value ? 1 : 0);
        return true;
      case 3:
        String name2 = parcel.readString();
        int defaultValue2 = parcel.readInt();
        int version2 = parcel.readInt();
        int value2 = service.getIntFlagValue(name2, defaultValue2, version2);
        parcel2.writeNoException();
        parcel2.writeInt(value2);
        return true;
      case 4:
        String name3 = parcel.readString();
        long defaultValue3 = parcel.readLong();
        int version3 = parcel.readInt();
        long value3 = service.getLongFlagValue(name3, defaultValue3, version3);
        parcel2.writeNoException();
        parcel2.writeLong(value3);
        return true;
      case 5:
        String name4 = parcel.readString();
        String defaultValue4 = parcel.readString();
        int version4 = parcel.readInt();
        String value4 = service.getStringFlagValue(name4, defaultValue4, version4);
        parcel2.writeNoException();
        parcel2.writeString(value4);
        return true;
      // Unknown codes return false, which tells Binder the transaction was not handled.
      default:
        return false;
    }
  }
}
