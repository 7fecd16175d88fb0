package com.google.android.apps.pixel.dcservice.common;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds flag values in concurrent maps and the callbacks to notify when flags update.
 */
public final class DcFlags {
  public ConcurrentHashMap longFlags;
  public ConcurrentHashMap longListFlags;
  public HashSet flagUpdateCallbacks;
}
