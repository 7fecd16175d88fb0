package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the stats HAL AIDL parcelable android.frameworks.stats.VendorAtom, which SDK 35
 * and no registry give; fields and parcel order as the tree's VendorAtom$1 creator reads them.
 */
public class VendorAtom implements Parcelable {
    public String reverseDomainName;
    public int atomId = 0;
    public VendorAtomValue[] values;
    public AnnotationSet[] valuesAnnotations;
    public Annotation[] atomAnnotations;

    /** The tree's creator, {@code VendorAtom$1}. */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<VendorAtom> CREATOR = new VendorAtom$1();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeString(reverseDomainName);
        parcel.writeInt(atomId);
        parcel.writeTypedArray(values, flags);
        parcel.writeTypedArray(valuesAnnotations, flags);
        parcel.writeTypedArray(atomAnnotations, flags);
        StatsParcels.writeSize(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
