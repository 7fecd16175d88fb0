/*
 * Dagger factory that creates a new DoublePowerShortcutForCameraRule on each get() call. It reads
 * seven dependencies, null-checks every one before constructing the rule, copies all of them onto
 * the rule's public fields and enables it. It then fills the states list with an initial state
 * followed by three ExpectCameraState steps. These steps share one class and differ only in the
 * byte given to the constructor, in the order 2, 0, 1.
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

public final class DoublePowerShortcutForCameraRule_Factory implements Factory {
    public Provider audienceManagerProvider;
    public Provider backgroundDispatcherProvider;
    public Provider contextProvider;
    public Provider contriDataStoreProvider;
    public Provider envProvider;
    public Provider phenotypeManagerProvider;
    /**
     * DoubleCheck is Dagger's memoizing provider, so repeated get() calls here return one shared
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
        // Each getClass() throws NullPointerException on a null dependency, so a missing one fails
        // before any rule object exists.
        context.getClass();
        coroutineDispatcher.getClass();
        managedExecutionEnvironment.getClass();
        contriDataStore.getClass();
        phenotypeManager.getClass();
        audienceManager.getClass();
        settingsManager.getClass();
        DoublePowerShortcutForCameraRule doublePowerShortcutForCameraRule = new DoublePowerShortcutForCameraRule();
        doublePowerShortcutForCameraRule.context = context;
        doublePowerShortcutForCameraRule.backgroundDispatcher = coroutineDispatcher;
        doublePowerShortcutForCameraRule.env = managedExecutionEnvironment;
        doublePowerShortcutForCameraRule.contriDataStore = contriDataStore;
        doublePowerShortcutForCameraRule.phenotypeManager = phenotypeManager;
        doublePowerShortcutForCameraRule.audienceManager = audienceManager;
        doublePowerShortcutForCameraRule.settingsManager = settingsManager;
        doublePowerShortcutForCameraRule.enabled = true;
        // States go straight into the rule's own list, so add order fixes their positions: the
        // initial state at 0, then the byte 2, 0 and 1 steps at positions 1 to 3.
        List list = doublePowerShortcutForCameraRule.states;
        list.add(new DoublePowerShortcutForCameraRule$InitialState());
        DoublePowerShortcutForCameraRule$ExpectCameraState expectCameraState = new DoublePowerShortcutForCameraRule$ExpectCameraState((byte) 2);
        // Setting -1 here overrides the long default of 0 for each camera step.
        expectCameraState.timestamp = -1L;
        list.add(expectCameraState);
        DoublePowerShortcutForCameraRule$ExpectCameraState expectCameraState2 = new DoublePowerShortcutForCameraRule$ExpectCameraState((byte) 0);
        expectCameraState2.timestamp = -1L;
        list.add(expectCameraState2);
        DoublePowerShortcutForCameraRule$ExpectCameraState expectCameraState3 = new DoublePowerShortcutForCameraRule$ExpectCameraState((byte) 1);
        expectCameraState3.timestamp = -1L;
        list.add(expectCameraState3);
        // A single fence after all adds orders every field and list store above before any store
        // that publishes the returned rule.
        VarHandle.storeStoreFence();
        return doublePowerShortcutForCameraRule;
    }
}
