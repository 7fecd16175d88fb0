package com.google.android.apps.pixel.impulse.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The stub maps codes 1–4 to these methods. Only clearUserData writes a reply.
 */
public interface IPixelImpulseServer extends IInterface {
  void logBindDuration(long beforeTimeMs, long afterTimeMs) throws RemoteException;

  void registerPixelStateListeners(byte[] argPixelStateListeners) throws RemoteException;

  boolean clearUserData(String userId, boolean keepPairing, long disconnectTimeoutMs) throws RemoteException;

  void unregisterAllPixelStateListeners() throws RemoteException;
}
