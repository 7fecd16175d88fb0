/*
 * Re-reads adaptive haptics settings whenever either watched setting changes. The owner registers
 * this observer against the two public URIs, and each notification calls the owner's
 * updateSetting, whichever URI fired.
 */
package com.google.android.haptics;

import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment$getExecutor$1;

public final class AdaptiveHapticsService$SettingsObserver extends ContentObserver {
    public static final Uri ADAPTIVE_HAPTICS_ENABLE_URI = Settings.Secure.getUriFor("adaptive_haptics_v2_enable");
    public static final Uri VIBRATE_ON_URI = Settings.System.getUriFor("vibrate_on");
    public final AdaptiveHapticsService owner;

    public AdaptiveHapticsService$SettingsObserver(AdaptiveHapticsService service, ManagedExecutionEnvironment$getExecutor$1 executor) {
        // Change callbacks are dispatched on the given executor, and the second argument is the
        // user id the observer watches.
        super(executor, 0);
        this.owner = service;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        this.owner.updateSetting();
    }
}
