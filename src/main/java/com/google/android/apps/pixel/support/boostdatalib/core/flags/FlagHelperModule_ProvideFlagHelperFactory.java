/*
 * Returns a newly constructed FlagHelperImpl on every get() call; this factory neither caches nor
 * shares instances.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.flags;

import dagger.internal.Factory;

public final class FlagHelperModule_ProvideFlagHelperFactory implements Factory {
    @Override
    public final Object get() {
        return new FlagHelperImpl();
    }
}
