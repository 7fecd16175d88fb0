/*
 * Declares the WAC management HAL binder interface, with its interface token DESCRIPTOR (each '$'
 * turned into '.') and a Proxy whose mRemote binder callers transact on directly.
 */
package com.google.android.wearable.pixel.wac.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IWacManagementService extends IInterface {

  public static final String DESCRIPTOR =
      "com$google$android$wearable$pixel$wac$aidl$IWacManagementService".replace('$', '.');

  public abstract static class Stub extends Binder implements IWacManagementService {

    public static final class Proxy implements IWacManagementService {
      public IBinder mRemote;

      @Override
      public IBinder asBinder() {
        return mRemote;
      }
    }
  }
}
