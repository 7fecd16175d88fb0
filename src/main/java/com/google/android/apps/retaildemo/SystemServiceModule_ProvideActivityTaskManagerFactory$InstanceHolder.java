/*
 * Keeps one shared factory instance, created once when this holder class is first initialized.
 */
package com.google.android.apps.retaildemo;

public abstract class SystemServiceModule_ProvideActivityTaskManagerFactory$InstanceHolder {
    public static final SystemServiceModule_ProvideActivityTaskManagerFactory INSTANCE = new SystemServiceModule_ProvideActivityTaskManagerFactory();
}
