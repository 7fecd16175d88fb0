// Stand-in for the fingerprint extension HAL
// vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint/default and the IQfpExtendedSession that
// its createSession (transaction 1) hands out: the ultrasonic sensor's daemon, which exists only on
// the device. The host registers it with the ServiceManager under NAME as remote() (the HAL runs in
// its own process: the UDFPS self test holds proxies over its binders). The session's start
// (transaction 8) answers `status`; each calibration test (transaction 12) answers `status`, `score`
// and `result` (little-endian int, double, int) and its command code goes to `commands`.
package vendor.qti.hardware.fingerprint;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QfpExtendedFingerprintStandIn extends IQfpExtendedFingerprint.Stub {
  public static final String NAME = "vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint/default";
  private static final String SESSION = "vendor.qti.hardware.fingerprint.IQfpExtendedSession";

  public volatile int status;
  public volatile double score;
  public volatile int result;
  /** The command code (the request's first little-endian int) of each calibration test, in order. */
  public final List<Integer> commands = new CopyOnWriteArrayList<>();

  private final Session session = new Session();

  public QfpExtendedFingerprintStandIn(int status, double score, int result) {
    this.status = status;
    this.score = score;
    this.result = result;
  }

  /** The HAL as a client in another process holds it: a proxy over this binder. */
  public IQfpExtendedFingerprint.Stub.Proxy remote() {
    IQfpExtendedFingerprint.Stub.Proxy proxy = new IQfpExtendedFingerprint.Stub.Proxy();
    proxy.mRemote = this;
    return proxy;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface("vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint");
    reply.writeNoException();
    reply.writeStrongBinder(session);
    return true;
  }

  private final class Session extends IQfpExtendedSession.Stub {
    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 8 && code != 12) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(SESSION);
      ByteBuffer answer;
      if (code == 8) {
        answer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(status);
      } else {
        commands.add(ByteBuffer.wrap(data.createByteArray()).order(ByteOrder.LITTLE_ENDIAN).getInt());
        answer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(status).putDouble(score).putInt(result);
      }
      reply.writeNoException();
      reply.writeByteArray(answer.array());
      return true;
    }
  }
}
