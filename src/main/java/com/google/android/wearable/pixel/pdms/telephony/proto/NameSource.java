/*
 * Lists the sources of a subscription display name, each paired with its protocol number.
 */
package com.google.android.wearable.pixel.pdms.telephony.proto;

public enum NameSource {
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
}
