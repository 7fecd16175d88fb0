package com.google.input.gia.core.calibration.result;

/** Stand-in for the GIA app's calibration that could not run. */
public final class Error {
    public int errorCode;

    public Error(int errorCode) {
        this.errorCode = errorCode;
    }
}
