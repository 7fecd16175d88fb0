package com.google.input.gia.core.calibration.result;

/** Stand-in for the GIA app's finished calibration; result code 0 is a pass. */
public final class Completed {
    public long resultCode;

    public Completed(long resultCode) {
        this.resultCode = resultCode;
    }
}
