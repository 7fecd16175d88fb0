/*
 * Turns a throttling request into a no-argument callback that the in-call observer can hand to the
 * execution environment; invoking it passes one on/off value to the service.
 */
package com.google.android.pixelsystemservice.scenariothrottler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScenarioThrottleAction implements Function0 {
    public final int classId;
    public ScenarioThrottleService service;

    public ScenarioThrottleAction(int classId) {
        this.classId = classId;
    }

    @Override
    public Object invoke() {
        Unit result = Unit.INSTANCE;

        // classId 0 turns throttling off and every other value turns it on; service must be set
        // before invoke.
        switch (this.classId) {
            case 0:
                service.setScenarioThrottling(false);
                break;
            default:
                service.setScenarioThrottling(true);
                break;
        }

        return result;
    }
}
