/*
 * Holds a Context and a lazily resolved KeyguardManager, which the listener service reads through
 * keyguardManager$delegate.
 */
package com.google.android.crossdeviceaccessservice.keyguard;

import android.app.KeyguardManager;
import android.content.Context;

import kotlin.Lazy;

public final class KeyguardManagerWrapperImpl {
  public Context context;
  public Lazy<KeyguardManager> keyguardManager$delegate;
}
