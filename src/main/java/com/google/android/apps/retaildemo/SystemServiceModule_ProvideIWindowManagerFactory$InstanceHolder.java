/*
 * Holds one shared IWindowManager factory, created when this holder class first initializes.
 */
package com.google.android.apps.retaildemo;

public abstract class SystemServiceModule_ProvideIWindowManagerFactory$InstanceHolder {
    public static final SystemServiceModule_ProvideIWindowManagerFactory INSTANCE = new SystemServiceModule_ProvideIWindowManagerFactory();
}
