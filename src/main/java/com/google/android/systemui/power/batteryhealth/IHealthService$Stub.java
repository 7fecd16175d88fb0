package com.google.android.systemui.power.batteryhealth;

import android.os.Binder;

/**
 * Binder base for the service side of IHealthService.
 */
public abstract class IHealthService$Stub extends Binder implements IHealthService {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }
}
