/*
 * Holds one factory instance, created when this holder class is first initialized, so every caller
 * shares it.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop;

public abstract class SysPropertyUtilsModule_ProvideSysPropertyUtilsFactory$InstanceHolder {
    public static final SysPropertyUtilsModule_ProvideSysPropertyUtilsFactory INSTANCE = new SysPropertyUtilsModule_ProvideSysPropertyUtilsFactory();
}
