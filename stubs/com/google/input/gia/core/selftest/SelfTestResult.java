package com.google.input.gia.core.selftest;

import com.google.input.gia.core.selftest.result.Completed;
import com.google.input.gia.core.selftest.result.Error;

/** Stand-in for the GIA app's selftest outcome: a union of Completed (tag 0) and Error (tag 1). */
public final class SelfTestResult {
    private final int tag;
    private final Completed completed;
    private final Error error;

    public SelfTestResult(Completed completed) {
        this.tag = 0;
        this.completed = completed;
        this.error = null;
    }

    public SelfTestResult(Error error) {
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
