package com.google.android.pixelsystemservice.common;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.UserHandle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host stand-in: Robolectric 4.18.1 shadows bindServiceAsUser without the Handler argument only,
 * so the ServiceBinderManager's bind fails. This hands it to the bind it shadows, with the
 * connection called back on the given handler.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowContextImplBindAsUser extends ShadowContextImpl {
  @Implementation
  protected boolean bindServiceAsUser(
      Intent service, ServiceConnection conn, int flags, Handler handler, UserHandle user) {
    return bindService(service, flags, handler::post, conn);
  }
}
