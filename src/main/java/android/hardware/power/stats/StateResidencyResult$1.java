/*
 * Rebuilds a StateResidencyResult from a record written by StateResidencyResult.writeToParcel,
 * whose leading int gives the record's byte length including that int. Fields are read in order
 * only while bytes remain, so a shorter record leaves later fields at their defaults. On return,
 * or when a read throws, the position is set to start plus size so any trailing data is skipped.
 */
package android.hardware.power.stats;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class StateResidencyResult$1 implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    StateResidencyResult result = new StateResidencyResult();
    // id stays 0 when the record ends right after the size prefix.
    result.id = 0;
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    overflow:
    {
      try
      {
        // A size below 4 cannot even cover the size int itself.
        if (size < 4) {
          throw new BadParcelableException("Parcelable too small");
        }
        // Fields are read only while the declared size has not been consumed.
        if (parcel.dataPosition() - start >= size)
        {
          // Checks that start + size fits in an int before it is used as a position; start 100
          // with size 2147483600 would take the overflow path.
          if (start > 2147483647 - size) {
            break overflow;
          }
        }
        else
        {
          result.id = parcel.readInt();
          if (parcel.dataPosition() - start >= size)
          {
            if (start > 2147483647 - size) {
              break overflow;
            }
          }
          else
          {
            result.stateResidencyData = ((StateResidency[])parcel.createTypedArray(StateResidency.CREATOR));
            if (start > 2147483647 - size) {
              break overflow;
            }
          }
        }
      }
      catch (Throwable e)
      {
        // Even when a read fails, the position moves past the record before the error is rethrown,
        // so later reads from the parcel stay aligned.
        if (start <= 2147483647 - size)
        {
          parcel.setDataPosition(start + size);
          throw e;
        }
        break overflow;
      }
      parcel.setDataPosition(start + size);
      return result;
    }
    // The declared size overflows the parcel position.
    State$1$$ExternalSyntheticBUOutline0.m();
    return null;
  }
  
  public final Object[] newArray(int size)
  {
    return new StateResidencyResult[size];
  }
}
