/*
 * Lists optical calibration test outcomes as protobuf-lite enum constants, each holding its wire
 * number; getNumber returns that number for all but UNRECOGNIZED.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.clienthelper.proto;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLite;

public enum OpticalCalibrationTestResult implements com.google.protobuf.Internal.EnumLite {
    CALIBRATION_FAILURE(0),
    CALIBRATION_SUCCESS(1),
    CALIBRATION_RESULT_MISSING(-1),
    UNRECOGNIZED(-1);
    
    public final int value;

    private OpticalCalibrationTestResult(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Checked by identity, since CALIBRATION_RESULT_MISSING also holds -1 yet returns it.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
