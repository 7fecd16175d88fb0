package com.google.android.apps.policysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Global settings written through the binder read back; an unset one reads as null. */
@RunWith(RobolectricTestRunner.class)
public class PolicySettingsServiceTest {
  private static final String DESCRIPTOR = "com.google.android.apps.policysettings.aidl.IPolicySettingsService";
  private static final int PUT_GLOBAL = IBinder.FIRST_CALL_TRANSACTION + 2;
  private static final int GET_GLOBAL = IBinder.FIRST_CALL_TRANSACTION + 3;

  private static Parcel call(IBinder binder, int code, String... args) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(DESCRIPTOR);
    for (String arg : args) {
      data.writeString(arg);
    }
    data.writeInt(0);
    binder.transact(code, data, reply, 0);
    reply.readException();
    return reply;
  }

  @Test
  public void globalSettingsReadBackAndUnsetReadsNull() throws Exception {
    IBinder binder = Robolectric.buildService(PolicySettingsService.class).create().get().onBind(new Intent());

    call(binder, PUT_GLOBAL, "policy_key", "on");
    assertEquals("on", call(binder, GET_GLOBAL, "policy_key").readString());
    assertNull(call(binder, GET_GLOBAL, "never_set").readString());
  }
}
