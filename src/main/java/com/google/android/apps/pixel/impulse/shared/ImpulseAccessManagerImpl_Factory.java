package com.google.android.apps.pixel.impulse.shared;

import android.util.ArraySet;

import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideUserHandleProxy$1;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImpulseAccessManagerImpl_Factory implements Factory {
    public DoubleCheck authorizedActionsProvider;
    public Provider expectedFingerprintsProvider;

    @Override
    public final Object get() {
        // Both maps come from Dagger providers. The DoubleCheck one caches its value, so every
        // instance built here shares that same authorized-actions map.
        Map map = (Map) this.expectedFingerprintsProvider.get();
        Map map2 = (Map) this.authorizedActionsProvider.get();
        // Three separate proxy instances, one per role, none shared.
        LocalModule$provideUserHandleProxy$1 localModule$provideUserHandleProxy$1 = new LocalModule$provideUserHandleProxy$1();
        LocalModule$provideUserHandleProxy$1 localModule$provideUserHandleProxy$12 = new LocalModule$provideUserHandleProxy$1();
        LocalModule$provideUserHandleProxy$1 localModule$provideUserHandleProxy$13 = new LocalModule$provideUserHandleProxy$1();
        // getClass() serves as a null check, throwing NullPointerException before any object is
        // built.
        map.getClass();
        map2.getClass();
        ImpulseAccessManagerImpl impulseAccessManagerImpl = new ImpulseAccessManagerImpl();
        impulseAccessManagerImpl.expectedFingerprints = map;
        impulseAccessManagerImpl.authorizedActions = map2;
        impulseAccessManagerImpl.packageManagerProxy = localModule$provideUserHandleProxy$1;
        impulseAccessManagerImpl.activityManagerProxy = localModule$provideUserHandleProxy$12;
        impulseAccessManagerImpl.userHandleProxy = localModule$provideUserHandleProxy$13;
        // Every get() starts with fresh, empty uid sets and package map.
        impulseAccessManagerImpl.allowedUids = new ArraySet();
        impulseAccessManagerImpl.deniedUids = new ArraySet();
        impulseAccessManagerImpl.packageNames = new LinkedHashMap();
        // Orders the field stores above before the reference is returned and possibly handed to
        // another thread.
        VarHandle.storeStoreFence();
        return impulseAccessManagerImpl;
    }
}
