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

    public static final Parcelable.Creator<Annotation> CREATOR = new Parcelable.Creator<>() {
        @Override
        public Annotation createFromParcel(Parcel parcel) {
            Annotation annotation = new Annotation();
            int start = parcel.dataPosition();
            int size = parcel.readInt();
            annotation.annotationId = parcel.readInt();
            annotation.value = parcel.readTypedObject(AnnotationValue.CREATOR);
            parcel.setDataPosition(start + size);
            return annotation;
        }

        @Override
        public Annotation[] newArray(int size) {
            return new Annotation[size];
        }
    };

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
