// Stand-in for the stats HAL parcelable android.frameworks.stats.Annotation, which SDK 35 lacks. Its
// creator is the tree's Annotation$1.
package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class Annotation implements Parcelable {
    public static final Parcelable.Creator<Annotation> CREATOR = new Annotation$1();

    public int annotationId = 0;
    public AnnotationValue value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = out.dataPosition();
        out.writeInt(0);
        out.writeInt(annotationId);
        out.writeTypedObject(value, flags);
        writeSize(out, start);
    }

    /** Writes the size prefix that the creators read (it counts itself). */
    static void writeSize(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
