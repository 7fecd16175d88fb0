/*
 * Dagger factory whose get() returns a new SysServiceUtilsImpl on every call, with no caching.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice;

import dagger.internal.Factory;

public final class SysServiceUtilsModule_ProvideSysServiceUtilsFactory implements Factory {
    public final Object get() {
        return new SysServiceUtilsImpl();
    }
}
