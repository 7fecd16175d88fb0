/*
 * Builds a new DcFlags on each call, with empty thread-safe flag maps and an empty callback set.
 */
package com.google.android.apps.pixel.dcservice.common;

import dagger.internal.Factory;

import java.lang.invoke.VarHandle;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class DcFlags_Factory implements Factory {

  @Override
  public final Object get() {
    DcFlags flags = new DcFlags();
    flags.longFlags = new ConcurrentHashMap<>();
    flags.longListFlags = new ConcurrentHashMap<>();
    flags.stringListFlags = new ConcurrentHashMap<>();
    flags.flagUpdateCallbacks = new HashSet<>();
    // Orders the field stores above before any later store that hands the returned object to
    // another thread.
    VarHandle.storeStoreFence();
    return flags;
  }
}
