/*
 * Mutable value type describing fan state: mode, current, minimum and maximum RPM, plus raw type
 * and count bytes. It compares, hashes and prints field by field.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public final class FanInfo {
    public byte count;
    public int currentRpm;
    public FanMode fanMode;
    public int maximumRpm;
    public int minimumRpm;
    public byte type;

    public final boolean equals(Object other) {
        if (this != other) {
            // Compares all six fields; the instanceof test guards the casts and rejects other
            // types, while the same reference returns true early.
            if ((other instanceof FanInfo) == false || this.fanMode != ((FanInfo) other).fanMode || this.currentRpm != ((FanInfo) other).currentRpm || this.minimumRpm != ((FanInfo) other).minimumRpm || this.maximumRpm != ((FanInfo) other).maximumRpm || this.type != ((FanInfo) other).type || this.count != ((FanInfo) other).count) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Uses a 31-multiplier fold starting from fanMode, then currentRpm, minimumRpm,
        // maximumRpm, type and count, which keeps hashes consistent with equals.
        return Byte.hashCode(this.count) + ((Byte.hashCode(this.type) + ((Integer.hashCode(this.maximumRpm) + ((Integer.hashCode(this.minimumRpm) + ((Integer.hashCode(this.currentRpm) + (this.fanMode.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        FanMode fanMode = this.fanMode;
        int currentRpm = this.currentRpm;
        int minimumRpm = this.minimumRpm;
        int maximumRpm = this.maximumRpm;
        byte type = this.type;
        byte count = this.count;
        StringBuilder sb = new StringBuilder();
        sb.append("FanInfo(fanMode=");
        sb.append(fanMode);
        sb.append(", currentRpm=");
        sb.append(currentRpm);
        sb.append(", minimumRpm=");
        sb.append(minimumRpm);
        sb.append(", maximumRpm=");
        sb.append(maximumRpm);
        sb.append(", type=");
        // The cast prints the byte as its signed decimal value, e.g. a type byte of 0xFF prints as
        // -1.
        sb.append((int) type);
        sb.append(", count=");
        sb.append((int) count);
        sb.append(")");
        return sb.toString();
    }
}
