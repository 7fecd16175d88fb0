// Stand-in for grpc-binder's io.grpc.binder.internal.LeakSafeOneWayBinder (io.grpc:grpc-binder is
// not served): the host binder of a binder gRPC server, which its service's onBind hands out.
// A client transacts with it before each call; the binder records the caller's uid as Android
// gives it (Binder.getCallingUid()) under a one-use ticket, which the server's security policy
// check redeems. The calls themselves run over grpc-inprocess to the server's own address.
package io.grpc.binder.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.net.SocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LeakSafeOneWayBinder extends Binder {
  private static final int SETUP_TRANSPORT = IBinder.FIRST_CALL_TRANSACTION;

  private final SocketAddress serverAddress;
  private final Map<String, Integer> callerUids = new ConcurrentHashMap<>();

  public LeakSafeOneWayBinder(SocketAddress serverAddress) {
    this.serverAddress = serverAddress;
  }

  public SocketAddress getServerAddress() {
    return serverAddress;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != SETUP_TRANSPORT) {
      return super.onTransact(code, data, reply, flags);
    }
    String ticket = UUID.randomUUID().toString();
    callerUids.put(ticket, Binder.getCallingUid());
    reply.writeString(ticket);
    return true;
  }

  /** Transacts with this binder as a client does; returns the ticket for one call. */
  public String setupCall() {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      transact(SETUP_TRANSPORT, data, reply, 0);
      return reply.readString();
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  /** The uid that got the ticket, or null for an unknown or used ticket. */
  public Integer redeem(String ticket) {
    return ticket == null ? null : callerUids.remove(ticket);
  }
}
