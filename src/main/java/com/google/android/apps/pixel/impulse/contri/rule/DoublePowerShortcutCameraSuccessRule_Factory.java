/*
 * Dagger factory that creates a new DoublePowerShortcutCameraSuccessRule on each get() call. It
 * reads four dependencies from its providers and null-checks the context, dispatcher and
 * environment. It stores the dispatcher, environment and data store on the rule, then appends
 * three states in the order initial, expect-camera, expect-photo. A store-store fence comes before
 * each add, so a state's fields are written before the list store that publishes it.
 */
package com.google.android.apps.pixel.impulse.contri.rule;

import android.content.Context;

import com.google.android.apps.pixel.impulse.contri.ContriModule$Companion$provideContriDataStore$1;
import com.google.android.apps.pixel.impulse.contri.ContriModule_Companion_ProvideContriDataStoreFactory;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DoublePowerShortcutCameraSuccessRule_Factory implements Factory {
    public Provider backgroundDispatcherProvider;
    public Provider contextProvider;
    /**
     * Unlike the other fields, this one is typed as the concrete data-store factory; its get()
     * result is cast to the data-store type below.
     */
    public ContriModule_Companion_ProvideContriDataStoreFactory contriDataStoreProvider;
    public Provider envProvider;

    @Override // dagger.internal.Provider
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
        ManagedExecutionEnvironment managedExecutionEnvironment = (ManagedExecutionEnvironment) this.envProvider.get();
        ContriModule$Companion$provideContriDataStore$1 contriDataStore = (ContriModule$Companion$provideContriDataStore$1) this.contriDataStoreProvider.get();
        // getClass() acts as a null check that throws NullPointerException before the rule is
        // built; the context passes this check but is not kept on this rule.
        context.getClass();
        coroutineDispatcher.getClass();
        managedExecutionEnvironment.getClass();
        DoublePowerShortcutCameraSuccessRule doublePowerShortcutCameraSuccessRule = new DoublePowerShortcutCameraSuccessRule();
        doublePowerShortcutCameraSuccessRule.backgroundDispatcher = coroutineDispatcher;
        doublePowerShortcutCameraSuccessRule.env = managedExecutionEnvironment;
        doublePowerShortcutCameraSuccessRule.contriDataStore = contriDataStore;
        doublePowerShortcutCameraSuccessRule.setEnabled(true);
        // The image index starts at -1 instead of int's default 0.
        doublePowerShortcutCameraSuccessRule.setMediaStoreImageIndex(-1);
        // Each rule gets its own empty LinkedHashSet, which drops duplicate task ids and keeps
        // insertion order.
        doublePowerShortcutCameraSuccessRule.cameraTaskIds = new LinkedHashSet<>();
        List list = doublePowerShortcutCameraSuccessRule.getStates();
        DoublePowerShortcutCameraSuccessRule.InitialState initialState = new DoublePowerShortcutCameraSuccessRule.InitialState(doublePowerShortcutCameraSuccessRule);
        VarHandle.storeStoreFence();
        list.add(initialState);
        // The camera state comes before the photo state; both start with timestamp -1.
        DoublePowerShortcutCameraSuccessRule.ExpectCameraState expectCameraState = new DoublePowerShortcutCameraSuccessRule.ExpectCameraState(doublePowerShortcutCameraSuccessRule);
        expectCameraState.setTimestamp(-1L);
        VarHandle.storeStoreFence();
        list.add(expectCameraState);
        DoublePowerShortcutCameraSuccessRule.ExpectPhotoState expectPhotoState = new DoublePowerShortcutCameraSuccessRule.ExpectPhotoState(doublePowerShortcutCameraSuccessRule);
        expectPhotoState.setTimestamp(-1L);
        VarHandle.storeStoreFence();
        list.add(expectPhotoState);
        VarHandle.storeStoreFence();
        return doublePowerShortcutCameraSuccessRule;
    }
}
