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

    public static final Parcelable.Creator<AnnotationSet> CREATOR = new Parcelable.Creator<>() {
        @Override
        public AnnotationSet createFromParcel(Parcel parcel) {
            AnnotationSet set = new AnnotationSet();
            int start = parcel.dataPosition();
            int size = parcel.readInt();
            set.valueIndex = parcel.readInt();
            set.annotations = parcel.createTypedArray(Annotation.CREATOR);
            parcel.setDataPosition(start + size);
            return set;
        }

        @Override
        public AnnotationSet[] newArray(int size) {
            return new AnnotationSet[size];
        }
    };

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
