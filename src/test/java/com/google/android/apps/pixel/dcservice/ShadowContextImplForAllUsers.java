package com.google.android.apps.pixel.dcservice;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.UserHandle;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host stand-in: Robolectric 4.18.1 shadows registerReceiverAsUser without the flags argument
 * only, so registerReceiverForAllUsers(..., flags) registers nothing. This hands it to that one;
 * the receiver's broadcast permission stays in force. Likewise bindServiceAsUser with a handler,
 * which it hands to the shadowed bind (the connection called back on that handler). And as on
 * Android, an unbind calls no onServiceDisconnected.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowContextImplForAllUsers extends ShadowContextImpl {
  @Implementation
  protected Intent registerReceiverAsUser(BroadcastReceiver receiver, UserHandle user,
      IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
    return registerReceiverAsUser(receiver, user, filter, broadcastPermission, scheduler);
  }

  @Implementation
  protected boolean bindServiceAsUser(Intent service, ServiceConnection connection, int flags,
      Handler handler, UserHandle user) {
    return bindService(service, flags, handler::post, connection);
  }

  @Implementation
  @Override
  protected void unbindService(ServiceConnection connection) {
    Shadows.shadowOf(RuntimeEnvironment.getApplication())
        .setUnbindServiceCallsOnServiceDisconnected(false);
    super.unbindService(connection);
  }
}
