// Stand-in for the stats HAL union android.frameworks.stats.AnnotationValue, which SDK 35 lacks: a tag and
// one value.
package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnnotationValue implements Parcelable {
    public static final int intValue = 0;
    public static final int boolValue = 1;

    public static final Parcelable.Creator<AnnotationValue> CREATOR = new Parcelable.Creator<AnnotationValue>() {
        @Override
        public AnnotationValue createFromParcel(Parcel in) {
            return new AnnotationValue(in.readInt(), in.readLong());
        }

        @Override
        public AnnotationValue[] newArray(int size) {
            return new AnnotationValue[size];
        }
    };

    private final int tag;
    private final long value;

    private AnnotationValue(int tag, long value) {
        this.tag = tag;
        this.value = value;
    }

    public static AnnotationValue intValue(int value) {
        return new AnnotationValue(intValue, value);
    }

    public static AnnotationValue boolValue(boolean value) {
        return new AnnotationValue(boolValue, value ? 1 : 0);
    }

    public int getTag() {
        return tag;
    }

    public int getIntValue() {
        return (int) value;
    }

    public boolean getBoolValue() {
        return value != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(tag);
        out.writeLong(value);
    }
}
