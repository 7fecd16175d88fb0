/*
 * Maps the four module kinds to fixed integer codes for protobuf, where forNumber decodes a number
 * into a constant and getNumber encodes it back.
 */
package com.google.android.pixelsystemservice;

import com.google.protobuf.Internal.EnumLite;

public enum PssModule implements com.google.protobuf.Internal.EnumLite
{
    UNKNOWN_MODULE(0), ADMIN_MODULE(1), IMPULSE_MODULE(2), AGENT_HELPER_MODULE(3);

    public final int value;

    PssModule(final int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 3, such as 4 or -1, so callers must handle unknown
     * codes.
     */
    public static PssModule forNumber(final int n) {
        if (n == 0) {
            return PssModule.UNKNOWN_MODULE;
        }
        if (n == 1) {
            return PssModule.ADMIN_MODULE;
        }
        if (n == 2) {
            return PssModule.IMPULSE_MODULE;
        }
        if (n != 3) {
            return null;
        }
        return PssModule.AGENT_HELPER_MODULE;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
