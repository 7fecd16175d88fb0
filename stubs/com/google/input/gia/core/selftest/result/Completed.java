package com.google.input.gia.core.selftest.result;

/** Stand-in for the GIA app's finished selftest; result code 0 is a pass. */
public final class Completed {
    public long resultCode;

    public Completed(long resultCode) {
        this.resultCode = resultCode;
    }
}
