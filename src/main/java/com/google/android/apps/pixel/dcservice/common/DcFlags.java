package com.google.android.apps.pixel.dcservice.common;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds flag values in concurrent maps and the callbacks to notify when flags update.
 */
public final class DcFlags {
  public ConcurrentHashMap<String, Long> longFlags;
  public ConcurrentHashMap<String, List<Long>> longListFlags;
  public ConcurrentHashMap<String, List<String>> stringListFlags;
  public HashSet<FlagUpdateCallback> flagUpdateCallbacks;

  /** The long flag's value, or defaultValue when the flag is not set. */
  public final long getFlagValueOrDefault(String key, long defaultValue) {
    Long value = longFlags.get(key);
    return value != null ? value : defaultValue;
  }

  /**
   * Told after each flag update, once every flag map has been rebuilt.
   */
  public interface FlagUpdateCallback {
    void onFlagUpdated();
  }
}
