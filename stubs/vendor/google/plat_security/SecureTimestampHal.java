// Stand-in for the vendor HAL service vendor.google.plat_security.ISecureTimestamp/default (the
// secure timestamp service in the TEE), which exists only on the device. The host registers it
// with the ServiceManager under NAME before the app looks it up, as remote() (the HAL runs in its
// own process: a client holds a proxy whose calls reach it through its binder).
// A clock sync is a request it makes (syncClockStart), which a time-stamp server answers
// (syncClockComplete: 0 for an answer, -1 for none); once synced, getTimestampStatus is 1 and a
// timestamp is the current time in milliseconds (8 bytes) followed by the request.
package vendor.google.plat_security;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public final class SecureTimestampHal extends ISecureTimestamp$Stub {
  public static final String NAME = ISecureTimestamp.DESCRIPTOR + "/default";

  private volatile boolean synced;

  /** The HAL as a client in another process holds it: a proxy over this binder. */
  public ISecureTimestamp$Stub$Proxy remote() {
    ISecureTimestamp$Stub$Proxy proxy = new ISecureTimestamp$Stub$Proxy();
    proxy.mRemote = this;
    return proxy;
  }

  @Override
  public byte[] getTimestamp(byte[] request) {
    if (!synced) {
      return new byte[0];
    }
    return ByteBuffer.allocate(8 + request.length).putLong(System.currentTimeMillis()).put(request).array();
  }

  @Override
  public byte[] syncClockStart() {
    byte[] nonce = new byte[32];
    new SecureRandom().nextBytes(nonce);
    return nonce;
  }

  @Override
  public int syncClockComplete(byte[] response) {
    if (response == null || response.length == 0) {
      return -1;
    }
    synced = true;
    return 0;
  }

  @Override
  public int getTimestampStatus() {
    return synced ? 1 : 0;
  }
}
