package vendor.google.wireless_charger;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** How well the phone is aligned on the charger. Written like the other parcelables of this HAL: a size, then the fields. */
public final class AlignInfo implements Parcelable {
  public byte alignPct;

  public static final Parcelable.Creator<AlignInfo> CREATOR = new Parcelable.Creator<AlignInfo>() {
    @Override
    public AlignInfo createFromParcel(Parcel parcel) {
      AlignInfo out = new AlignInfo();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      if (size < 4 || start > Integer.MAX_VALUE - size) {
        throw new BadParcelableException("Bad size of parcelable");
      }
      if (parcel.dataPosition() - start < size) out.alignPct = parcel.readByte();
      parcel.setDataPosition(start + size);
      return out;
    }

    @Override
    public AlignInfo[] newArray(int size) {
      return new AlignInfo[size];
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
    parcel.writeByte(alignPct);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
