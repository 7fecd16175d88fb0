// Stand-in for the stats HAL parcelable android.frameworks.stats.VendorAtom, which SDK 35 lacks. Its
// creator is the tree's VendorAtom$1, which reads what writeToParcel writes.
package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class VendorAtom implements Parcelable {
    public static final Parcelable.Creator<VendorAtom> CREATOR = new VendorAtom$1();

    public String reverseDomainName;
    public int atomId = 0;
    public VendorAtomValue[] values;
    public AnnotationSet[] valuesAnnotations;
    public Annotation[] atomAnnotations;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = out.dataPosition();
        out.writeInt(0);
        out.writeString(reverseDomainName);
        out.writeInt(atomId);
        out.writeTypedArray(values, flags);
        out.writeTypedArray(valuesAnnotations, flags);
        out.writeTypedArray(atomAnnotations, flags);
        Annotation.writeSize(out, start);
    }
}
