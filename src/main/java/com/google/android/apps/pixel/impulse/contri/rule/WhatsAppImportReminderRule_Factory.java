/*
 * Dagger factory that creates a new WhatsAppImportReminderRule on each get() call. It reads six
 * dependencies, null-checks every one and copies all six onto the rule's public fields. It then
 * seeds the states list with a single initial state. A fence orders those stores before the rule
 * is returned.
 */
package com.google.android.apps.pixel.impulse.contri.rule;

import android.content.Context;

import com.google.android.apps.pixel.impulse.contri.AudienceManager;
import com.google.android.apps.pixel.impulse.contri.ContriModule$Companion$provideContriDataStore$1;
import com.google.android.apps.pixel.impulse.contri.SettingsManager;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WhatsAppImportReminderRule_Factory implements Factory {
    public Provider audienceManagerProvider;
    public Provider backgroundDispatcherProvider;
    public Provider contextProvider;
    public Provider contriDataStoreProvider;
    public Provider envProvider;
    /**
     * DoubleCheck is Dagger's memoizing provider, so each rule built here receives the same
     * SettingsManager instance.
     */
    public DoubleCheck settingsManagerProvider;

    @Override // dagger.internal.Provider
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
        ManagedExecutionEnvironment managedExecutionEnvironment = (ManagedExecutionEnvironment) this.envProvider.get();
        ContriModule$Companion$provideContriDataStore$1 contriDataStore = (ContriModule$Companion$provideContriDataStore$1) this.contriDataStoreProvider.get();
        AudienceManager audienceManager = (AudienceManager) this.audienceManagerProvider.get();
        SettingsManager settingsManager = (SettingsManager) this.settingsManagerProvider.get();
        // getClass() throws NullPointerException on a null dependency, so nothing is constructed
        // when one is missing.
        context.getClass();
        coroutineDispatcher.getClass();
        managedExecutionEnvironment.getClass();
        contriDataStore.getClass();
        audienceManager.getClass();
        settingsManager.getClass();
        WhatsAppImportReminderRule whatsAppImportReminderRule = new WhatsAppImportReminderRule();
        whatsAppImportReminderRule.context = context;
        whatsAppImportReminderRule.backgroundDispatcher = coroutineDispatcher;
        whatsAppImportReminderRule.env = managedExecutionEnvironment;
        whatsAppImportReminderRule.contriDataStore = contriDataStore;
        whatsAppImportReminderRule.audienceManager = audienceManager;
        whatsAppImportReminderRule.settingsManager = settingsManager;
        // The list gets only an initial state; this factory adds no later steps.
        whatsAppImportReminderRule.states.add(new WhatsAppImportReminderRule$InitialState());
        // The fence orders the field and list stores above before the rule reference reaches the
        // caller.
        VarHandle.storeStoreFence();
        return whatsAppImportReminderRule;
    }
}
