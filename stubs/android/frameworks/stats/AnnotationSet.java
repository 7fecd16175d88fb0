// Stand-in for the stats HAL parcelable android.frameworks.stats.AnnotationSet, which SDK 35 lacks.
// Its creator is the tree's AnnotationSet$1.
package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotationSet implements Parcelable {
    public static final Parcelable.Creator<AnnotationSet> CREATOR = new AnnotationSet$1();

    public int valueIndex = 0;
    public Annotation[] annotations;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = out.dataPosition();
        out.writeInt(0);
        out.writeInt(valueIndex);
        out.writeTypedArray(annotations, flags);
        Annotation.writeSize(out, start);
    }
}
