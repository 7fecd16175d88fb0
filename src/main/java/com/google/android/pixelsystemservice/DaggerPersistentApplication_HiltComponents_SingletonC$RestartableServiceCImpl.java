/*
 * Holds the state of one restartable service component, filled in by its builder, and assembles
 * the Impulse server from it. getServerContainer passes six state sources to provideStateSources
 * and collects the result into a set. It then creates an ImpulseServer from that set, singleton
 * providers and this component's scopes, and wraps the server in a ServerContainer. Every logger
 * request builds a new non-business scope, while the business scope is memoized per component.
 * managedExecutionEnvironmentScope and singletonCImpl must be set before any method runs, and the
 * builder sets both.
 */
package com.google.android.pixelsystemservice;

import android.content.Context;
import android.os.IThermalService;
import android.os.ServiceManager;

import com.google.android.apps.pixel.impulse.business.ImpulseServer;
import com.google.android.apps.pixel.impulse.business.ScreenOnOffBroadcastReceiver;
import com.google.android.apps.pixel.impulse.business.ServerContainer;
import com.google.android.apps.pixel.impulse.common.ImpulseCommonModule_Companion_ProvideStateSourcesFactory;
import com.google.android.apps.pixel.impulse.common.ImpulseComponentModule_Companion_ProvideNonBusinessScopeFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideServiceBinderMapProxy$1;
import com.google.android.apps.pixel.impulse.gerrit.local.ImpulseThermalService;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideUserHandleProxy$1;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideAmUidImportanceStateSourceFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory;
import com.google.android.apps.pixel.impulse.local.AmUidImportanceStateSource;
import com.google.android.apps.pixel.impulse.local.ImpulseLoggerImpl;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager;
import com.google.android.apps.pixel.impulse.shared.BusinessScope;
import com.google.android.apps.pixel.impulse.shared.ImpulseAccessManagerImpl;
import com.google.android.apps.pixel.impulse.statesources.CameraAvailabilityStateSource;
import com.google.android.apps.pixel.impulse.statesources.DropBoxBroadcastStateSource;
import com.google.android.apps.pixel.impulse.statesources.TemperatureStateSource;
import com.google.android.apps.pixel.impulse.statesources.ThermalManagerStateSource;
import com.google.android.apps.pixel.impulse.statesources.ThermalStatusStateSource;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetBuilder;

import java.lang.invoke.VarHandle;
import java.time.Clock;
import java.util.Collection;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

public final class DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCImpl extends PersistentApplication_HiltComponents$RestartableServiceC {

    /**
     * Optional-wrapping provider over provideImpulseLoggerProvider, created by the builder and
     * handed to the business scope factory.
     */
    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 coroutineScopeLoggerOptionalOfImpulseLoggerBaseProvider;

    /**
     * Scope supplied to the builder, non-null once built. It is the base context for every
     * non-business scope made here.
     */
    public CoroutineScope managedExecutionEnvironmentScope;

    /**
     * Fixed-value provider of managedExecutionEnvironmentScope, shared by the scope factories.
     */
    public InstanceFactory managedExecutionEnvironmentScopeProvider;

    /**
     * Memoized, so every getServerContainer call on this component passes the same business scope
     * to the server.
     */
    public DoubleCheck provideBusinessScopeProvider;

    public LocalModule_ProvideImpulseLoggerFactory provideImpulseLoggerProvider;

    public ImpulseComponentModule_Companion_ProvideNonBusinessScopeFactory provideNonBusinessScopeProvider;

    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 restartableServiceNonBusinessScopeOptionalOfCoroutineScopeProvider;

    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    @Override
    public final CoroutineScope getMeeScope() {
        // Returns the scope exactly as given to the builder, not the dispatcher-adjusted scope
        // built below.
        return managedExecutionEnvironmentScope;
    }

