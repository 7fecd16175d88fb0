/*
 * Rebuilds a PhoneInfo from a size-prefixed parcel. The leading int gives the record's byte
 * length, and fields are read only while the cursor stays inside it. Afterwards the cursor jumps
 * to the record's end, whether reading succeeded or threw.
 */
package vendor.google.wireless_charger;

import android.hardware.power.stats.State$1$$ExternalSyntheticBUOutline0;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class PhoneInfo$1 implements Parcelable.Creator {
  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    PhoneInfo phoneInfo = new PhoneInfo();
    // qispec keeps -1 when the record is too short to hold it. For example, a size of 4 covers
    // only the size int itself, so both fields are skipped.
    phoneInfo.qispec = -1;
    int dataPosition = parcel.dataPosition();
    int readInt = parcel.readInt();
    try {
      if (readInt < 4) {
        throw new BadParcelableException("Parcelable too small");
      }
      if (parcel.dataPosition() - dataPosition < readInt) {
        phoneInfo.version = (FirmwareVersion) parcel.readTypedObject(FirmwareVersion.CREATOR);
        if (parcel.dataPosition() - dataPosition < readInt) {
          phoneInfo.qispec = parcel.readInt();
        }
      }
    } catch (Throwable e) {
      if (dataPosition <= Integer.MAX_VALUE - readInt) {
        parcel.setDataPosition(dataPosition + readInt);
        throw e;
      }
      State$1$$ExternalSyntheticBUOutline0.m();
      return null;
    }
    // the declared size must not overflow the parcel position
    if (dataPosition > Integer.MAX_VALUE - readInt) {
      State$1$$ExternalSyntheticBUOutline0.m();
      return null;
    }
    parcel.setDataPosition(dataPosition + readInt);
    return phoneInfo;
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new PhoneInfo[i];
  }
}
