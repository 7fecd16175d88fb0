/*
 * Supplies an AudioManager, preferring an optional test instance from a second provider and
 * otherwise asking the injected Context for the system service.
 */
package com.google.android.pixelsystemservice.common.dagger;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

public final class SystemModule_ProvideAudioManagerFactory implements Factory {
    public Provider contextProvider;
    public Provider optionalAudioManagerForTestProvider;

    @Override
    public final Object get() {
        final Context context = (Context) contextProvider.get();
        final Optional optional = (Optional) optionalAudioManagerForTestProvider.get();
        // These getClass calls act as null checks, so a null context, Optional or instance throws
        // NullPointerException instead of being returned.
        context.getClass();
        optional.getClass();
        // When the Optional holds a value, the system service is never looked up.
        if (optional.isPresent()) {
            Log.e("SystemModule", "Using test instance of AudioManager!");
            final Object obj = optional.get();
            obj.getClass();
            return (AudioManager) obj;
        }
        final Object systemService = context.getSystemService(AudioManager.class);
        systemService.getClass();
        return (AudioManager) systemService;
    }
}
