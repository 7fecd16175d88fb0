/*
 * Carries two int power values and a byte reason code, and writes them to a Parcel behind a size
 * prefix that PowerInfoCreator uses to read them or skip to the end.
 */
package vendor.google.wireless_charger;

import android.os.Parcelable;

public final class PowerInfo implements Parcelable {
  /**
   * These defaults stay in place when a shorter record is read, since the reader only fills fields
   * that fit within the size.
   */
  public int maximum = -1;
  public int negotiated = -1;
  public byte txlimitreason = 0;
  @Override
  public final int getStability() { return 1; }

  public static final android.os.Parcelable.Creator CREATOR = new PowerInfoCreator();
  @Override public final int describeContents() { return 0; }
  @Override public final void writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
    final int _aidl_start_pos = _aidl_parcel.dataPosition();
    // Placeholder for the total size, patched once the fields are written
    _aidl_parcel.writeInt(0);
    _aidl_parcel.writeInt(maximum);
    _aidl_parcel.writeInt(negotiated);
    _aidl_parcel.writeByte(txlimitreason);
    final int _aidl_end_pos = _aidl_parcel.dataPosition();
    // Parcel.writeByte uses a full 4-byte slot, so the patched size here is 16: the prefix, two
    // ints and the byte.
    _aidl_parcel.setDataPosition(_aidl_start_pos);
    _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
    _aidl_parcel.setDataPosition(_aidl_end_pos);
  }
}
