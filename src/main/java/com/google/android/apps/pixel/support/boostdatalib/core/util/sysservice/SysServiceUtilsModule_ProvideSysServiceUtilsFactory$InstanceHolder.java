/*
 * Holds one factory instance, created on first initialization of this holder class, shared by
 * every caller.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice;

public abstract class SysServiceUtilsModule_ProvideSysServiceUtilsFactory$InstanceHolder {
    public static final SysServiceUtilsModule_ProvideSysServiceUtilsFactory INSTANCE = new SysServiceUtilsModule_ProvideSysServiceUtilsFactory();
}
