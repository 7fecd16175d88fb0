/*
 * Rebuilds a FirmwareVersion from a Parcel laid out by writeToParcel. It reads the size prefix
 * first, then reads each field only while the bytes consumed stay below that size, so a shorter
 * record leaves the remaining fields at their defaults.
 */
package vendor.google.wireless_charger;

public final class FirmwareVersionCreator implements android.os.Parcelable.Creator {
  @Override
  public  FirmwareVersion createFromParcel(android.os.Parcel _aidl_parcel)
  {
    FirmwareVersion _aidl_out = new FirmwareVersion();
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    int _aidl_parcelable_size = _aidl_parcel.readInt();
    try {
      // The size counts its own 4-byte prefix, so any value under 4 is rejected.
      if (_aidl_parcelable_size < 4) throw new android.os.BadParcelableException("Parcelable too small");;
      if (_aidl_parcel.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
        _aidl_out.major = _aidl_parcel.readInt();
      } else {
        return _aidl_out;
      }
      if (_aidl_parcel.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
        _aidl_out.minor = _aidl_parcel.readInt();
      } else {
        return _aidl_out;
      }
      if (_aidl_parcel.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
        _aidl_out.extra = _aidl_parcel.readString();
      } else {
        return _aidl_out;
      }
    } finally {
      // Runs even after an early return, moving the read position to the record's end; e.g. a
      // start of 100 with size 40 resumes at 140, skipping any trailing bytes. The check stops the
      // sum from wrapping past Integer.MAX_VALUE.
      if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
        throw new android.os.BadParcelableException("Overflow in the size of parcelable");
      }
      _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
    }
    return _aidl_out;
  }

  @Override
  public FirmwareVersion[] newArray(int _aidl_size) {
    return new FirmwareVersion[_aidl_size];
  }
}
