/*
 * Builds a PermissionMonitor for injection from a DcFlags provider and a DoubleCheck-wrapped
 * DcPermissionManagerImpl provider, then wires its flag callback back to the new monitor.
 */
package com.google.android.apps.pixel.dcservice.permission;

import com.google.android.apps.pixel.dcservice.common.DcFlags;
import com.google.android.apps.pixel.dcservice.permission.impl.DcPermissionManagerImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class PermissionMonitor_Factory implements Factory {
    public Provider dcFlagsProvider;
    public DoubleCheck dcPermissionManagerProvider;

    @Override
    public final Object get() {
        DcFlags dcFlags = (DcFlags) this.dcFlagsProvider.get();
        DcPermissionManagerImpl dcPermissionManagerImpl = (DcPermissionManagerImpl) this.dcPermissionManagerProvider.get();
        // getClass() serves as a null check, so a null dependency throws NullPointerException
        // before any monitor is built.
        dcFlags.getClass();
        dcPermissionManagerImpl.getClass();
        PermissionMonitor permissionMonitor = new PermissionMonitor();
        permissionMonitor.dcFlags = dcFlags;
        permissionMonitor.dcPermissionManager = dcPermissionManagerImpl;
        PermissionMonitor$flagUpdateCallback$1 flagUpdateCallback = new PermissionMonitor$flagUpdateCallback$1();
        flagUpdateCallback.this$0 = permissionMonitor;
        // The fences order the writes of this$0 and the monitor's fields before the monitor is
        // returned, so a thread that later reads it sees them set.
        VarHandle.storeStoreFence();
        permissionMonitor.flagUpdateCallback = flagUpdateCallback;
        VarHandle.storeStoreFence();
        return permissionMonitor;
    }
}