    /**
     * Builds a new object graph on each call: state sources, server and container are freshly
     * constructed. The DoubleCheck providers it reads (phenotype manager, clock, access manager,
     * dispatcher) return shared instances.
     */
    public final ServerContainer getServerContainer() {
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this.singletonCImpl;
        ApplicationContextModule applicationContextModule = singletonCImpl.applicationContextModule;
        Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // The argument is only a size hint; addAll below adds the whole collection whatever its
        // size.
        SetBuilder stateSourcesBuilder = SetBuilder.newSetBuilder(1);

        AmUidImportanceStateSource amUidImportanceStateSource = LocalModule_ProvideAmUidImportanceStateSourceFactory.provideAmUidImportanceStateSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                impulseLoggerBase(), (PhenotypeManager) singletonCImpl.phenotypeManagerProvider.get());

        Context cameraContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        ImpulseLoggerImpl cameraLogger = impulseLoggerBase();
        Clock cameraClock = (Clock) singletonCImpl.provideClockProvider.get();
        // Unboxed here, so a null from the provider would throw NullPointerException.
        long minCameraReportIntervalMs = (Long) singletonCImpl.provideMinCameraAvailabilityStateSourceReportIntervalMsProvider.get();
        CameraAvailabilityStateSource cameraAvailabilityStateSource = new CameraAvailabilityStateSource(cameraContext, cameraLogger, cameraClock,
                minCameraReportIntervalMs);

        Context dropBoxContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        ImpulseLoggerImpl dropBoxLogger = impulseLoggerBase();
        DropBoxBroadcastStateSource dropBoxBroadcastStateSource = new DropBoxBroadcastStateSource(dropBoxContext, dropBoxLogger);

        Object temperatureCompanion = TemperatureStateSource.Companion;
        Context temperatureContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        ImpulseLoggerImpl temperatureLogger = impulseLoggerBase();
        // Optional.of throws NullPointerException if either provider returns null.
        Optional phenotypeManager = Optional.of((PhenotypeManager) singletonCImpl.phenotypeManagerProvider.get());
        Optional screenOnOffReceiver = Optional.of((ScreenOnOffBroadcastReceiver) singletonCImpl.screenOnOffBroadcastReceiverProvider.get());
        TemperatureStateSource temperatureStateSource = new TemperatureStateSource(temperatureContext, temperatureLogger, phenotypeManager, screenOnOffReceiver);

        Object thermalStatusCompanion = ThermalStatusStateSource.Companion;
        Context thermalStatusContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        ImpulseLoggerImpl thermalStatusLogger = impulseLoggerBase();
        ThermalStatusStateSource thermalStatusStateSource = new ThermalStatusStateSource(thermalStatusContext, thermalStatusLogger);

        Context thermalManagerContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        ImpulseLoggerImpl thermalManagerLogger = impulseLoggerBase();
        ImpulseThermalService thermalServiceProxy = new ImpulseThermalService();
        // Looks up the platform thermal service by name. If it is not registered, getService
        // returns null and asInterface yields null, so the proxy holds no service.
        thermalServiceProxy.thermalService = IThermalService.Stub.asInterface(ServiceManager.getService("thermalservice"));
        // System clock taken directly, not from provideClockProvider, so it is a different object
        // from the clock injected into the camera source and the server.
        thermalServiceProxy.clock = Clock.systemDefaultZone();
        // Orders the proxy's field writes before it is passed to ThermalManagerStateSource.
        VarHandle.storeStoreFence();

        Collection stateSources = ImpulseCommonModule_Companion_ProvideStateSourcesFactory.provideStateSources(amUidImportanceStateSource,
                cameraAvailabilityStateSource, dropBoxBroadcastStateSource, temperatureStateSource, thermalStatusStateSource,
                new ThermalManagerStateSource(thermalManagerContext, thermalManagerLogger, thermalServiceProxy));
        // A null element throws NullPointerException before build(), so no set reaches the server.
        for (Object stateSource : stateSources) {
            Objects.requireNonNull(stateSource);
        }
        stateSourcesBuilder.addAll(stateSources);
        Set stateSourceSet = stateSourcesBuilder.build();

