/*
 * Builds a new notifier on each get(), with a new LogWrapper and the DcFlags from a DoubleCheck
 * provider, which hands back one memoized instance. Every notifier built this way registers its
 * own flag callback on that shared DcFlags.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.google.android.apps.pixel.dcservice.common.DcFlags;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioControlCenterNotifier_Factory implements Factory {
    public Provider audioManagerProvider;
    public Provider contextProvider;
    public DoubleCheck dcFlagsProvider;
    public Provider packageManagerProvider;

    @Override
    public final Object get() {
        return new AudioControlCenterNotifier((Context) this.contextProvider.get(), (AudioManager) this.audioManagerProvider.get(), (PackageManager) this.packageManagerProvider.get(), (DcFlags) this.dcFlagsProvider.get(), new LogWrapper());
    }
}
