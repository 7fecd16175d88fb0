package vendor.google.wireless_charger;

import android.os.Parcel;
import android.os.Parcelable;

/** What the phone reports to the charger; PhoneInfo$1 reads it back in this order. */
public final class PhoneInfo implements Parcelable {
  public FirmwareVersion version;
  public int qispec = -1;

  public static final Parcelable.Creator CREATOR = new PhoneInfo$1();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public int getStability() {
    return 1;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeTypedObject(version, flags);
    parcel.writeInt(qispec);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
