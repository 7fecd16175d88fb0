/*
 * Holds the attribute identifiers of the RecyclerView styleable as one static array of twelve
 * entries.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968744, 2130968810, 2130968823, 2130968829};
}
