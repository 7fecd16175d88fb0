/*
 * Holds the single shared receiver factory, created when this holder class is first used.
 */
package com.google.android.apps.pixel.impulse.business;

public abstract class ScreenOnOffBroadcastReceiver_Factory$InstanceHolder {
    /**
     * Java class initialization runs this once, on first access. The factory has no state, so one
     * instance can serve every caller.
     */
    public static final ScreenOnOffBroadcastReceiver_Factory INSTANCE = new ScreenOnOffBroadcastReceiver_Factory();
}
