/*
 * Names which of four value kinds a FlagValue holds, or none.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

public enum UpdateDynamicConfigurationRequest$FlagValue$ValueCase {
    BOOL_VALUE(1),
    INT_VALUE(2),
    FLOAT_VALUE(3),
    STRING_VALUE(4),
    VALUE_NOT_SET(0);

    /**
     * Matches the wire field number of that kind in FlagValue, with 0 for VALUE_NOT_SET.
     */
    public final int value;

    UpdateDynamicConfigurationRequest$FlagValue$ValueCase(int value) {
        this.value = value;
    }
}
