package com.google.input.gia.core.calibration;

import com.google.input.gia.core.calibration.result.Completed;
import com.google.input.gia.core.calibration.result.Error;

/** Stand-in for the GIA app's calibration outcome: a union of Completed (tag 0) and Error (tag 1). */
public final class CalibrationResult {
    private final int tag;
    private final Completed completed;
    private final Error error;

    public CalibrationResult(Completed completed) {
        this.tag = 0;
        this.completed = completed;
        this.error = null;
    }

    public CalibrationResult(Error error) {
        this.tag = 1;
        this.completed = null;
        this.error = error;
    }

    public int getTag() {
        return tag;
    }

    public Completed getCompleted() {
        return completed;
    }

    public Error getError() {
        return error;
    }
}
