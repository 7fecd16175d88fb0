/*
 * Dagger factory that assembles a PixelSearchServiceImpl by hand. It takes a Context, a
 * ConversationHelperImpl and a background CoroutineDispatcher from its providers, null-checks
 * them, then fills the fields of a new service. LauncherApps and UserManager come from the
 * Context, and a supervisor job joined with the dispatcher forms the service's coroutine scope.
 * Work-profile state starts as a mutable state flow holding null and is exposed through a
 * read-only view, beside a callback flow and a launcher-apps callback that both hold the service.
 */
package com.google.android.apps.pixel.pixelsearch;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.UserManager;
import android.util.Log;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.CoroutineContext.DefaultImpls;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CallbackFlowBuilder;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PixelSearchServiceImpl_Factory implements Factory {
    public Provider backgroundDispatcherProvider;
    public Provider contextProvider;
    /**
     * DoubleCheck yields one shared helper instead of a new one on each get().
     */
    public DoubleCheck conversationHelperProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        ConversationHelperImpl conversationHelperImpl = (ConversationHelperImpl) this.conversationHelperProvider.get();
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
        // getClass() throws NullPointerException here if any provider returned null, before any
        // service field is set.
        context.getClass();
        conversationHelperImpl.getClass();
        coroutineDispatcher.getClass();
        PixelSearchServiceImpl pixelSearchServiceImpl = new PixelSearchServiceImpl();
        pixelSearchServiceImpl.context = context;
        pixelSearchServiceImpl.conversationHelper = conversationHelperImpl;
        pixelSearchServiceImpl.backgroundDispatcher = coroutineDispatcher;
        pixelSearchServiceImpl.launcherApps = (LauncherApps) context.getSystemService(LauncherApps.class);
        pixelSearchServiceImpl.userManager = (UserManager) context.getSystemService(UserManager.class);
        pixelSearchServiceImpl.shortcutCache = new ConcurrentHashMap();
        // With a supervisor job, one failed child coroutine does not cancel the rest of the
        // service scope.
        SupervisorJobImpl supervisorJobImpl = new SupervisorJobImpl();
        pixelSearchServiceImpl.serviceJob = supervisorJobImpl;
        pixelSearchServiceImpl.serviceScope = CoroutineScopeKt.CoroutineScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(supervisorJobImpl, coroutineDispatcher));
        StateFlowImpl mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        pixelSearchServiceImpl._workProfile = mutableStateFlow;
        ReadonlyStateFlow readonlyStateFlow = new ReadonlyStateFlow();
        // The read-only view delegates to the same mutable flow, so values written to _workProfile
        // show through workProfile.
        readonlyStateFlow.$$delegate_0 = mutableStateFlow;
        // Keeps the delegate store ordered before the read-only flow is stored into the service.
        VarHandle.storeStoreFence();
        pixelSearchServiceImpl.workProfile = readonlyStateFlow;
        // Capacity -2 is the default buffered channel size; with SUSPEND, senders wait when the
        // buffer is full rather than dropping values.
        pixelSearchServiceImpl.workProfileUpdateFlow = new CallbackFlowBuilder(new PixelSearchServiceImpl$workProfileUpdateFlow$1(pixelSearchServiceImpl, null), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        pixelSearchServiceImpl.launcherAppsCallback = new PixelSearchServiceImpl$launcherAppsCallback$1(pixelSearchServiceImpl);
        Log.d("PsaPixelSearchService", "Initializing PixelSearchServiceImpl Singleton");
        // Keeps all field stores ordered before the service reference is returned and shared.
        VarHandle.storeStoreFence();
        return pixelSearchServiceImpl;
    }
}
