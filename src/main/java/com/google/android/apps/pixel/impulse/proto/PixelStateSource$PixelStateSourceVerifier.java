/*
 * Lets protobuf lite check whether an integer read for a PixelStateSource field is one of the
 * enum's defined numbers.
 */
package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.Internal.EnumVerifier;

public final class PixelStateSource$PixelStateSourceVerifier implements com.google.protobuf.Internal.EnumVerifier {
    /**
     * The verifier keeps no state, so one shared instance serves every caller.
     */
    public static final PixelStateSource$PixelStateSourceVerifier INSTANCE = new PixelStateSource$PixelStateSourceVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        PixelStateSource source;
        // Accepts only 0 through 6, matching the constant numbers; for example 4 resolves to
        // THERMAL_STATUS and returns true, while 7 or -1 reach default and return false.
        switch (i) {
            case 0:
                source = PixelStateSource.PIXEL_STATE_SOURCE_UNKNOWN;
                break;
            case 1:
                source = PixelStateSource.PIXEL_STATE_SOURCE_UID_IMPORTANCE;
                break;
            case 2:
                source = PixelStateSource.PIXEL_STATE_SOURCE_CAMERA_AVAILABILITY;
                break;
            case 3:
                source = PixelStateSource.PIXEL_STATE_SOURCE_DROPBOX_BROADCAST;
                break;
            case 4:
                source = PixelStateSource.PIXEL_STATE_SOURCE_THERMAL_STATUS;
                break;
            case 5:
                source = PixelStateSource.PIXEL_STATE_SOURCE_TEMPERATURE;
                break;
            case 6:
                source = PixelStateSource.PIXEL_STATE_SOURCE_THERMAL_MANAGER;
                break;
            default:
                source = null;
                break;
        }
        // A new enum constant needs a case here, or its number is rejected.
        return source != null;
    }
}
