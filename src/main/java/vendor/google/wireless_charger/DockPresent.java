/*
 * Carries the dock state across a Binder parcel. writeToParcel emits a record prefixed with its
 * own size, and the creator reads the fields back in the same order. Reading stops at the recorded
 * size, so a shorter record leaves later fields at their defaults and a longer one is skipped.
 */
package vendor.google.wireless_charger;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Whether a dock is present, and which. Written like the other parcelables of this HAL: a size, then the fields. */
public final class DockPresent implements Parcelable {
  public boolean docked;
  public byte type;
  public int id;
  public int ptmc;

  public static final Parcelable.Creator<DockPresent> CREATOR = new Parcelable.Creator<DockPresent>() {
    @Override
    public DockPresent createFromParcel(Parcel parcel) {
      DockPresent out = new DockPresent();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      // Rejects a size smaller than the four-byte size header, and a size whose end offset would
      // overflow int.
      if (size < 4 || start > Integer.MAX_VALUE - size) {
        throw new BadParcelableException("Bad size of parcelable");
      }
      if (parcel.dataPosition() - start < size) out.docked = parcel.readBoolean();
      if (parcel.dataPosition() - start < size) out.type = parcel.readByte();
      if (parcel.dataPosition() - start < size) out.id = parcel.readInt();
      if (parcel.dataPosition() - start < size) out.ptmc = parcel.readInt();
      // Moves to the end of the record, skipping any trailing fields this reader does not read.
      parcel.setDataPosition(start + size);
      return out;
    }

    @Override
    public DockPresent[] newArray(int size) {
      return new DockPresent[size];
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
    // Placeholder for the size, overwritten below once the end position is known.
    parcel.writeInt(0);
    parcel.writeBoolean(docked);
    parcel.writeByte(type);
    parcel.writeInt(id);
    parcel.writeInt(ptmc);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    // The size is the header plus four fields of four bytes each, since Parcel stores a boolean
    // and a byte as ints, giving 20.
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
