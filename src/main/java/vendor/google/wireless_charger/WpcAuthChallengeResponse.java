package vendor.google.wireless_charger;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** The answer of the charger to a Qi authentication challenge. Written like the other parcelables of this HAL: a size, then the fields. */
public final class WpcAuthChallengeResponse implements Parcelable {
  public byte maxProtocolVersion;
  public byte slotPopulatedMask;
  public byte certificateChainHashLsb;
  public byte[] signatureR;
  public byte[] signatureS;

  public static final Parcelable.Creator<WpcAuthChallengeResponse> CREATOR = new Parcelable.Creator<WpcAuthChallengeResponse>() {
    @Override
    public WpcAuthChallengeResponse createFromParcel(Parcel parcel) {
      WpcAuthChallengeResponse out = new WpcAuthChallengeResponse();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      if (size < 4 || start > Integer.MAX_VALUE - size) {
        throw new BadParcelableException("Bad size of parcelable");
      }
      if (parcel.dataPosition() - start < size) out.maxProtocolVersion = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.slotPopulatedMask = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.certificateChainHashLsb = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.signatureR = parcel.createByteArray();
      if (parcel.dataPosition() - start < size) out.signatureS = parcel.createByteArray();
      parcel.setDataPosition(start + size);
      return out;
    }

    @Override
    public WpcAuthChallengeResponse[] newArray(int size) {
      return new WpcAuthChallengeResponse[size];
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
    parcel.writeByte(maxProtocolVersion);
    parcel.writeByte(slotPopulatedMask);
    parcel.writeByte(certificateChainHashLsb);
    parcel.writeByteArray(signatureR);
    parcel.writeByteArray(signatureS);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
