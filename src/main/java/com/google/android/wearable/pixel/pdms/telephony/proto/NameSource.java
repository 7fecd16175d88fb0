/*
 * Lists the sources of a subscription display name, each paired with its protocol number.
 */
package com.google.android.wearable.pixel.pdms.telephony.proto;

public enum NameSource implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN(0),
    CARRIER_ID(1),
    SIM_SPN(2),
    CARRIER(3),
    SIM_PNN(4),
    USER_INPUT(5),
    /**
     * Its ordinal is 6 while its value is -1; for every other constant the ordinal equals the
     * value.
     */
    UNRECOGNIZED(-1);

    public final int value;

    private NameSource(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** The constant with the given wire number, or null for a number this enum does not list. */
    public static NameSource forNumber(int value) {
        for (NameSource nameSource : values()) {
            if (nameSource != UNRECOGNIZED && nameSource.value == value) {
                return nameSource;
            }
        }
        return null;
    }
}
