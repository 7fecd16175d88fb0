package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.internalhelper.ultrasonic;

/**
 * Each command carries its wire code, whether its reply includes score and result fields, and a
 * log label.
 */
public enum HalServiceHelperImpl$UltrasonicCommand {
    DELETION(44, false, "triggerBgeDeletion"),
    CALIBRATION(16, false, "triggerBgeCalibration"),
    CONTAMINATION_DETECTION(45, true, "triggerContaminationDetection"),
    SPECIFIC_BIN_CALIBRATION_TEST(90, true, "binCalibrationTest");

    public final int code;
    public final boolean hasScoreAndResult;
    public final String logString;

    HalServiceHelperImpl$UltrasonicCommand(int code, boolean hasScoreAndResult, String logString) {
        this.code = code;
        this.hasScoreAndResult = hasScoreAndResult;
        this.logString = logString;
    }
}
