/*
 * Function that takes a Vice$InputType and returns its enum constant name from name().
 */
package com.google.android.haptics.detector;

import java.util.function.Function;

public final /* synthetic */ class ViceDetector$$ExternalSyntheticLambda0 implements Function {
  public final Object apply(Object obj) {
    return ((Vice$InputType) obj).name();
  }
}