        Executor backgroundExecutor = (Executor) singletonCImpl.provideBackgroundExecutorProvider2.get();
        ImpulseAccessManagerImpl serverAccessManager = (ImpulseAccessManagerImpl) singletonCImpl.bindImpulseAccessManagerProvider.get();
        Context serverContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        CoroutineDispatcher serverDispatcher = (CoroutineDispatcher) singletonCImpl.provideBackgroundCoroutineDispatcherProvider.get();
        ImpulseLoggerImpl serverLogger = impulseLoggerBase();
        // Two separate proxy instances fill two constructor parameters of ImpulseServer.
        LocalModule$provideUserHandleProxy$1 userHandleProxy = new LocalModule$provideUserHandleProxy$1();
        LocalModule$provideUserHandleProxy$1 userHandleProxy2 = new LocalModule$provideUserHandleProxy$1();
        Clock serverClock = (Clock) singletonCImpl.provideClockProvider.get();
        // Three timing values, each unboxed from a memoized provider; a null value throws here.
        long keepConnectionActiveMs = (Long) singletonCImpl.provideKeepConnectionActiveMsProvider.get();
        long maxBindServiceWaitTimeMs = (Long) singletonCImpl.provideMaxBindServiceWaitTimeMsProvider.get();
        long connectTimeoutOnStartMs = (Long) singletonCImpl.provideConnectTimeoutOnStartMsProvider.get();
        // The same business scope instance on every call for this component, because the provider
        // is memoized.
        Optional businessScope = Optional.of((BusinessScope) provideBusinessScopeProvider.get());
        // Server and container each get their own ContextScope, because every call builds a new
        // one; both are derived from the same managed scope context.
        Optional serverNonBusinessScope = Optional.of(restartableServiceNonBusinessScopeCoroutineScope());
        ImpulseServer server = new ImpulseServer(stateSourceSet, backgroundExecutor, serverAccessManager, serverContext, serverDispatcher, serverLogger,
                userHandleProxy, userHandleProxy2, serverClock, keepConnectionActiveMs, maxBindServiceWaitTimeMs, connectTimeoutOnStartMs,
                businessScope, serverNonBusinessScope);

        // Memoized provider, so the container gets the same access manager instance as the server.
        ImpulseAccessManagerImpl containerAccessManager = (ImpulseAccessManagerImpl) singletonCImpl.bindImpulseAccessManagerProvider.get();
        CoroutineDispatcher containerDispatcher = (CoroutineDispatcher) singletonCImpl.provideBackgroundCoroutineDispatcherProvider.get();
        ImpulseLoggerImpl containerLogger = impulseLoggerBase();
        LocalModule$provideServiceBinderMapProxy$1 serviceBinderMapProxy = (LocalModule$provideServiceBinderMapProxy$1) singletonCImpl.provideServiceBinderMapProxyProvider.get();
        Optional containerNonBusinessScope = Optional.of(restartableServiceNonBusinessScopeCoroutineScope());
        return new ServerContainer(applicationContext, server, containerAccessManager, containerDispatcher, containerLogger, serviceBinderMapProxy,
                containerNonBusinessScope);
    }

    /**
     * Each state source, the server and the container get a separate call here, each with a newly
     * built non-business scope on the background dispatcher.
     */
    public final ImpulseLoggerImpl impulseLoggerBase() {
        return LocalModule_ProvideImpulseLoggerFactory.provideImpulseLogger((CoroutineDispatcher) singletonCImpl.provideBackgroundCoroutineDispatcherProvider.get(),
                Optional.of(restartableServiceNonBusinessScopeCoroutineScope()));
    }

    /** Returns a scope combining the managed execution environment's context with the background dispatcher. */
    public final ContextScope restartableServiceNonBusinessScopeCoroutineScope() {
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) singletonCImpl.provideBackgroundCoroutineDispatcherProvider.get();
        CoroutineScope managedExecutionEnvironmentScope = this.managedExecutionEnvironmentScope;
        // plus replaces the dispatcher element of the managed scope's context and keeps the rest.
        // For example, a context holding job J and the main dispatcher becomes J with the
        // background dispatcher, so cancelling J also cancels work launched in the new scope.
        return new ContextScope(managedExecutionEnvironmentScope.getCoroutineContext().plus(dispatcher));
    }
}
