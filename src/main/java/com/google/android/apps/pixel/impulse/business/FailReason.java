/*
 * Lists the reasons a failure can be tagged with; FAIL_REASON_UNKNOWN, declared first, has ordinal
 * 0.
 */
package com.google.android.apps.pixel.impulse.business;

public enum FailReason {
  FAIL_REASON_UNKNOWN,
  FAIL_REASON_INVALID_ARGUMENT,
  FAIL_REASON_UNAUTHORIZED,
  FAIL_REASON_TIMEOUT,
  FAIL_REASON_NOT_FOUND,
  FAIL_REASON_INVALID_STATE;
}
