/*
 * Reads a VendorAtom from a length-prefixed parcel block in a fixed field order (reverse domain
 * name, atom id, value array, per-value annotation sets, atom-level annotations), reusing the
 * AnnotationSet and Annotation creators for the nested arrays.
 */
package android.frameworks.stats;

import android.hardware.power.stats.State$1$$ExternalSyntheticBUOutline0;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class VendorAtom$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        VendorAtom vendorAtom = new VendorAtom();
        int dataPosition = parcel.dataPosition();
        int size = parcel.readInt();
        try {
            // Sizes below 4 cannot even cover the length int itself.
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
            // Each nested check stops at the first field that would start at or past the declared
            // size, so every later field keeps its default.
            if (parcel.dataPosition() - dataPosition < size) {
                vendorAtom.reverseDomainName = parcel.readString();
                if (parcel.dataPosition() - dataPosition < size) {
                    vendorAtom.atomId = parcel.readInt();
                    if (parcel.dataPosition() - dataPosition < size) {
                        vendorAtom.values = (VendorAtomValue[]) parcel.createTypedArray(VendorAtomValue.CREATOR);
                        if (parcel.dataPosition() - dataPosition < size) {
                            vendorAtom.valuesAnnotations = (AnnotationSet[]) parcel.createTypedArray(AnnotationSet.CREATOR);
                            if (parcel.dataPosition() - dataPosition < size) {
                                vendorAtom.atomAnnotations = (Annotation[]) parcel.createTypedArray(Annotation.CREATOR);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // A read that throws still leaves the position at the block's end before the exception
            // propagates, so a caller's next read starts after this atom.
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
        // Skipping to start plus size ignores any fields written after atomAnnotations.
        parcel.setDataPosition(dataPosition + size);
        return vendorAtom;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new VendorAtom[i];
    }
}
