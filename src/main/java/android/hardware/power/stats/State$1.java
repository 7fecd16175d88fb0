/*
 * Rebuilds a State from a parcel record that begins with its own total byte length, reading id and
 * then name only while that length leaves room, then moving the read position past the record.
 */
package android.hardware.power.stats;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class State$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        State state = new State();
        state.id = 0;
        int code_start_pos = parcel.dataPosition();
        int code_length = parcel.readInt();
        try {
            // The length counts its own 4-byte int, so anything smaller cannot hold a record.
            if (code_length < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
            // With a length of 8, only id fits, so name keeps its default.
            if (parcel.dataPosition() - code_start_pos < code_length) {
                state.id = parcel.readInt();
                if (parcel.dataPosition() - code_start_pos < code_length) {
                    state.name = parcel.readString();
                }
            }
        } catch (Throwable e) {
            // Skipping ahead is done only when start plus length still fits in an int.
            if (code_start_pos <= Integer.MAX_VALUE - code_length) {
                parcel.setDataPosition(code_start_pos + code_length);
                throw e;
            }
            State$1$$ExternalSyntheticBUOutline0.m();
            return null;
        }
        if (code_start_pos > Integer.MAX_VALUE - code_length) {
            State$1$$ExternalSyntheticBUOutline0.m();
            return null;
        }
        parcel.setDataPosition(code_start_pos + code_length);
        return state;
    }

    @Override
    public Object[] newArray(int n) {
        return new State[n];
    }
}
