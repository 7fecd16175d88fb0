package vendor.google.wireless_charger;

import android.os.RemoteException;

/**
 * Client side of IWirelessCharger. Each getter sends only the interface token and decodes one
 * typed object from the reply.
 */
public final class IWirelessChargerProxy implements IWirelessCharger {
  public android.os.IBinder mRemote;
  @Override
  public final android.os.IBinder asBinder() {
    return mRemote;
  }
  public final AlignInfo getAlignInfo() {
    try {
      AlignInfo _aidl_retval = null;
      android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
      android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
      try {
        _aidl_data.writeInterfaceToken(DESCRIPTOR);
        // Flag 0 makes this a blocking call that waits for the reply. A false result means the
        // remote does not handle this code.
        boolean _aidl_status = mRemote.transact(IWirelessChargerStub.TRANSACTION_getAlignInfo, _aidl_data, _aidl_reply, 0);
        if (!_aidl_status) {
          throw new RemoteException("Unimplemented");
        }
        // This must come before the result is read, because it consumes the reply status and
        // throws any exception the remote reported.
        _aidl_reply.readException();
        // The result is null when the remote wrote a null marker.
        _aidl_retval = (AlignInfo) _aidl_reply.readTypedObject(AlignInfo.CREATOR);
      } finally {
        // Both parcels are recycled on every path, including exceptions, so neither may be touched
        // afterwards.
        _aidl_reply.recycle();
        _aidl_data.recycle();
      }
      return _aidl_retval;
    } catch (Throwable _aidl_thrown) {
      // Passes any throwable through unchanged, including the checked RemoteException the method
      // does not declare.
      throw rethrow(_aidl_thrown);
    }
  }
  public final PowerInfo getPowerInformation() {
    try {
      PowerInfo _aidl_retval = null;
      android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
      android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
      try {
        _aidl_data.writeInterfaceToken(DESCRIPTOR);
        // The transaction code must equal the stub's constant for this method. The rest follows
        // the getAlignInfo sequence.
        boolean _aidl_status = mRemote.transact(IWirelessChargerStub.TRANSACTION_getPowerInformation, _aidl_data, _aidl_reply, 0);
        if (!_aidl_status) {
          throw new RemoteException("Unimplemented");
        }
        _aidl_reply.readException();
        _aidl_retval = (PowerInfo) _aidl_reply.readTypedObject(PowerInfo.CREATOR);
      } finally {
        _aidl_reply.recycle();
        _aidl_data.recycle();
      }
      return _aidl_retval;
    } catch (Throwable _aidl_thrown) {
      throw rethrow(_aidl_thrown);
    }
  }
  public final DockInfo getDockInformation() {
    try {
      DockInfo _aidl_retval = null;
      android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
      android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
      try {
        _aidl_data.writeInterfaceToken(DESCRIPTOR);
        // The code comes from the stub constant for this method, and the null and exception
        // handling matches getAlignInfo.
        boolean _aidl_status = mRemote.transact(IWirelessChargerStub.TRANSACTION_getDockInformation, _aidl_data, _aidl_reply, 0);
        if (!_aidl_status) {
          throw new RemoteException("Unimplemented");
        }
        _aidl_reply.readException();
        _aidl_retval = (DockInfo) _aidl_reply.readTypedObject(DockInfo.CREATOR);
      } finally {
        _aidl_reply.recycle();
        _aidl_data.recycle();
      }
      return _aidl_retval;
    } catch (Throwable _aidl_thrown) {
      throw rethrow(_aidl_thrown);
    }
  }
  public final PhoneInfo getPhoneInformation() {
    try {
      PhoneInfo _aidl_retval = null;
      android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
      android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
      try {
        _aidl_data.writeInterfaceToken(DESCRIPTOR);
        boolean _aidl_status = mRemote.transact(IWirelessChargerStub.TRANSACTION_getPhoneInformation, _aidl_data, _aidl_reply, 0);
        if (!_aidl_status) {
          throw new RemoteException("Unimplemented");
        }
        _aidl_reply.readException();
        _aidl_retval = (PhoneInfo) _aidl_reply.readTypedObject(PhoneInfo.CREATOR);
      } finally {
        _aidl_reply.recycle();
        _aidl_data.recycle();
      }
      return _aidl_retval;
    } catch (Throwable _aidl_thrown) {
      throw rethrow(_aidl_thrown);
    }
  }
  public final DockPresent isDockPresent() {
    try {
      DockPresent _aidl_retval = null;
      android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
      android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
      try {
        _aidl_data.writeInterfaceToken(DESCRIPTOR);
        boolean _aidl_status = mRemote.transact(IWirelessChargerStub.TRANSACTION_isDockPresent, _aidl_data, _aidl_reply, 0);
        if (!_aidl_status) {
          throw new RemoteException("Unimplemented");
        }
        _aidl_reply.readException();
        _aidl_retval = (DockPresent) _aidl_reply.readTypedObject(DockPresent.CREATOR);
      } finally {
        _aidl_reply.recycle();
        _aidl_data.recycle();
      }
      return _aidl_retval;
    } catch (Throwable _aidl_thrown) {
      throw rethrow(_aidl_thrown);
    }
  }

  // Rethrows any throwable, including checked RemoteException, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
