/*
 * Holds a version as two ints plus an optional string and writes them to a Parcel behind a size
 * prefix, so FirmwareVersionCreator can read the fields or skip past them.
 */
package vendor.google.wireless_charger;

import android.os.Parcelable;

public final class FirmwareVersion implements Parcelable {
  public int major;
  public int minor;
  public String extra;
  @Override
  public final int getStability() { return 1; }

  public static final android.os.Parcelable.Creator CREATOR = new FirmwareVersionCreator();
  @Override public final int describeContents() { return 0; }
  @Override public final void writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
    final int _aidl_start_pos = _aidl_parcel.dataPosition();
    // Placeholder for the total size, patched once the fields are written
    _aidl_parcel.writeInt(0);
    _aidl_parcel.writeInt(major);
    _aidl_parcel.writeInt(minor);
    _aidl_parcel.writeString(extra);
    final int _aidl_end_pos = _aidl_parcel.dataPosition();
    // Goes back to fill the placeholder with the byte count from start to end, prefix included,
    // then returns to the end so later writes follow this record.
    _aidl_parcel.setDataPosition(_aidl_start_pos);
    _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
    _aidl_parcel.setDataPosition(_aidl_end_pos);
  }
}
