/*
 * Reads a TimeStampReq from a record that begins with its own int byte length, and fills
 * encodedReq only when the record extends past that length field. On return, or when a read
 * throws, the position is set to start plus size. A size that would overflow that sum instead
 * leads to a call to State$1$$ExternalSyntheticBUOutline0.m() and a null result.
 */
package android.hardware.security.timestamp;

import android.hardware.power.stats.State$1$$ExternalSyntheticBUOutline0;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class TimeStampReq$1 implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    TimeStampReq request = new TimeStampReq();
    // start marks the size prefix, so size is counted from here.
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    overflow:
    {
      try
      {
        if (size < 4) {
          throw new BadParcelableException("Parcelable too small");
        }
        // The field is read only while the declared size has not been consumed.
        if (parcel.dataPosition() - start >= size)
        {
          if (start > 2147483647 - size) {
            break overflow;
          }
        }
        else
        {
          // encodedReq stays null when the record is only the 4-byte prefix.
          request.encodedReq = parcel.createByteArray();
          if (start > 2147483647 - size) {
            break overflow;
          }
        }
      }
      catch (Throwable e)
      {
        // The position is restored past the record before rethrowing, keeping later reads aligned.
        if (start <= 2147483647 - size)
        {
          parcel.setDataPosition(start + size);
          throw e;
        }
        break overflow;
      }
      parcel.setDataPosition(start + size);
      return request;
    }
    // The declared size overflows the parcel position.
    State$1$$ExternalSyntheticBUOutline0.m();
    return null;
  }
  
  public final Object[] newArray(int size)
  {
    return new TimeStampReq[size];
  }
}
