package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the stats HAL AIDL union android.frameworks.stats.VendorAtomValue, which SDK 35
 * and no registry give: a tag (0 int, 1 long, 5 bool, the kinds the app writes) and its value.
 */
public final class VendorAtomValue implements Parcelable {
    public static final int intValue = 0;
    public static final int longValue = 1;
    public static final int boolValue = 5;

    private final int mTag;
    private final Object mValue;

    private VendorAtomValue(int tag, Object value) {
        mTag = tag;
        mValue = value;
    }

    public static VendorAtomValue intValue(int value) {
        return new VendorAtomValue(intValue, value);
    }

    public static VendorAtomValue longValue(long value) {
        return new VendorAtomValue(longValue, value);
    }

    public static VendorAtomValue boolValue(boolean value) {
        return new VendorAtomValue(boolValue, value);
    }

    public int getTag() {
        return mTag;
    }

    public int getIntValue() {
        return (Integer) mValue;
    }

    public long getLongValue() {
        return (Long) mValue;
    }

    public boolean getBoolValue() {
        return (Boolean) mValue;
    }

    public static final Parcelable.Creator<VendorAtomValue> CREATOR = new Parcelable.Creator<>() {
        @Override
        public VendorAtomValue createFromParcel(Parcel parcel) {
            int tag = parcel.readInt();
            if (tag == intValue) {
                return intValue(parcel.readInt());
            }
            return tag == longValue ? longValue(parcel.readLong()) : boolValue(parcel.readBoolean());
        }

        @Override
        public VendorAtomValue[] newArray(int size) {
            return new VendorAtomValue[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mTag);
        if (mTag == intValue) {
            parcel.writeInt((Integer) mValue);
        } else if (mTag == longValue) {
            parcel.writeLong((Long) mValue);
        } else {
            parcel.writeBoolean((Boolean) mValue);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
