package com.google.android.apps.pixel.impulse.aidl;

import android.os.Binder;

public abstract class IPixelImpulseClient$Stub extends Binder implements IPixelImpulseClient {
  public static final int initialized = 0;
}
