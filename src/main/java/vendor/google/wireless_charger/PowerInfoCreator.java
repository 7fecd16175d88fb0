/*
 * Reads a PowerInfo back from a Parcel, taking the size prefix first and then filling maximum,
 * negotiated and txlimitreason in order, stopping early once the consumed bytes reach the size, so
 * missing fields keep -1, -1 and 0.
 */
package vendor.google.wireless_charger;

public final class PowerInfoCreator implements android.os.Parcelable.Creator {
  @Override
  public  PowerInfo createFromParcel(android.os.Parcel _aidl_parcel)
  {
    PowerInfo _aidl_out = new PowerInfo();
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    int _aidl_parcelable_size = _aidl_parcel.readInt();
    try {
      // Smaller than the 4-byte prefix itself means the size is corrupt.
      if (_aidl_parcelable_size < 4) throw new android.os.BadParcelableException("Parcelable too small");;
      if (_aidl_parcel.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
        _aidl_out.maximum = _aidl_parcel.readInt();
      } else {
        return _aidl_out;
      }
      if (_aidl_parcel.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
        _aidl_out.negotiated = _aidl_parcel.readInt();
      } else {
        return _aidl_out;
      }
      if (_aidl_parcel.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
        _aidl_out.txlimitreason = _aidl_parcel.readByte();
      } else {
        return _aidl_out;
      }
    } finally {
      // Always leaves the position just past the record, even on early return; e.g. a start of 8
      // with size 16 resumes at 24. The overflow test runs first so the addition can't wrap.
      if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
        throw new android.os.BadParcelableException("Overflow in the size of parcelable");
      }
      _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
    }
    return _aidl_out;
  }

  @Override
  public PowerInfo[] newArray(int _aidl_size) {
    return new PowerInfo[_aidl_size];
  }
}
