package android.hardware.power.stats;

import android.os.BadParcelableException;

/**
 * Stand-in for the R8 outline that the HAL parcelables' creators call when the size of a
 * parcelable overflows (not in the framework of the host).
 */
public final class State$1$$ExternalSyntheticBUOutline0 {
  public static void m() {
    throw new BadParcelableException("Overflow in the size of parcelable");
  }
}
