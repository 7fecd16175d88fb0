package com.google.android.apps.tsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.plat_security.ISecureTimestamp;
import vendor.google.plat_security.SecureTimestampHal;

/** A clock sync asked through the binder, with no time-stamp server set, reports its failure to the callback. */
@RunWith(RobolectricTestRunner.class)
public class TimeStampAuthorityProxyTest {
  private static final String DESCRIPTOR = "com.google.android.apps.tsa.aidl.ITimeStampAuthorityProxy";

  @Test
  public void clockSyncWithoutServerReportsFailure() throws Exception {
    ShadowServiceManager.addBinderService(SecureTimestampHal.NAME, ISecureTimestamp.class, new SecureTimestampHal().remote());
    IBinder proxy = Robolectric.buildService(TimeStampAuthorityProxy.class).create().get().onBind(new Intent());
    CountDownLatch done = new CountDownLatch(1);
    String[] result = new String[1];
    Binder callback = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.apps.tsa.aidl.IClockSyncCallback");
        result[0] = data.readInt() + " " + data.readString();
        done.countDown();
        return true;
      }
    };

    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(DESCRIPTOR);
    data.writeStrongBinder(callback);
    proxy.transact(2, data, reply, 0);
    reply.readException();

    assertEquals(0, reply.readInt());
    assertTrue(done.await(10, TimeUnit.SECONDS));
    assertEquals("-1 ONLINE_TSA_REQUEST_FAILED", result[0]);
  }
}
