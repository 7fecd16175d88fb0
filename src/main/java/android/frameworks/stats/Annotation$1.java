/*
 * Rebuilds an Annotation from a parcel block that begins with its own byte length, reading an
 * annotation id and then a typed AnnotationValue while the block still has bytes left, and ending
 * with the read position at the block's end.
 */
package android.frameworks.stats;

import android.hardware.power.stats.State$1$$ExternalSyntheticBUOutline0;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class Annotation$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Annotation annotation = new Annotation();
        int dataPosition = parcel.dataPosition();
        int size = parcel.readInt();
        try {
            // The length counts its own 4-byte int, so any smaller value cannot describe a valid
            // block.
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
            if (parcel.dataPosition() - dataPosition < size) {
                annotation.annotationId = parcel.readInt();
                if (parcel.dataPosition() - dataPosition < size) {
                    annotation.value = (AnnotationValue) parcel.readTypedObject(AnnotationValue.CREATOR);
                }
            }
        } catch (Throwable e) {
            // When a read fails, the position still moves past the declared block before the
            // exception is rethrown, unless start plus size would overflow an int.
            if (dataPosition <= Integer.MAX_VALUE - size) {
                parcel.setDataPosition(dataPosition + size);
                throw e;
            }
            // the declared size overflows the parcel position
            State$1$$ExternalSyntheticBUOutline0.m();
            return null;
        }
        if (dataPosition > Integer.MAX_VALUE - size) {
            State$1$$ExternalSyntheticBUOutline0.m();
            return null;
        }
        // Jumping to start plus size skips any trailing fields this reader does not know.
        parcel.setDataPosition(dataPosition + size);
        return annotation;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Annotation[i];
    }
}
