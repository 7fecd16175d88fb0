/*
 * Keeps a cached copy of the two settings that the service's isEnabled check reads. The cache is
 * refreshed on construction and on every change notification, and after each change the service is
 * asked to re-evaluate. Notifications are delivered through the executor for the environment's
 * main dispatcher, so the refresh and handleSettingsChangedLocked run there.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

/** Observes the contextual screen timeout setting and the screen off timeout. */
public final class ContextualAwarenessService$SettingsObserver extends ContentObserver {
    public static final Uri CONTEXTUAL_SCREEN_TIMEOUT_ENABLED_URI =
            Settings.Secure.getUriFor("contextual_screen_timeout_enabled");
    public static final Uri SCREEN_OFF_TIMEOUT_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT);

    // 0 = feature disabled, any other value = feature enabled.
    public boolean mContextualScreenOffTimeoutEnabledSetting;
    public int mScreenOffTimeout;
    public final ContextualAwarenessService owner;

    public ContextualAwarenessService$SettingsObserver(ContextualAwarenessService contextualAwarenessService) {
        super(contextualAwarenessService.mEnv.getExecutor(contextualAwarenessService.mEnv.getMainDispatcher()), 0);
        this.owner = contextualAwarenessService;
        // Reading here means the fields hold real values before start registers the observer and
        // calls handleSettingsChangedLocked.
        updateSettings();
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        updateSettings();
        // updateSettings must run first so that handleSettingsChangedLocked sees the new values.
        this.owner.handleSettingsChangedLocked();
    }

    @Override
    public final String toString() {
        return "mContextualScreenOffTimeoutEnabledSetting=" + this.mContextualScreenOffTimeoutEnabledSetting + ", mScreenOffTimeout=" + this.mScreenOffTimeout;
    }

    public final void updateSettings() {
        // A missing secure setting reads as 0, so the feature is off unless the setting is present
        // and non-zero.
        this.mContextualScreenOffTimeoutEnabledSetting = Settings.Secure.getInt(this.owner.mContext.getContentResolver(), "contextual_screen_timeout_enabled", 0) != 0;
        // A missing value defaults to 15000 ms, which isEnabled rejects because it requires
        // strictly more than 15000.
        this.mScreenOffTimeout = Settings.System.getInt(this.owner.mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
    }
}
