/*
 * Dagger factory that creates a new DoublePowerShortcutForWalletRule on each get() call. It reads
 * seven dependencies, null-checks every one, copies them onto the rule, enables it and sets its
 * image index to -1. The states list is then filled in the order initial, ExpectCameraState with
 * byte 0, ExpectWalletState, ExpectCameraState with byte 1. That puts the two camera steps at
 * positions 1 and 3, around the wallet step at 2.
 */
package com.google.android.apps.pixel.impulse.contri.rule;

import android.content.Context;

import com.google.android.apps.pixel.impulse.contri.AudienceManager;
import com.google.android.apps.pixel.impulse.contri.ContriModule$Companion$provideContriDataStore$1;
import com.google.android.apps.pixel.impulse.contri.SettingsManager;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DoublePowerShortcutForWalletRule_Factory implements Factory {
    public Provider audienceManagerProvider;
    public Provider backgroundDispatcherProvider;
    public Provider contextProvider;
    public Provider contriDataStoreProvider;
    public Provider envProvider;
    public Provider phenotypeManagerProvider;
    /**
     * DoubleCheck is Dagger's memoizing provider, so every rule built here shares one
     * SettingsManager instance.
     */
    public DoubleCheck settingsManagerProvider;

    @Override // dagger.internal.Provider
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
        ManagedExecutionEnvironment managedExecutionEnvironment = (ManagedExecutionEnvironment) this.envProvider.get();
        ContriModule$Companion$provideContriDataStore$1 contriDataStore = (ContriModule$Companion$provideContriDataStore$1) this.contriDataStoreProvider.get();
        PhenotypeManager phenotypeManager = (PhenotypeManager) this.phenotypeManagerProvider.get();
        AudienceManager audienceManager = (AudienceManager) this.audienceManagerProvider.get();
        SettingsManager settingsManager = (SettingsManager) this.settingsManagerProvider.get();
        // getClass() throws NullPointerException on a null dependency, which stops the call before
        // the rule is constructed.
        context.getClass();
        coroutineDispatcher.getClass();
        managedExecutionEnvironment.getClass();
        contriDataStore.getClass();
        phenotypeManager.getClass();
        audienceManager.getClass();
        settingsManager.getClass();
        DoublePowerShortcutForWalletRule doublePowerShortcutForWalletRule = new DoublePowerShortcutForWalletRule();
        doublePowerShortcutForWalletRule.context = context;
        doublePowerShortcutForWalletRule.backgroundDispatcher = coroutineDispatcher;
        doublePowerShortcutForWalletRule.env = managedExecutionEnvironment;
        doublePowerShortcutForWalletRule.contriDataStore = contriDataStore;
        doublePowerShortcutForWalletRule.phenotypeManager = phenotypeManager;
        doublePowerShortcutForWalletRule.audienceManager = audienceManager;
        doublePowerShortcutForWalletRule.settingsManager = settingsManager;
        doublePowerShortcutForWalletRule.enabled = true;
        // The image index starts at -1 instead of int's default 0.
        doublePowerShortcutForWalletRule.mediaStoreImageIndex = -1;
        List list = doublePowerShortcutForWalletRule.states;
        list.add(new DoublePowerShortcutForWalletRule$InitialState());
        // The camera steps differ only by the byte given to their constructor, and each begins
        // with timestamp -1 rather than 0.
        DoublePowerShortcutForWalletRule$ExpectCameraState expectCameraState = new DoublePowerShortcutForWalletRule$ExpectCameraState((byte) 0);
        expectCameraState.timestamp = -1L;
        list.add(expectCameraState);
        DoublePowerShortcutForWalletRule$ExpectWalletState expectWalletState = new DoublePowerShortcutForWalletRule$ExpectWalletState();
        // Unlike the camera steps, the wallet step holds a back reference to its owning rule; the
        // fence orders that store and the timestamp before the add that publishes the step.
        expectWalletState.this$0 = doublePowerShortcutForWalletRule;
        expectWalletState.timestamp = -1L;
        VarHandle.storeStoreFence();
        list.add(expectWalletState);
        DoublePowerShortcutForWalletRule$ExpectCameraState expectCameraState2 = new DoublePowerShortcutForWalletRule$ExpectCameraState((byte) 1);
        expectCameraState2.timestamp = -1L;
        list.add(expectCameraState2);
        // A final fence orders all stores above before the returned rule is published.
        VarHandle.storeStoreFence();
        return doublePowerShortcutForWalletRule;
    }
}
