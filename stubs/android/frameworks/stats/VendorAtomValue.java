// Stand-in for the stats HAL union android.frameworks.stats.VendorAtomValue, which SDK 35 lacks: a tag and
// one value.
package android.frameworks.stats;

import android.os.Parcel;
import android.os.Parcelable;

public final class VendorAtomValue implements Parcelable {
    public static final int intValue = 0;
    public static final int longValue = 1;
    public static final int boolValue = 4;

    public static final Parcelable.Creator<VendorAtomValue> CREATOR = new Parcelable.Creator<VendorAtomValue>() {
        @Override
        public VendorAtomValue createFromParcel(Parcel in) {
            return new VendorAtomValue(in.readInt(), in.readLong());
        }

        @Override
        public VendorAtomValue[] newArray(int size) {
            return new VendorAtomValue[size];
        }
    };

    private final int tag;
    private final long value;

    private VendorAtomValue(int tag, long value) {
        this.tag = tag;
        this.value = value;
    }

    public static VendorAtomValue intValue(int value) {
        return new VendorAtomValue(intValue, value);
    }

    public static VendorAtomValue longValue(long value) {
        return new VendorAtomValue(longValue, value);
    }

    public long getLongValue() {
        return value;
    }

    public static VendorAtomValue boolValue(boolean value) {
        return new VendorAtomValue(boolValue, value ? 1 : 0);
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
