/*
 * Dagger factory whose get() returns a new SysPropertyUtilsImpl on every call, with no caching.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop;

import dagger.internal.Factory;

public final class SysPropertyUtilsModule_ProvideSysPropertyUtilsFactory implements Factory {
    public final Object get() {
        return new SysPropertyUtilsImpl();
    }
}
