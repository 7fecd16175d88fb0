/*
 * Bundles a parameter string with two pause durations as an immutable value whose equals, hashCode
 * and toString cover all three fields in declaration order.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.internalhelper.data;

import java.time.Duration;

public final class TestStepParams {
  public final String parameter;
  public final Duration delayAfterExecuteStep;
  public final Duration delayAfterAutoRead;

  public TestStepParams(String parameter, Duration delayAfterExecuteStep, Duration delayAfterAutoRead) {
    this.parameter = parameter;
    this.delayAfterExecuteStep = delayAfterExecuteStep;
    this.delayAfterAutoRead = delayAfterAutoRead;
  }

  @Override
  public boolean equals(Object o2) {
    if (this == o2) {
      return true;
    }
    if (!(o2 instanceof TestStepParams)) {
      return false;
    }
    TestStepParams other = (TestStepParams) o2;
    // The string and both durations of this instance are dereferenced, so equals needs all three
    // non-null.
    return this.parameter.equals(other.parameter)
        && this.delayAfterExecuteStep.equals(other.delayAfterExecuteStep)
        && this.delayAfterAutoRead.equals(other.delayAfterAutoRead)
        ;
  }

  @Override
  public int hashCode() {
    int hash = this.parameter.hashCode();
    // Combines the three hashes with multiplier 31; hashes 1, 2 and 3 give 31 * (31 + 2) + 3 =
    // 1026.
    return 31 * (31 * hash + this.delayAfterExecuteStep.hashCode()) + this.delayAfterAutoRead.hashCode();
  }

  @Override
  public String toString() {
    return "TestStepParams(parameter=" + this.parameter + ", delayAfterExecuteStep="
        + this.delayAfterExecuteStep + ", delayAfterAutoRead=" + this.delayAfterAutoRead + ")";
  }
}
