package com.google.input.gia.core.selftest.result;

/** Stand-in for the GIA app's selftest that could not run. */
public final class Error {
    public int errorCode;

    public Error(int errorCode) {
        this.errorCode = errorCode;
    }
}
