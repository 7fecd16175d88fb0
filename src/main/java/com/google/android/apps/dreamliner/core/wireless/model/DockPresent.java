/*
 * Mutable value type holding dock presence fields: docked flag, dock type, orientation, get-info
 * support and txId. It compares, hashes and prints field by field, so two instances with equal
 * fields behave as one value.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public final class DockPresent {
    public boolean isDocked;
    public boolean isGetInfoSupported;
    public Orientation orientation;
    public int txId;
    public DockType type;

    public final boolean equals(Object other) {
        if (this != other) {
            // A different type or any differing field makes the objects unequal; the same
            // reference returns true early.
            if ((other instanceof DockPresent) == false || this.isDocked != ((DockPresent) other).isDocked || this.type != ((DockPresent) other).type || this.orientation != ((DockPresent) other).orientation || this.isGetInfoSupported != ((DockPresent) other).isGetInfoSupported || this.txId != ((DockPresent) other).txId) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this equals
        // Boolean.hashCode(isDocked).
        int ret = this.isDocked ? 1231 : 1237;
        // Folds the fields in the order isDocked, type, orientation, isGetInfoSupported, txId,
        // multiplying by 31 at each step, so equal objects give equal hashes.
        return Integer.hashCode(this.txId) + ((Boolean.hashCode(this.isGetInfoSupported) + ((this.orientation.hashCode() + ((this.type.hashCode() + (ret * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        boolean isDocked = this.isDocked;
        DockType dockType = this.type;
        Orientation orientation = this.orientation;
        boolean isGetInfoSupported = this.isGetInfoSupported;
        int txId = this.txId;
        StringBuilder sb = new StringBuilder();
        sb.append("DockPresent(isDocked=");
        sb.append(isDocked);
        sb.append(", type=");
        sb.append(dockType);
        sb.append(", orientation=");
        sb.append(orientation);
        sb.append(", isGetInfoSupported=");
        sb.append(isGetInfoSupported);
        sb.append(", txId=");
        sb.append(txId);
        sb.append(")");
        return sb.toString();
    }
}
