/*
 * Builds an ImpulseAccessManagerImpl by field injection: two maps come from provider fields that
 * must be set beforehand, three new proxies of one class fill the proxy roles, and fresh empty
 * collections hold UIDs and package names.
 */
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
        Map expectedFingerprints = (Map) this.expectedFingerprintsProvider.get();
        Map authorizedActions = (Map) this.authorizedActionsProvider.get();
        LocalModule$provideUserHandleProxy$1 packageManagerProxy = new LocalModule$provideUserHandleProxy$1();
        LocalModule$provideUserHandleProxy$1 activityManagerProxy = new LocalModule$provideUserHandleProxy$1();
        LocalModule$provideUserHandleProxy$1 userHandleProxy = new LocalModule$provideUserHandleProxy$1();
        // getClass() acts as a null check, so a provider yielding null makes get() throw
        // NullPointerException before any manager is built.
        expectedFingerprints.getClass();
        authorizedActions.getClass();
        ImpulseAccessManagerImpl impulseAccessManagerImpl = new ImpulseAccessManagerImpl();
        impulseAccessManagerImpl.expectedFingerprints = expectedFingerprints;
        impulseAccessManagerImpl.authorizedActions = authorizedActions;
        impulseAccessManagerImpl.packageManagerProxy = packageManagerProxy;
        impulseAccessManagerImpl.activityManagerProxy = activityManagerProxy;
        impulseAccessManagerImpl.userHandleProxy = userHandleProxy;
        // Each call creates new collections, so managers share no UID or package state.
        impulseAccessManagerImpl.allowedUids = new ArraySet();
        impulseAccessManagerImpl.deniedUids = new ArraySet();
        impulseAccessManagerImpl.packageNames = new LinkedHashMap();
        // The store-store fence keeps the field writes above from being reordered past publication
        // of the returned object.
        VarHandle.storeStoreFence();
        return impulseAccessManagerImpl;
    }
}
