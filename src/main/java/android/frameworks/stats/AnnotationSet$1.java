/*
 * Reads an AnnotationSet from a length-prefixed parcel block: a value index, then an array of
 * Annotation objects each built by Annotation's creator, and finally moves the read position to
 * the block's end.
 */
package android.frameworks.stats;

import android.hardware.power.stats.State$1$$ExternalSyntheticBUOutline0;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class AnnotationSet$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        AnnotationSet annotationSet = new AnnotationSet();
        int dataPosition = parcel.dataPosition();
        int size = parcel.readInt();
        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
            // Each field is read only while the bytes consumed stay under the declared size; e.g.
            // start 100, size 8: after the length and index the position is 108, 108 - 100 = 8 is
            // not under 8, so annotations stays unset.
            if (parcel.dataPosition() - dataPosition < size) {
                annotationSet.valueIndex = parcel.readInt();
                if (parcel.dataPosition() - dataPosition < size) {
                    annotationSet.annotations = (Annotation[]) parcel.createTypedArray(Annotation.CREATOR);
                }
            }
        } catch (Throwable e) {
            if (dataPosition <= Integer.MAX_VALUE - size) {
                parcel.setDataPosition(dataPosition + size);
                throw e;
            }
            // the declared size overflows the parcel position
            State$1$$ExternalSyntheticBUOutline0.m();
            return null;
        }
        // A size that would push start plus size past Integer.MAX_VALUE makes the method return
        // null instead of repositioning.
        if (dataPosition > Integer.MAX_VALUE - size) {
            State$1$$ExternalSyntheticBUOutline0.m();
            return null;
        }
        parcel.setDataPosition(dataPosition + size);
        return annotationSet;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AnnotationSet[i];
    }
}
