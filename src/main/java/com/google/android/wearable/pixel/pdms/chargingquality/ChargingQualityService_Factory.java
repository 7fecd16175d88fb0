/*
 * Assembles a ChargingQualityService from its injected dependencies and gives it two coroutine
 * scopes. Both scopes are derived from the execution environment's single scope, one on the
 * lightweight dispatcher and one on the background dispatcher. Work launched in either scope
 * therefore follows the environment's lifetime. Each get returns a new service.
 */
package com.google.android.wearable.pixel.pdms.chargingquality;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChargingQualityService_Factory implements Factory {
    public ChargingQualityCallbackServiceClient_Factory callbackClientProvider;
    public Provider backgroundDispatcherProvider;
    public Provider envProvider;
    public Provider lightweightDispatcherProvider;
    public Provider selfReplicatorProvider;
    public InstanceFactory watchChargerConnectionStatusCallbackFactoryProvider;
    public Provider watchChargerServiceConnectionManagerProvider;

    @Override
    public final Object get() {
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.lightweightDispatcherProvider.get();
        CoroutineDispatcher coroutineDispatcher2 = (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
        ManagedExecutionEnvironment managedExecutionEnvironment = (ManagedExecutionEnvironment) this.envProvider.get();
        // The provider itself is stored, not a value taken from it, so the service can fetch the
        // replicator when it needs it.
        Provider provider = this.selfReplicatorProvider;
        WatchChargerServiceConnectionManager watchChargerServiceConnectionManager = (WatchChargerServiceConnectionManager) this.watchChargerServiceConnectionManagerProvider.get();
        WatchChargerConnectionStatusCallbackStubFactory_Impl watchChargerConnectionStatusCallbackStubFactoryImpl = (WatchChargerConnectionStatusCallbackStubFactory_Impl) this.watchChargerConnectionStatusCallbackFactoryProvider.get();
        ChargingQualityCallbackServiceClient chargingQualityCallbackServiceClient = (ChargingQualityCallbackServiceClient) this.callbackClientProvider.get();
        // Reading this field makes sure ChargingQualityService is initialized.
        Object baseRetryTimeout = ChargingQualityService.BASE_RETRY_TIMEOUT;
        // These getClass calls are null checks; a null dependency throws NullPointerException
        // before the service is created.
        coroutineDispatcher.getClass();
        coroutineDispatcher2.getClass();
        managedExecutionEnvironment.getClass();
        provider.getClass();
        watchChargerServiceConnectionManager.getClass();
        ChargingQualityService chargingQualityService = new ChargingQualityService();
        chargingQualityService.env = managedExecutionEnvironment;
        chargingQualityService.selfReplicator = provider;
        chargingQualityService.watchChargerServiceConnectionManager = watchChargerServiceConnectionManager;
        chargingQualityService.watchChargerConnectionStatusCallbackFactory = watchChargerConnectionStatusCallbackStubFactoryImpl;
        chargingQualityService.callbackClient = chargingQualityCallbackServiceClient;
        CoroutineScope coroutineScope = managedExecutionEnvironment.getScope();
        // plus adds the dispatcher to the environment scope's context and keeps its Job, so
        // cancelling the environment scope also cancels work in both derived scopes.
        chargingQualityService.lightweightScope = CoroutineScopeKt.plus(coroutineScope, coroutineDispatcher);
        chargingQualityService.backgroundScope = CoroutineScopeKt.plus(coroutineScope, coroutineDispatcher2);
        // Makes the field writes above visible before the service is returned and shared.
        VarHandle.storeStoreFence();
        return chargingQualityService;
    }
}
