package com.google.android.apps.pixel.contextualawareness;

import android.hardware.location.ContextHubManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextHubManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host gap: Robolectric's context hub gives a new client no id; this assigns each one its id, as the device's hub
 * service does. Set for the start and every test in robolectric.properties.
 */
@Implements(value = ContextHubManager.class, isInAndroidSdk = false)
public class ShadowContextHubManagerWithIds extends ShadowContextHubManager {
  @Override
  @Implementation
  protected Object createClient(Object hubInfo, Object callback) {
    Object client = super.createClient(hubInfo, callback);
    ReflectionHelpers.setField(client, "mId", 1);
    return client;
  }
}
