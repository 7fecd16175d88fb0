/*
 * Parcelable holding an id and an array of StateResidency entries. Records are written as an int
 * size prefix followed by the fields, and CREATOR reads them back using that size.
 */
package android.hardware.power.stats;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateResidencyResult
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new StateResidencyResult$1();
  public int id;
  public StateResidency[] stateResidencyData;
  
  /**
   * Recursively ORs the flags of every array element, or returns one Parcelable's own flags; null
   * and other values give 0.
   */
  public static int describeContents(Object value)
  {
    int flags = 0;
    if (value != null)
    {
      if ((value instanceof Object[]))
      {
        Object[] items = (Object[])value;
        for (Object item : items) {
          flags |= describeContents(item);
        }
      }
      else if ((value instanceof Parcelable))
      {
        flags = ((Parcelable)value).describeContents();
      }
    }
    return flags;
  }
  
  public final int describeContents()
  {
    return describeContents(this.stateResidencyData);
  }
  
  public final int getStability()
  {
    // Reports the fixed stability value 1 to the parcel framework.
    return 1;
  }
  
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int start = parcel.dataPosition();
    // Placeholder for the size prefix, patched after the body is written.
    parcel.writeInt(0);
    parcel.writeInt(this.id);
    parcel.writeTypedArray(this.stateResidencyData, flags);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    // size includes the prefix itself: start 8 and end 40 give 32, which matches the reader's
    // dataPosition() - start test.
    int size = end - start;
    parcel.writeInt(size);
    // Returns the position to the end of the record after the prefix is patched.
    parcel.setDataPosition(start + size);
  }
}
