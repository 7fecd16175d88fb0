package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the stats HAL AIDL parcelable android.frameworks.stats.AnnotationSet, which SDK 35
 * and no registry give; fields as the tree's AnnotationSet$1 creator reads them.
 */
public class AnnotationSet implements Parcelable {
    public int valueIndex = 0;
    public Annotation[] annotations;

    /** The tree's creator, {@code AnnotationSet$1}. */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AnnotationSet> CREATOR = new AnnotationSet$1();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeInt(valueIndex);
        parcel.writeTypedArray(annotations, flags);
        StatsParcels.writeSize(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
