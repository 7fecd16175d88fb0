package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the stats HAL AIDL union android.frameworks.stats.AnnotationValue, which SDK 35
 * and no registry give: a tag (0 int, 1 bool) and its value.
 */
public final class AnnotationValue implements Parcelable {
    public static final int intValue = 0;
    public static final int boolValue = 1;

    private final int mTag;
    private final Object mValue;

    private AnnotationValue(int tag, Object value) {
        mTag = tag;
        mValue = value;
    }

    public static AnnotationValue intValue(int value) {
        return new AnnotationValue(intValue, value);
    }

    public static AnnotationValue boolValue(boolean value) {
        return new AnnotationValue(boolValue, value);
    }

    public int getTag() {
        return mTag;
    }

    public static final Parcelable.Creator<AnnotationValue> CREATOR = new Parcelable.Creator<>() {
        @Override
        public AnnotationValue createFromParcel(Parcel parcel) {
            int tag = parcel.readInt();
            return tag == intValue ? intValue(parcel.readInt()) : boolValue(parcel.readBoolean());
        }

        @Override
        public AnnotationValue[] newArray(int size) {
            return new AnnotationValue[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mTag);
        if (mTag == intValue) {
            parcel.writeInt((Integer) mValue);
        } else {
            parcel.writeBoolean((Boolean) mValue);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
