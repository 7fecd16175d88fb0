/*
 * Mapping function passed to computeIfAbsent in the CPU pull. classId 0 creates a cluster's
 * OPP-to-totals map; any other value creates a two-slot long array for the time and entry count
 * sums.
 */
package com.google.android.apps.pixel.appslicer;

import java.util.HashMap;
import java.util.function.Function;

public final class AppSlicerService$StatsPullAtomCallbackImpl$$ExternalSyntheticLambda0 implements Function {
  public final byte classId;

  public AppSlicerService$StatsPullAtomCallbackImpl$$ExternalSyntheticLambda0(byte classId) {
    this.classId = classId;
  }

  @Override
  public final Object apply(Object key) {
    switch (classId) {
      case 0:
        return new HashMap<>();
      default:
        // accumulated {time in state, state entry count}
        return new long[2];
    }
  }
}
