/*
 * Dagger factory that creates a new DoublePowerShortcutWalletSuccessRule on each get() call. It
 * reads four dependencies, null-checks all four, stores the dispatcher, environment and data store
 * on the rule and enables it. It then appends an initial state followed by two ExpectWalletState
 * steps built with bytes 0 and 1.
 */
package com.google.android.apps.pixel.impulse.contri.rule;

import android.content.Context;

import com.google.android.apps.pixel.impulse.contri.ContriModule$Companion$provideContriDataStore$1;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DoublePowerShortcutWalletSuccessRule_Factory implements Factory {
    public Provider backgroundDispatcherProvider;
    public Provider contextProvider;
    public Provider contriDataStoreProvider;
    public Provider envProvider;

    @Override // dagger.internal.Provider
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
        ManagedExecutionEnvironment managedExecutionEnvironment = (ManagedExecutionEnvironment) this.envProvider.get();
        ContriModule$Companion$provideContriDataStore$1 contriDataStore = (ContriModule$Companion$provideContriDataStore$1) this.contriDataStoreProvider.get();
        // getClass() throws NullPointerException on a null dependency before the rule exists; the
        // context passes this check but is not kept on the rule.
        context.getClass();
        coroutineDispatcher.getClass();
        managedExecutionEnvironment.getClass();
        contriDataStore.getClass();
        DoublePowerShortcutWalletSuccessRule doublePowerShortcutWalletSuccessRule = new DoublePowerShortcutWalletSuccessRule();
        doublePowerShortcutWalletSuccessRule.backgroundDispatcher = coroutineDispatcher;
        doublePowerShortcutWalletSuccessRule.env = managedExecutionEnvironment;
        doublePowerShortcutWalletSuccessRule.contriDataStore = contriDataStore;
        doublePowerShortcutWalletSuccessRule.enabled = true;
        List list = doublePowerShortcutWalletSuccessRule.states;
        list.add(new DoublePowerShortcutWalletSuccessRule$InitialState());
        // The two wallet steps share one class and differ only by their constructor byte. Each
        // starts at timestamp -1, and add order puts byte 0 at position 1 and byte 1 at position
        // 2.
        DoublePowerShortcutWalletSuccessRule$ExpectWalletState expectWalletState = new DoublePowerShortcutWalletSuccessRule$ExpectWalletState((byte) 0);
        expectWalletState.timestamp = -1L;
        list.add(expectWalletState);
        DoublePowerShortcutWalletSuccessRule$ExpectWalletState expectWalletState2 = new DoublePowerShortcutWalletSuccessRule$ExpectWalletState((byte) 1);
        expectWalletState2.timestamp = -1L;
        list.add(expectWalletState2);
        // The fence orders every store above before the returned rule is published.
        VarHandle.storeStoreFence();
        return doublePowerShortcutWalletSuccessRule;
    }
}
