/*
 * Immutable value pairing an index with a timestamp, with value-based equality, hashing and string
 * form.
 */
package com.google.android.apps.pixel.impulse.datastore;

/**
 * Index and timestamp recorded for the last Impulse start.
 */
public final class ImpulseStartTime {

  public final int index;
  public final long timestamp;

  public ImpulseStartTime(
      int index,
      long timestamp) {
    this.index = index;
    this.timestamp = timestamp;
  }

  @Override
  public String toString() {
    return "ImpulseStartTime(" + "index=" + index + ", " + "timestamp=" + timestamp + ")";
  }

  @Override
  public int hashCode() {
    // The hash is 31 * hash(index) + hash(timestamp); for example, index 1 and timestamp 2 give 31
    // + 2 = 33.
    int result = Integer.hashCode(index) * 31;
    return Long.hashCode(timestamp) + result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(o instanceof ImpulseStartTime)) {
      return false;
    }
    ImpulseStartTime other = (ImpulseStartTime) o;
    return this.index == other.index
        && this.timestamp == other.timestamp;
  }
}
