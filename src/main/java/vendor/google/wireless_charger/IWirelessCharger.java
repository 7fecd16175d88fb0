package vendor.google.wireless_charger;

import android.os.RemoteException;

/** The wireless charger HAL (vendor.google.wireless_charger.IWirelessCharger/default). */
public interface IWirelessCharger extends android.os.IInterface {
  String DESCRIPTOR = "vendor.google.wireless_charger.IWirelessCharger";

  AlignInfo getAlignInfo() throws RemoteException;
  PowerInfo getPowerInformation() throws RemoteException;
  DockInfo getDockInformation() throws RemoteException;
  PhoneInfo getPhoneInformation() throws RemoteException;
  DockPresent isDockPresent() throws RemoteException;
  byte[] challenge(byte dockId, byte[] challenge) throws RemoteException;
  FanInfo getFanInfo(byte fanId) throws RemoteException;
  DockInfo getInformation() throws RemoteException;
  byte[] getWpcAuthCertificate(byte slotNumber, char offset, char length) throws RemoteException;
  WpcAuthChallengeResponse getWpcAuthChallengeResponse(byte slotNumber, byte[] nonce) throws RemoteException;
  KeyExchangeResponse keyExchange(byte[] publicKey) throws RemoteException;
  void setFeatures(long chargerId, long features) throws RemoteException;

  public abstract class Stub extends android.os.Binder implements IWirelessCharger {

      /**
       * These codes are the wire contract with the remote. Renumbering them breaks existing peers.
       */
      static final int TRANSACTION_getAlignInfo = 2;
      static final int TRANSACTION_getDockInformation = 43;
      static final int TRANSACTION_getPhoneInformation = 42;
      static final int TRANSACTION_getPowerInformation = 45;
      static final int TRANSACTION_isDockPresent = 11;
    // Not in the tree: chosen codes for the calls that the dock connection uses, past the codes above.
    static final int TRANSACTION_challenge = 46;
    static final int TRANSACTION_getFanInfo = 47;
    static final int TRANSACTION_getInformation = 48;
    static final int TRANSACTION_getWpcAuthCertificate = 49;
    static final int TRANSACTION_getWpcAuthChallengeResponse = 50;
    static final int TRANSACTION_keyExchange = 51;
    static final int TRANSACTION_setFeatures = 52;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    /** The local implementation when in this process, else a proxy for the binder. */
    public static IWirelessCharger asInterface(android.os.IBinder obj) {
      if (obj == null) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof IWirelessCharger) {
        return (IWirelessCharger) iin;
      }
      Proxy proxy = new Proxy();
      proxy.mRemote = obj;
      return proxy;
    }

    /**
     * Client side of IWirelessCharger. Each getter sends only the interface token and decodes one
     * typed object from the reply.
     */
    public static final class Proxy implements IWirelessCharger {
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
            boolean _aidl_status = mRemote.transact(TRANSACTION_getAlignInfo, _aidl_data, _aidl_reply, 0);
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
            boolean _aidl_status = mRemote.transact(TRANSACTION_getPowerInformation, _aidl_data, _aidl_reply, 0);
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
            boolean _aidl_status = mRemote.transact(TRANSACTION_getDockInformation, _aidl_data, _aidl_reply, 0);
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
            boolean _aidl_status = mRemote.transact(TRANSACTION_getPhoneInformation, _aidl_data, _aidl_reply, 0);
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
            boolean _aidl_status = mRemote.transact(TRANSACTION_isDockPresent, _aidl_data, _aidl_reply, 0);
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

      public final byte[] challenge(byte dockId, byte[] challenge) {
        android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
        android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
        try {
          _aidl_data.writeInterfaceToken(DESCRIPTOR);
          _aidl_data.writeByte(dockId);
          _aidl_data.writeByteArray(challenge);
          call(TRANSACTION_challenge, _aidl_data, _aidl_reply);
          return _aidl_reply.createByteArray();
        } finally {
          _aidl_reply.recycle();
          _aidl_data.recycle();
        }
      }
      public final FanInfo getFanInfo(byte fanId) {
        android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
        android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
        try {
          _aidl_data.writeInterfaceToken(DESCRIPTOR);
          _aidl_data.writeByte(fanId);
          call(TRANSACTION_getFanInfo, _aidl_data, _aidl_reply);
          return _aidl_reply.readTypedObject(FanInfo.CREATOR);
        } finally {
          _aidl_reply.recycle();
          _aidl_data.recycle();
        }
      }
      public final DockInfo getInformation() {
        android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
        android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
        try {
          _aidl_data.writeInterfaceToken(DESCRIPTOR);
          call(TRANSACTION_getInformation, _aidl_data, _aidl_reply);
          return _aidl_reply.readTypedObject(DockInfo.CREATOR);
        } finally {
          _aidl_reply.recycle();
          _aidl_data.recycle();
        }
      }
      public final byte[] getWpcAuthCertificate(byte slotNumber, char offset, char length) {
        android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
        android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
        try {
          _aidl_data.writeInterfaceToken(DESCRIPTOR);
          _aidl_data.writeByte(slotNumber);
          _aidl_data.writeInt(offset);
          _aidl_data.writeInt(length);
          call(TRANSACTION_getWpcAuthCertificate, _aidl_data, _aidl_reply);
          return _aidl_reply.createByteArray();
        } finally {
          _aidl_reply.recycle();
          _aidl_data.recycle();
        }
      }
      public final WpcAuthChallengeResponse getWpcAuthChallengeResponse(byte slotNumber, byte[] nonce) {
        android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
        android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
        try {
          _aidl_data.writeInterfaceToken(DESCRIPTOR);
          _aidl_data.writeByte(slotNumber);
          _aidl_data.writeByteArray(nonce);
          call(TRANSACTION_getWpcAuthChallengeResponse, _aidl_data, _aidl_reply);
          return _aidl_reply.readTypedObject(WpcAuthChallengeResponse.CREATOR);
        } finally {
          _aidl_reply.recycle();
          _aidl_data.recycle();
        }
      }
      public final KeyExchangeResponse keyExchange(byte[] publicKey) {
        android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
        android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
        try {
          _aidl_data.writeInterfaceToken(DESCRIPTOR);
          _aidl_data.writeByteArray(publicKey);
          call(TRANSACTION_keyExchange, _aidl_data, _aidl_reply);
          return _aidl_reply.readTypedObject(KeyExchangeResponse.CREATOR);
        } finally {
          _aidl_reply.recycle();
          _aidl_data.recycle();
        }
      }
      public final void setFeatures(long chargerId, long features) {
        android.os.Parcel _aidl_data = android.os.Parcel.obtain(asBinder());
        android.os.Parcel _aidl_reply = android.os.Parcel.obtain();
        try {
          _aidl_data.writeInterfaceToken(DESCRIPTOR);
          _aidl_data.writeLong(chargerId);
          _aidl_data.writeLong(features);
          call(TRANSACTION_setFeatures, _aidl_data, _aidl_reply);
        } finally {
          _aidl_reply.recycle();
          _aidl_data.recycle();
        }
      }

      // Sends one call and throws what the remote reported, as the getters above do.
      private void call(int code, android.os.Parcel data, android.os.Parcel reply) {
        try {
          if (!mRemote.transact(code, data, reply, 0)) {
            throw new RemoteException("Unimplemented");
          }
          reply.readException();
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
  }
}
