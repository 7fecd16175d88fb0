/*
 * Holds one flag helper factory, created when this holder class is first initialized and then
 * reused.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.flags;

public abstract class FlagHelperModule_ProvideFlagHelperFactory$InstanceHolder {
    public static final FlagHelperModule_ProvideFlagHelperFactory INSTANCE = new FlagHelperModule_ProvideFlagHelperFactory();
}
