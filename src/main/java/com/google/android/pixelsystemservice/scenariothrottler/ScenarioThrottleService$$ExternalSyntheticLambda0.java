/*
 * Zero-argument callback that, when invoked, turns scenario throttling off or on for the held
 * service based on the stored id, then returns Unit.
 */
package com.google.android.pixelsystemservice.scenariothrottler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScenarioThrottleService$$ExternalSyntheticLambda0 implements Function0 {
    // 0 turns throttling off, anything else turns it on
    public final int classId;
    public final ScenarioThrottleService service;

    public ScenarioThrottleService$$ExternalSyntheticLambda0(ScenarioThrottleService service, int classId) {
        this.classId = classId;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        if (this.classId == 0) {
            this.service.setScenarioThrottling(false);
        } else {
            this.service.setScenarioThrottling(true);
        }
        // Returning Unit.INSTANCE meets Function0's Object return type for a Kotlin callback that
        // has no real result.
        return Unit.INSTANCE;
    }
}
