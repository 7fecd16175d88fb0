/*
 * Array helpers: a membership test, range copies through System.arraycopy, and conversions of
 * primitive arrays into lists of boxed values. The membership test matches null by identity and
 * other values by equals. The list conversions pick an empty, a single-element or an ArrayList
 * result by length.
 */
package kotlin.collections;

import java.util.ArrayList;
import java.util.List;

public abstract class ArraysKt extends ArraysKt__ArraysJVMKt {
    
    public static boolean contains(Object obj, Object[] objArr) {
        // Both getClass calls throw NullPointerException at once when the array is null.
        objArr.getClass();
        objArr.getClass();
        if (obj == null) {
            for (int i = 0; i < objArr.length; i++) {
                if (objArr[i] == null) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < objArr.length; i++) {
                if (obj.equals(objArr[i])) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public static void copyInto(byte[] bArr, byte[] bArr2, int i, int i2, int i3) {
        bArr.getClass();
        bArr2.getClass();
        // Copies bArr[i2, i3) into bArr2 starting at index i; with i2 = 2 and i3 = 5 it moves
        // three bytes to bArr2[i..i+2].
        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
    }

    /**
     * The same copy with the destination offset first and both arrays last: objArr[i2, i3) lands
     * in objArr2 starting at index i.
     */
    public static void copyInto(int i, int i2, int i3, Object[] objArr, Object[] objArr2) {
        objArr.getClass();
        objArr2.getClass();
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }

    public static List toList(float[] fArr) {
        fArr.getClass();
        int length = fArr.length;
        if (length != 0) {
            if (length != 1) {
                ArrayList arrayList = new ArrayList(fArr.length);
                for (float f : fArr) {
                    arrayList.add(Float.valueOf(f));
                }
                return arrayList;
            }
            return CollectionsKt__CollectionsJVMKt.listOf(Float.valueOf(fArr[0]));
        }
        return EmptyList.INSTANCE;
    }

    public static List toList(int[] iArr) {
        int length = iArr.length;
        if (length != 0) {
            if (length != 1) {
                ArrayList arrayList = new ArrayList(iArr.length);
                for (int i : iArr) {
                    arrayList.add(Integer.valueOf(i));
                }
                return arrayList;
            }
            return CollectionsKt__CollectionsJVMKt.listOf(Integer.valueOf(iArr[0]));
        }
        return EmptyList.INSTANCE;
    }
}
