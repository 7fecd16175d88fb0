/*
 * Holds a retry count, a timeout and six pause durations as one immutable value, with equals,
 * hashCode and toString all built over the same eight fields in the constructor's order. Every
 * field is final and public, so callers read values directly and need a new instance to change any
 * setting.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.internalhelper.data;

import java.time.Duration;

public final class AutoTestParams {
  public final int retryTimes;
  public final Duration timeout;
  public final Duration delayAfterInit;
  public final Duration delayAfterExecute;
  public final Duration delayAfterEnd;
  public final Duration delayAfterReset;
  public final Duration delayBetweenRetry;
  public final Duration delayAfterAutoRead;

  /**
   * Takes timeout first and retryTimes second, unlike the field declarations, so positional
   * callers must follow this signature rather than the field list.
   */
  public AutoTestParams(
      Duration timeout,
      int retryTimes,
      Duration delayAfterInit,
      Duration delayAfterExecute,
      Duration delayAfterEnd,
      Duration delayAfterReset,
      Duration delayBetweenRetry,
      Duration delayAfterAutoRead) {
    this.timeout = timeout;
    this.retryTimes = retryTimes;
    this.delayAfterInit = delayAfterInit;
    this.delayAfterExecute = delayAfterExecute;
    this.delayAfterEnd = delayAfterEnd;
    this.delayAfterReset = delayAfterReset;
    this.delayBetweenRetry = delayBetweenRetry;
    this.delayAfterAutoRead = delayAfterAutoRead;
  }

  @Override
  public boolean equals(Object o2) {
    if (this == o2) {
      return true;
    }
    // Also rejects null, which is never an instance of any type.
    if (!(o2 instanceof AutoTestParams)) {
      return false;
    }
    AutoTestParams other = (AutoTestParams) o2;
    // Each Duration field of this instance is dereferenced, so equals needs them non-null;
    // retryTimes, the only primitive, is compared with ==.
    return this.timeout.equals(other.timeout)
        && this.retryTimes == other.retryTimes
        && this.delayAfterInit.equals(other.delayAfterInit)
        && this.delayAfterExecute.equals(other.delayAfterExecute)
        && this.delayAfterEnd.equals(other.delayAfterEnd)
        && this.delayAfterReset.equals(other.delayAfterReset)
        && this.delayBetweenRetry.equals(other.delayBetweenRetry)
        && this.delayAfterAutoRead.equals(other.delayAfterAutoRead);
  }

  @Override
  public int hashCode() {
    int hash = this.timeout.hashCode();
    // hash2 folds timeout and retryTimes and is already multiplied by 31, so the chain below
    // continues the usual 31-based hash over the six durations; a timeout hash of 1 with
    // retryTimes 2 gives 31 * (31 + 2) = 1023, and overflow simply wraps.
    int hash2 = 31 * (hash * 31 + Integer.hashCode(this.retryTimes));
    return 31
        * (31
            * (31
                * (31
                    * (31
                        * (hash2
                            + this.delayAfterInit.hashCode())
                        + this.delayAfterExecute.hashCode())
                    + this.delayAfterEnd.hashCode())
                + this.delayAfterReset.hashCode())
            + this.delayBetweenRetry.hashCode())
        + this.delayAfterAutoRead.hashCode();
  }

  @Override
  public String toString() {
    return "AutoTestParams(timeout=" + this.timeout + ", retryTimes=" + this.retryTimes + ", delayAfterInit="
        + this.delayAfterInit + ", delayAfterExecute=" + this.delayAfterExecute
        + ", delayAfterEnd=" + this.delayAfterEnd + ", delayAfterReset=" + this.delayAfterReset
        + ", delayBetweenRetry=" + this.delayBetweenRetry + ", delayAfterAutoRead="
        + this.delayAfterAutoRead + ")";
  }
}
