package com.google.android.apps.pixel.dcservice.monitor;

import android.app.AppOpsManager;
import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

public final class SystemAlertWindowMonitor_Factory implements Factory {
    public ApplicationContextModule_ProvideContextFactory contextProvider;

    @Override
    public final Object get() {
        Context context = this.contextProvider.module.applicationContext;
        SystemAlertWindowMonitor systemAlertWindowMonitor = new SystemAlertWindowMonitor();
        systemAlertWindowMonitor.context = context;
        Object systemService = context.getSystemService("appops");
        // appOpsManager is left null, without throwing, when the service is absent or not an
        // AppOpsManager.
        systemAlertWindowMonitor.appOpsManager = systemService instanceof AppOpsManager ? (AppOpsManager) systemService : null;
        SystemAlertWindowMonitor$onOpChangedListener$1 onOpChangedListener = new SystemAlertWindowMonitor$onOpChangedListener$1();
        onOpChangedListener.this$0 = systemAlertWindowMonitor;
        // First fence orders the listener's back-reference before the listener is stored; the
        // second orders all writes before the monitor is returned.
        VarHandle.storeStoreFence();
        systemAlertWindowMonitor.onOpChangedListener = onOpChangedListener;
        VarHandle.storeStoreFence();
        return systemAlertWindowMonitor;
    }
}
