/*
 * Stateless factory that returns a new ScreenOnOffBroadcastReceiver on each call.
 */
package com.google.android.apps.pixel.impulse.business;

import dagger.internal.Factory;

public final class ScreenOnOffBroadcastReceiver_Factory implements Factory {
    @Override
    public final Object get() {
        return new ScreenOnOffBroadcastReceiver();
    }
}
