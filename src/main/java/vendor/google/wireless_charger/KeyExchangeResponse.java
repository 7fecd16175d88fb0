package vendor.google.wireless_charger;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** The answer of the dock to a key exchange. Written like the other parcelables of this HAL: a size, then the fields. */
public final class KeyExchangeResponse implements Parcelable {
  public byte dockIdentifier;
  public byte[] dockPublicKey;

  public static final Parcelable.Creator<KeyExchangeResponse> CREATOR = new Parcelable.Creator<KeyExchangeResponse>() {
    @Override
    public KeyExchangeResponse createFromParcel(Parcel parcel) {
      KeyExchangeResponse out = new KeyExchangeResponse();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      if (size < 4 || start > Integer.MAX_VALUE - size) {
        throw new BadParcelableException("Bad size of parcelable");
      }
      if (parcel.dataPosition() - start < size) out.dockIdentifier = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.dockPublicKey = parcel.createByteArray();
      parcel.setDataPosition(start + size);
      return out;
    }

    @Override
    public KeyExchangeResponse[] newArray(int size) {
      return new KeyExchangeResponse[size];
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
    parcel.writeByte(dockIdentifier);
    parcel.writeByteArray(dockPublicKey);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
