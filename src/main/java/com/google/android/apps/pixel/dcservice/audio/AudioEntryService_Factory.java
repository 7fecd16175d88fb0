/*
 * Unboxes the installed flag, so a null Boolean from its provider throws here. The monitor factory
 * and the entry-service provider are passed in as providers, not as instances: start() can then
 * get a monitor when it runs, and newInstance() can get a replacement service.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.content.Context;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioEntryService_Factory implements Factory {
    public Provider contextProvider;
    public Provider entryServiceProvider;
    public Provider envProvider;
    public Provider isDcServiceInstalledProvider;
    public AudioEventMonitorService_Factory monitorServiceProvider;

    @Override
    public final Object get() {
        return new AudioEntryService((Context) this.contextProvider.get(), ((Boolean) this.isDcServiceInstalledProvider.get()).booleanValue(), (ManagedExecutionEnvironment) this.envProvider.get(), this.entryServiceProvider, this.monitorServiceProvider);
    }
}
