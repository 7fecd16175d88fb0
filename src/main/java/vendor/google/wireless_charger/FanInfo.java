package vendor.google.wireless_charger;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** The fan of the dock and its speeds. Written like the other parcelables of this HAL: a size, then the fields. */
public final class FanInfo implements Parcelable {
  public byte fanMode;
  public byte type;
  public byte count;
  public int currentRpm;
  public int minimumRpm;
  public int maximumRpm;

  public static final Parcelable.Creator<FanInfo> CREATOR = new Parcelable.Creator<FanInfo>() {
    @Override
    public FanInfo createFromParcel(Parcel parcel) {
      FanInfo out = new FanInfo();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      if (size < 4 || start > Integer.MAX_VALUE - size) {
        throw new BadParcelableException("Bad size of parcelable");
      }
      if (parcel.dataPosition() - start < size) out.fanMode = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.type = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.count = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.currentRpm = parcel.readInt();
      if (parcel.dataPosition() - start < size) out.minimumRpm = parcel.readInt();
      if (parcel.dataPosition() - start < size) out.maximumRpm = parcel.readInt();
      parcel.setDataPosition(start + size);
      return out;
    }

    @Override
    public FanInfo[] newArray(int size) {
      return new FanInfo[size];
    }
  };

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
    parcel.writeByte(fanMode);
    parcel.writeByte(type);
    parcel.writeByte(count);
    parcel.writeInt(currentRpm);
    parcel.writeInt(minimumRpm);
    parcel.writeInt(maximumRpm);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
