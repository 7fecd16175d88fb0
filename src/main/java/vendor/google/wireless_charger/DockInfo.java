package vendor.google.wireless_charger;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Information the dock reports about itself. Written like the other parcelables of this HAL: a size, then the fields. */
public final class DockInfo implements Parcelable {
  public String manufacturer;
  public String model;
  public String serial;
  public boolean isGetInfoSupported;
  public byte orientation;
  public byte type;
  public String qi;
  public String issuer;
  public FirmwareVersion version;
  public FirmwareVersion ota;
  public byte compatibility;

  public static final Parcelable.Creator<DockInfo> CREATOR = new Parcelable.Creator<DockInfo>() {
    @Override
    public DockInfo createFromParcel(Parcel parcel) {
      DockInfo out = new DockInfo();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      if (size < 4 || start > Integer.MAX_VALUE - size) {
        throw new BadParcelableException("Bad size of parcelable");
      }
      if (parcel.dataPosition() - start < size) out.manufacturer = parcel.readString();
      if (parcel.dataPosition() - start < size) out.model = parcel.readString();
      if (parcel.dataPosition() - start < size) out.serial = parcel.readString();
      if (parcel.dataPosition() - start < size) out.isGetInfoSupported = parcel.readBoolean();
      if (parcel.dataPosition() - start < size) out.orientation = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.type = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.qi = parcel.readString();
      if (parcel.dataPosition() - start < size) out.issuer = parcel.readString();
      if (parcel.dataPosition() - start < size) out.version = (FirmwareVersion) parcel.readTypedObject(FirmwareVersion.CREATOR);
      if (parcel.dataPosition() - start < size) out.ota = (FirmwareVersion) parcel.readTypedObject(FirmwareVersion.CREATOR);
      if (parcel.dataPosition() - start < size) out.compatibility = parcel.readByte();
      parcel.setDataPosition(start + size);
      return out;
    }

    @Override
    public DockInfo[] newArray(int size) {
      return new DockInfo[size];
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
    parcel.writeString(manufacturer);
    parcel.writeString(model);
    parcel.writeString(serial);
    parcel.writeBoolean(isGetInfoSupported);
    parcel.writeByte(orientation);
    parcel.writeByte(type);
    parcel.writeString(qi);
    parcel.writeString(issuer);
    parcel.writeTypedObject(version, flags);
    parcel.writeTypedObject(ota, flags);
    parcel.writeByte(compatibility);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
