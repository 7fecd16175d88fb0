/*
 * Serializes a record of two bytes (wpc, pixel) and one long (errors) to and from an Android
 * Parcel, framed by a leading int size. writeToParcel reserves that int, writes the fields, then
 * backpatches the byte count. createFromParcel reads the size and reads each field only while it
 * lies inside the record. It then jumps to the record's end, so whatever follows in the parcel is
 * read from the right offset.
 */
package vendor.google.wireless_charger.service;

import android.hardware.power.stats.State$1$$ExternalSyntheticBUOutline0;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class AuthResult implements Parcelable {
    public static final android.os.Parcelable.Creator<AuthResult> CREATOR = new android.os.Parcelable.Creator<AuthResult>() { // from class: vendor.google.wireless_charger.service.AuthResult.1
        @Override // android.os.Parcelable.Creator
        public final AuthResult createFromParcel(Parcel parcel) {
            AuthResult authResult = new AuthResult();
            authResult.wpc = (byte) 0;
            authResult.pixel = (byte) 0;
            authResult.errors = 0L;
            int dataPosition = parcel.dataPosition();
            int readInt = parcel.readInt();
            try {
                // The size counts the 4-byte header itself, so any value below 4 cannot describe a
                // valid record.
                if (readInt < 4) {
                    throw new BadParcelableException("Parcelable too small");
                }
                // Fields beyond the declared size keep the defaults set above; for example, a size
                // of 12 reads wpc at offset 4 and pixel at offset 8, then stops because 12 is not
                // less than 12, leaving errors at 0.
                if (parcel.dataPosition() - dataPosition < readInt) {
                    authResult.wpc = parcel.readByte();
                    if (parcel.dataPosition() - dataPosition < readInt) {
                        authResult.pixel = parcel.readByte();
                        if (parcel.dataPosition() - dataPosition < readInt) {
                            authResult.errors = parcel.readLong();
                        }
                    }
                }
            } catch (Throwable e) {
                // Skip past the whole parcelable before rethrowing
                if (dataPosition <= Integer.MAX_VALUE - readInt) {
                    // Repositions past the record before rethrowing, but only when dataPosition +
                    // readInt does not overflow int.
                    parcel.setDataPosition(dataPosition + readInt);
                    throw e;
                }
                State$1$$ExternalSyntheticBUOutline0.m();
                return null;
            }
            if (dataPosition > Integer.MAX_VALUE - readInt) {
                State$1$$ExternalSyntheticBUOutline0.m();
                return null;
            }
            // Skipping by the header length also passes over any trailing bytes that this reader
            // does not know.
            parcel.setDataPosition(dataPosition + readInt);
            return authResult;
        }

        @Override // android.os.Parcelable.Creator
        public final AuthResult[] newArray(int i) {
            return new AuthResult[i];
        }
    };
    public long errors;
    public byte pixel;
    public byte wpc;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final int getStability() {
        return 1;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        // Placeholder for the size, overwritten at the record's start once the length is known.
        parcel.writeInt(0);
        parcel.writeByte(this.wpc);
        parcel.writeByte(this.pixel);
        parcel.writeLong(this.errors);
        int dataPosition2 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition2 - dataPosition);
        // Returns to the record's end so later writes append after it.
        parcel.setDataPosition(dataPosition2);
    }
}
