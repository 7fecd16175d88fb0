package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the stats HAL AIDL parcelable android.frameworks.stats.Annotation, which SDK 35
 * and no registry give; fields as the tree's Annotation$1 creator reads them.
 */
public class Annotation implements Parcelable {
    public int annotationId = 0;
    public AnnotationValue value;

    /** The tree's creator, {@code Annotation$1}. */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Annotation> CREATOR = new Annotation$1();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeInt(annotationId);
        parcel.writeTypedObject(value, flags);
        StatsParcels.writeSize(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
