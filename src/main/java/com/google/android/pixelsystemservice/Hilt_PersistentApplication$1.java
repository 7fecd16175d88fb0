/*
 * Builds the app-wide singleton component in one call. get() takes the PersistentApplication in
 * this$0 and wraps it in an ApplicationContextModule. From that context provider it wires a
 * provider object for each binding: system managers, executors and coroutine dispatchers first,
 * then monitors and the bound services. Each provider is stored on a field of the new component,
 * and the component is returned. Later blocks read fields that earlier blocks set, so the block
 * order is a dependency order. Services that need a provider of themselves get a DelegateFactory
 * placeholder that setDelegate closes, and the shown code calls get on none of the providers it
 * builds.
 */
package com.google.android.pixelsystemservice;

import com.google.android.apps.dreamliner.core.domain.impl.DockConnectionUseCaseFactoryImpl_Factory;
import com.google.android.apps.dreamliner.core.domain.impl.WlcServiceDockConnectionUseCase_Factory;
import com.google.android.apps.dreamliner.core.service.DockConnectionServiceBinder_Factory;
import com.google.android.apps.dreamliner.core.wireless.impl.WlcServiceAdapterImpl_Factory;
import com.google.android.apps.pixel.appslicer.AppSlicerService_Factory;
import com.google.android.apps.pixel.contextualawareness.ContextualAwarenessService_Factory;
import com.google.android.apps.pixel.dcservice.audio.AudioControlCenterNotifier_Factory;
import com.google.android.apps.pixel.dcservice.audio.AudioEntryService_Factory;
import com.google.android.apps.pixel.dcservice.audio.AudioEventMonitorService_Factory;
import com.google.android.apps.pixel.dcservice.audio.AudioModule_BindAudioEventListenerFactory;
import com.google.android.apps.pixel.dcservice.common.DcCommonModule_ProvideDcServiceInstallStateFactory;
import com.google.android.apps.pixel.dcservice.common.DcFlags_Factory$InstanceHolder;
import com.google.android.apps.pixel.dcservice.monitor.AudioHalExtension_Factory;
import com.google.android.apps.pixel.dcservice.monitor.AudioHalServiceMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.AudioPlaybackMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.BroadcastMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.CameraOpenCloseMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.CameraStatusHandler_Factory;
import com.google.android.apps.pixel.dcservice.monitor.FlagMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.MonitorEntryService_Factory;
import com.google.android.apps.pixel.dcservice.monitor.PlaybackStopMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.PowerSaverModeMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.SystemAlertWindowMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.TouchContextServiceMonitor_Factory;
import com.google.android.apps.pixel.dcservice.permission.PermissionModule_Companion_ProvideAppOpsManagerFactory;
import com.google.android.apps.pixel.dcservice.permission.PermissionMonitor_Factory;
import com.google.android.apps.pixel.dcservice.permission.impl.DcPermissionManagerImpl_Factory;
import com.google.android.apps.pixel.impulse.PixelImpulse_Factory;
import com.google.android.apps.pixel.impulse.business.ImpulseServer_Factory;
import com.google.android.apps.pixel.impulse.business.ScreenOnOffBroadcastReceiver_Factory$InstanceHolder;
import com.google.android.apps.pixel.impulse.business.ServerContainer_Factory;
import com.google.android.apps.pixel.impulse.business.grpc.ImpulseGrpcContainer_Factory;
import com.google.android.apps.pixel.impulse.business.grpc.ImpulseGrpcServerBuilder_Factory;
import com.google.android.apps.pixel.impulse.business.grpc.PssConfigGrpcServiceImpl_Factory;
import com.google.android.apps.pixel.impulse.business.grpc.SecurityPolicyManager_Factory;
import com.google.android.apps.pixel.impulse.common.ImpulseCommonModule_Companion_ProvideBinderReceiverFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.common.ImpulseCommonModule_Companion_ProvideConnectTimeoutOnStartMsFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.common.ImpulseCommonModule_Companion_ProvideMinCameraAvailabilityStateSourceReportIntervalMsFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.common.ImpulseCommonModule_Companion_ProvideStateSourcesFactory;
import com.google.android.apps.pixel.impulse.features.PssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory;
import com.google.android.apps.pixel.impulse.features.PssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideAmUidImportanceStateSourceFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideAuthorizedActionsFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideBackgroundCoroutineDispatcherFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideBackgroundExecutorFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideExpectedFingerprintsFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseStartTimeDataStoreFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvidePssConfigGrpcFingerprintsFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideServiceBinderMapProxyFactory;
import com.google.android.apps.pixel.impulse.grpc.hilt.Module_Companion_ProvideBackgroundExecutorFactory;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForGrpcStub_Factory;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForPsaStub_Factory;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager_Factory;
import com.google.android.apps.pixel.impulse.shared.ImpulseAccessManagerImpl_Factory;
import com.google.android.apps.pixel.impulse.shared.module.SharedModule_ProvideClockFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.shared.module.SharedModule_ProvideKeepConnectionActiveMsFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.shared.module.SharedModule_ProvideMaxBindServiceWaitTimeMsFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.statesources.CameraAvailabilityStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.DropBoxBroadcastStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.TemperatureStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.ThermalManagerStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.ThermalStatusStateSource_Factory;
import com.google.android.apps.pixel.impulse.utils.DelayRestartHelper_Factory;
import com.google.android.apps.pixel.support.boostdatalib.core.flags.FlagHelperModule_ProvideFlagHelperFactory$InstanceHolder;
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop.SysPropertyUtilsModule_ProvideSysPropertyUtilsFactory$InstanceHolder;
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice.SysServiceUtilsModule_ProvideSysServiceUtilsFactory$InstanceHolder;
import com.google.android.apps.pixel.tabby.AudioService_Factory;
import com.google.android.apps.pixel.tabby.monitor.AudioTrackMonitor_Factory;
import com.google.android.apps.retaildemo.SystemServiceModule_ProvideActivityTaskManagerFactory$InstanceHolder;
import com.google.android.apps.retaildemo.SystemServiceModule_ProvideAppOpsManagerFactory;
import com.google.android.apps.retaildemo.SystemServiceModule_ProvideDevicePolicyManagerFactory;
import com.google.android.apps.retaildemo.SystemServiceModule_ProvideDisplayManagerFactory;
import com.google.android.apps.retaildemo.SystemServiceModule_ProvideLockPatternUtilsFactory;
import com.google.android.apps.retaildemo.SystemServiceModule_ProvideNetworkPolicyManagerFactory;
import com.google.android.apps.retaildemo.SystemServiceModule_ProvideNotificationManagerFactory;
import com.google.android.apps.retaildemo.SystemServiceModule_ProvideRoleManagerFactory;
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Impl_Factory;
import com.google.android.crossdeviceaccessservice.broadcast.BroadcastProxyService_Factory;
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardListenerService_Factory;
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardManagerWrapperImpl_Factory;
import com.google.android.crossdeviceaccessservice.permission.PermissionListenerService_Factory;
import com.google.android.flagtransmitter.FlagTransmitterAccessCheckerImpl_Factory;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment_Factory;
import com.google.android.pixelsystemservice.common.ServiceBinderManager_Factory;
import com.google.android.pixelsystemservice.common.ServiceBinderMap_Factory$InstanceHolder;
import com.google.android.pixelsystemservice.common.dagger.ServiceBinderModule_ProvideServiceHandlerFactory$InstanceHolder;
import com.google.android.pixelsystemservice.common.dagger.ServiceBinderModule_ProvideServiceIntentFactory;
import com.google.android.pixelsystemservice.common.dagger.SystemModule_ProvideActivityManagerFactory;
import com.google.android.pixelsystemservice.common.dagger.SystemModule_ProvideAudioManagerFactory;
import com.google.android.pixelsystemservice.common.dagger.SystemModule_ProvidePackageManagerFactory;
import com.google.android.pixelsystemservice.common.dagger.SystemModule_ProvideSensorManagerFactory;
import com.google.android.pixelsystemservice.common.dagger.SystemModule_ProvideTelecomManagerFactory;
import com.google.android.pixelsystemservice.common.dagger.SystemModule_ProvideTelephonyManagerFactory;
import com.google.android.pixelsystemservice.common.dagger.concurrent.ConcurrencyModule_ProvideBackgroundExecutorFactory$InstanceHolder;
import com.google.android.pixelsystemservice.common.dagger.concurrent.ConcurrencyModule_ProvideBlockingExecutorFactory$InstanceHolder;
import com.google.android.pixelsystemservice.common.dagger.concurrent.ConcurrencyModule_ProvideLightweightExecutorFactory$InstanceHolder;
import com.google.android.pixelsystemservice.common.dagger.concurrent.ConcurrencyModule_ProvideMainExecutorFactory;
import com.google.android.pixelsystemservice.common.dagger.concurrent.ConcurrencyModule_ProvideScheduledBackgroundExecutorFactory$InstanceHolder;
import com.google.android.pixelsystemservice.common.dagger.concurrent.CoroutinesModule_ProvideApplicationScopeFactory;
import com.google.android.pixelsystemservice.common.dagger.concurrent.CoroutinesModule_ProvideBackgroundContextFactory;
import com.google.android.pixelsystemservice.common.dagger.concurrent.CoroutinesModule_ProvideBgDispatcherFactory$InstanceHolder;
import com.google.android.pixelsystemservice.common.dagger.concurrent.CoroutinesModule_ProvideBlockingContextFactory;
import com.google.android.pixelsystemservice.common.dagger.concurrent.CoroutinesModule_ProvideLightweightContextFactory;
import com.google.android.pixelsystemservice.common.dagger.concurrent.CoroutinesModule_ProvideLightweightDispatcherFactory$InstanceHolder;
import com.google.android.pixelsystemservice.common.dagger.concurrent.CoroutinesModule_ProvideMainDispatcherFactory$InstanceHolder;
import com.google.android.pixelsystemservice.performancecounters.PerformanceCountersService_Factory;
import com.google.android.pixelsystemservice.performancecounters.ServicesModule_Companion_ProvideStatsManagerFactory;
import com.google.android.pixelsystemservice.scenariothrottler.ScenarioThrottleService_Factory;
import com.google.android.sphyrnidae.SphyrnidaeService_Factory;
import com.google.android.wearable.pixel.pdms.chargingquality.ChargingQualityCallbackServiceClientModule_ProvideFutureStubFactory;
import com.google.android.wearable.pixel.pdms.chargingquality.ChargingQualityCallbackServiceClientModule_ProvideOnDeviceChannelFactory;
import com.google.android.wearable.pixel.pdms.chargingquality.ChargingQualityCallbackServiceClient_Factory;
import com.google.android.wearable.pixel.pdms.chargingquality.ChargingQualityService_Factory;
import com.google.android.wearable.pixel.pdms.chargingquality.WatchChargerConnectionStatusCallbackStubFactory_Impl;
import com.google.android.wearable.pixel.pdms.chargingquality.WatchChargerConnectionStatusCallbackStub_Factory;
import com.google.android.wearable.pixel.pdms.chargingquality.WatchChargerServiceConnectionManager_Factory;
import com.google.android.wearable.pixel.pdms.chargingquality.WatchChargerServiceProviderImpl_Factory;
import com.google.android.wearable.pixel.pdms.clearcutlogger.binding.ClearcutListenerModule_Companion_ProvideWacClearcutLogServiceStubFactory;
import com.google.android.wearable.pixel.pdms.clearcutlogger.binding.ClearcutListenerService_Factory;
import com.google.android.wearable.pixel.pdms.clearcutlogger.binding.PdmsClearcutLogClientImpl_Factory;
import com.google.android.wearable.pixel.pdms.persistence.binding.PdmsBinder_Factory;
import com.google.android.pixelsystemservice.sensor.SignalHubManager_Factory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SetFactory.Builder;
import dagger.internal.SingleCheck;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Holds a reference to the owning application and turns it into a ready component through get().
 * Each call to get() builds a fresh SingletonCImpl with new DoubleCheck and SingleCheck wrappers,
 * so two calls give two graphs with separate caches. A caller that wants one app-wide graph must
 * call it once and keep the result.
 */
public final class Hilt_PersistentApplication$1 {
    /**
     * The application whose context seeds the whole graph. get() reads this field once, at the
     * start, to build the ApplicationContextModule, so it must be set before get() runs. Changing
     * it afterwards does not reach a component that was already returned, because the module keeps
     * the object it was given.
     */
    public PersistentApplication this$0;

    // Builds the application's singleton component and wires all of its providers.
    public final DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl get() {
        InstanceFactory instanceFactory = DaggerPersistentApplication_HiltComponents_SingletonC.ABSENT_JDK_OPTIONAL_PROVIDER;
        PersistentApplication persistentApplication = this.this$0;
        // Every context-dependent factory below traces back to this one module instance through
        // provideContextProvider. No other context source is created anywhere in get().
        ApplicationContextModule applicationContextModule = new ApplicationContextModule(persistentApplication);
        // Store-store fence from java.lang.invoke.VarHandle: stores made before it, here the
        // module's construction, cannot be reordered after the stores that follow. Another thread
        // that later reaches the object through a component field therefore does not see it
        // half-filled. The same fence follows each factory's field assignments below, placed after
        // the last field write and before the factory is stored or wrapped. If a fence is removed
        // or moved above a field write, a reader could see a factory whose input provider is still
        // null.
        VarHandle.storeStoreFence();
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl = new DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl();
        // The component refers to itself through singletonCImpl, and this is the first field set
        // after construction. Every provider field set below is assigned on this same object, so
        // the returned reference carries the whole graph.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.singletonCImpl = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl;
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule = applicationContextModule;
        // The context factory is the root of the graph. It is stored on provideContextProvider and
        // then read back from that field by most blocks below, so it must be assigned before any
        // of them runs. Moving a block above this line would hand that block's factory a null
        // context provider.
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider = applicationContextModule_ProvideContextFactory;
        FlagTransmitterAccessCheckerImpl_Factory flagTransmitterAccessCheckerImpl_Factory = new FlagTransmitterAccessCheckerImpl_Factory();
        flagTransmitterAccessCheckerImpl_Factory.contextProvider = applicationContextModule_ProvideContextFactory;
        VarHandle.storeStoreFence();
        // DoubleCheck caches the first result of the wrapped factory behind a lock, which gives
        // one shared access checker per component. The bare factory is not kept on a field of its
        // own, so any user of this binding goes through the cached provider.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.flagTransmitterAccessCheckerImplProvider = (DoubleCheck) DoubleCheck.provider(flagTransmitterAccessCheckerImpl_Factory);
        // Factories with no inputs come from shared InstanceHolder singletons, and only the
        // DoubleCheck wrapper is new on each get() call. The cached dispatcher therefore belongs
        // to this component and not to the process. Later blocks read this lightweight dispatcher
        // field back for the audio HAL extension, playback and camera monitors, the tabby audio
        // chain, the PDMS binder, ChargingQualityService and the clearcut listener.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider = (DoubleCheck) DoubleCheck.provider(CoroutinesModule_ProvideLightweightDispatcherFactory$InstanceHolder.INSTANCE);
        DoubleCheck doubleCheck = (DoubleCheck) DoubleCheck.provider(CoroutinesModule_ProvideMainDispatcherFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideMainDispatcherProvider = doubleCheck;
        CoroutinesModule_ProvideApplicationScopeFactory coroutinesModule_ProvideApplicationScopeFactory = new CoroutinesModule_ProvideApplicationScopeFactory();
        // The application scope is built on the main dispatcher. The local doubleCheck is passed
        // here instead of being read back, and it is the same object that was just stored in
        // provideMainDispatcherProvider, so scope and field share one cached dispatcher.
        coroutinesModule_ProvideApplicationScopeFactory.dispatcherProvider = doubleCheck;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideApplicationScopeProvider = (DoubleCheck) DoubleCheck.provider(coroutinesModule_ProvideApplicationScopeFactory);
        // First of three background-executor fields. provideBackgroundExecutorProvider holds the
        // plain cached executor, while provideBackgroundExecutorProvider2 and
        // provideBackgroundExecutorProvider3, set further down, each wrap this one in their own
        // module factory and cache. The plain one also feeds the background coroutine dispatcher,
        // ScenarioThrottleService, the background coroutine context and the PDMS binder.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider = (DoubleCheck) DoubleCheck.provider(ConcurrencyModule_ProvideBackgroundExecutorFactory$InstanceHolder.INSTANCE);
        // The context provider is read back from the component field instead of the earlier local.
        // It is the same object, so the result is the same; reading back keeps each block
        // dependent only on fields already set above it.
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemModule_ProvideActivityManagerFactory systemModule_ProvideActivityManagerFactory = new SystemModule_ProvideActivityManagerFactory();
        systemModule_ProvideActivityManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory2;
        VarHandle.storeStoreFence();
        // The ActivityManager is cached once per component. Within get() it is read again only by
        // the retail demo service near the end, so moving that block above this line would leave
        // the retail demo service with a null activityManagerProvider.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideActivityManagerProvider = (DoubleCheck) DoubleCheck.provider(systemModule_ProvideActivityManagerFactory);
        DoubleCheck doubleCheck2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideMainDispatcherProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory = new ManagedExecutionEnvironment_Factory();
        managedExecutionEnvironment_Factory.mainDispatcherProvider = doubleCheck2;
        VarHandle.storeStoreFence();
        // ManagedExecutionEnvironment is stored without a DoubleCheck, so this component adds no
        // caching of its own for it. Every service wired below takes this one factory object as
        // its envProvider, read back from this field. Any caching would have to happen inside the
        // factory itself.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider = managedExecutionEnvironment_Factory;
        DelegateFactory delegateFactory = new DelegateFactory();
        // BroadcastProxyService takes a provider of itself, which makes a cycle. The placeholder
        // is stored on the component before the real factory exists, so it can be passed in as
        // providerProvider. Until setDelegate runs, a get on this placeholder throws
        // IllegalStateException.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.broadcastProxyServiceProvider = delegateFactory;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory3 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        BroadcastReceiverManager_Factory broadcastReceiverManager_Factory = new BroadcastReceiverManager_Factory();
        broadcastReceiverManager_Factory.contextProvider = applicationContextModule_ProvideContextFactory3;
        VarHandle.storeStoreFence();
        // The _Impl adapts the plain BroadcastReceiverManager_Factory to the factory type that
        // consumers ask for. It holds its target only in delegateFactory, which is set on the next
        // line, before the fence publishes it.
        BroadcastReceiverManager_Factory_Impl broadcastReceiverManager_Factory_Impl = new BroadcastReceiverManager_Factory_Impl();
        broadcastReceiverManager_Factory_Impl.delegateFactory = broadcastReceiverManager_Factory;
        VarHandle.storeStoreFence();
        // InstanceFactory returns this exact _Impl object on every get and rejects a null instance
        // when created. The same factoryProvider is read back later for SignalHubManager, so
        // BroadcastProxyService and SignalHubManager share one BroadcastReceiverManager factory
        // object.
        InstanceFactory instanceFactory2 = (InstanceFactory) InstanceFactory.create(broadcastReceiverManager_Factory_Impl);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.factoryProvider = instanceFactory2;
        BroadcastProxyService_Factory broadcastProxyService_Factory = new BroadcastProxyService_Factory();
        broadcastProxyService_Factory.contextProvider = applicationContextModule_ProvideContextFactory3;
        broadcastProxyService_Factory.envProvider = managedExecutionEnvironment_Factory;
        // providerProvider is the placeholder, not the factory built here. The service can reach a
        // provider of itself through the graph once the delegate is set two lines below, while the
        // factory never holds a direct reference to itself.
        broadcastProxyService_Factory.providerProvider = delegateFactory;
        broadcastProxyService_Factory.broadcastReceiverManagerFactoryProvider = instanceFactory2;
        VarHandle.storeStoreFence();
        // Closes the broadcast proxy cycle. Each placeholder takes its delegate exactly once: a
        // second setDelegate on the same DelegateFactory throws IllegalStateException, and so does
        // any get made before this point.
        DelegateFactory.setDelegate(delegateFactory, broadcastProxyService_Factory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory4 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemModule_ProvidePackageManagerFactory systemModule_ProvidePackageManagerFactory = new SystemModule_ProvidePackageManagerFactory();
        systemModule_ProvidePackageManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory4;
        VarHandle.storeStoreFence();
        DoubleCheck doubleCheck3 = (DoubleCheck) DoubleCheck.provider(systemModule_ProvidePackageManagerFactory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.providePackageManagerProvider = doubleCheck3;
        DcCommonModule_ProvideDcServiceInstallStateFactory dcCommonModule_ProvideDcServiceInstallStateFactory = new DcCommonModule_ProvideDcServiceInstallStateFactory();
        dcCommonModule_ProvideDcServiceInstallStateFactory.packageManagerProvider = doubleCheck3;
        VarHandle.storeStoreFence();
        // The DC service install state is derived from the cached PackageManager and is cached
        // itself. AudioEntryService and MonitorEntryService both read this one field back as
        // isDcServiceInstalledProvider, so the two services share a single cached install-state
        // provider.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideDcServiceInstallStateProvider = (DoubleCheck) DoubleCheck.provider(dcCommonModule_ProvideDcServiceInstallStateFactory);
        // Placeholder for AudioEntryService, registered early. Its delegate is set only after the
        // audio event monitor chain below is wired, because the entry service's factory takes that
        // monitor service as an input.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioEntryServiceProvider = new DelegateFactory();
        InstanceFactory instanceFactory3 = DaggerPersistentApplication_HiltComponents_SingletonC.ABSENT_JDK_OPTIONAL_PROVIDER;
        // ABSENT_JDK_OPTIONAL_PROVIDER is an InstanceFactory held on the component class. This one
        // object fills each for-test-only optional field and the two restartable-service scope
        // fields set later, and it is passed to the AudioManager, TelephonyManager and audio event
        // listener factories. Replacing it here would not change the later fields, which take
        // their own reads of the same constant through instanceFactory5.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.forTestOnlyOptionalOfAudioManagerProvider = instanceFactory3;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory5 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemModule_ProvideAudioManagerFactory systemModule_ProvideAudioManagerFactory = new SystemModule_ProvideAudioManagerFactory();
        systemModule_ProvideAudioManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory5;
        // The AudioManager factory gets both the context and the shared optional provider. Which
        // of the two it draws on is decided inside the factory; this method only supplies both and
        // caches the result on the next lines.
        systemModule_ProvideAudioManagerFactory.optionalAudioManagerForTestProvider = instanceFactory3;
        VarHandle.storeStoreFence();
        DoubleCheck doubleCheck4 = (DoubleCheck) DoubleCheck.provider(systemModule_ProvideAudioManagerFactory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAudioManagerProvider = doubleCheck4;
        // DcFlags is cached once per component and shared by the control-center notifier, the flag
        // monitor and the permission monitor. All three therefore read one flags object, and the
        // flag monitor and permission monitor read this field back, so it must stay above them.
        DoubleCheck doubleCheck5 = (DoubleCheck) DoubleCheck.provider(DcFlags_Factory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.dcFlagsProvider = doubleCheck5;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory6 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        AudioControlCenterNotifier_Factory audioControlCenterNotifier_Factory = new AudioControlCenterNotifier_Factory();
        audioControlCenterNotifier_Factory.contextProvider = applicationContextModule_ProvideContextFactory6;
        audioControlCenterNotifier_Factory.audioManagerProvider = doubleCheck4;
        audioControlCenterNotifier_Factory.packageManagerProvider = doubleCheck3;
        audioControlCenterNotifier_Factory.dcFlagsProvider = doubleCheck5;
        VarHandle.storeStoreFence();
        // The notifier is stored without a DoubleCheck. The same local factory goes straight to
        // the audio event listener binding on the following lines, so the field and the binding's
        // notifierProvider are one object.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioControlCenterNotifierProvider = audioControlCenterNotifier_Factory;
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.forTestOnlyOptionalOfAudioEventListenerProvider = instanceFactory3;
        AudioModule_BindAudioEventListenerFactory audioModule_BindAudioEventListenerFactory = new AudioModule_BindAudioEventListenerFactory();
        audioModule_BindAudioEventListenerFactory.notifierProvider = audioControlCenterNotifier_Factory;
        audioModule_BindAudioEventListenerFactory.optionalAudioEventListenerForTestProvider = instanceFactory3;
        VarHandle.storeStoreFence();
        // bindAudioEventListenerProvider is read back at the start of the monitor-service block
        // below. This assignment must therefore stay above that block, or
        // AudioEventMonitorService_Factory would get a null listener provider.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.bindAudioEventListenerProvider = audioModule_BindAudioEventListenerFactory;
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.forTestOnlyOptionalOfTelephonyManagerProvider = instanceFactory3;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory7 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemModule_ProvideTelephonyManagerFactory systemModule_ProvideTelephonyManagerFactory = new SystemModule_ProvideTelephonyManagerFactory();
        systemModule_ProvideTelephonyManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory7;
        systemModule_ProvideTelephonyManagerFactory.optionalTelephonyManagerForTestProvider = instanceFactory3;
        VarHandle.storeStoreFence();
        DoubleCheck doubleCheck6 = (DoubleCheck) DoubleCheck.provider(systemModule_ProvideTelephonyManagerFactory);
        // The TelephonyManager cache is shared by the audio event monitor service and, much later,
        // ScenarioThrottleService, both through this field or its local. It also receives the
        // shared optional instance as its test override provider, like the AudioManager factory
        // above.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideTelephonyManagerProvider = doubleCheck6;
        AudioModule_BindAudioEventListenerFactory audioModule_BindAudioEventListenerFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.bindAudioEventListenerProvider;
        DoubleCheck doubleCheck7 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAudioManagerProvider;
        AudioEventMonitorService_Factory audioEventMonitorService_Factory = new AudioEventMonitorService_Factory();
        audioEventMonitorService_Factory.audioEventListenerProvider = audioModule_BindAudioEventListenerFactory2;
        audioEventMonitorService_Factory.audioManagerProvider = doubleCheck7;
        audioEventMonitorService_Factory.telephonyManagerProvider = doubleCheck6;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioEventMonitorServiceProvider = audioEventMonitorService_Factory;
        // Reads back the AudioEntryService placeholder created above. This is the object that
        // AudioEntryService receives as its own entryServiceProvider, so the service sees itself
        // only through the placeholder.
        DelegateFactory delegateFactory3 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioEntryServiceProvider;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory8 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        DoubleCheck doubleCheck8 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideDcServiceInstallStateProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        AudioEntryService_Factory audioEntryService_Factory = new AudioEntryService_Factory();
        audioEntryService_Factory.contextProvider = applicationContextModule_ProvideContextFactory8;
        audioEntryService_Factory.isDcServiceInstalledProvider = doubleCheck8;
        audioEntryService_Factory.envProvider = managedExecutionEnvironment_Factory2;
        audioEntryService_Factory.entryServiceProvider = delegateFactory3;
        // monitorServiceProvider uses the local factory just built rather than a field read. It is
        // the same object already stored as audioEventMonitorServiceProvider, which is left
        // without a DoubleCheck.
        audioEntryService_Factory.monitorServiceProvider = audioEventMonitorService_Factory;
        VarHandle.storeStoreFence();
        // Closes the AudioEntryService cycle. From here the placeholder stored on
        // audioEntryServiceProvider forwards to this factory, and a get before this line would
        // throw IllegalStateException.
        DelegateFactory.setDelegate(delegateFactory3, audioEntryService_Factory);
        DelegateFactory delegateFactory4 = new DelegateFactory();
        // The SignalHubManager placeholder is stored on the component before any of its inputs are
        // gathered. It is the only value given to the factory's mProvider, so SignalHubManager's
        // provider of itself is this placeholder.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.signalHubManagerProvider = delegateFactory4;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory9 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory3 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        InstanceFactory instanceFactory4 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.factoryProvider;
        SignalHubManager_Factory signalHubManager_Factory = new SignalHubManager_Factory();
        signalHubManager_Factory.contextProvider = applicationContextModule_ProvideContextFactory9;
        signalHubManager_Factory.envProvider = managedExecutionEnvironment_Factory3;
        // broadcastReceiverFactoryProvider is the InstanceFactory read back from factoryProvider,
        // the same object given to BroadcastProxyService above. Both services therefore obtain
        // receiver managers from one _Impl.
        signalHubManager_Factory.broadcastReceiverFactoryProvider = instanceFactory4;
        signalHubManager_Factory.mProvider = delegateFactory4;
        VarHandle.storeStoreFence();
        // Closes the SignalHubManager cycle. The placeholder is now resolvable, and a second
        // setDelegate on it would throw.
        DelegateFactory.setDelegate(delegateFactory4, signalHubManager_Factory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.keyguardListenerServiceProvider = new DelegateFactory();
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory10 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        KeyguardManagerWrapperImpl_Factory keyguardManagerWrapperImpl_Factory = new KeyguardManagerWrapperImpl_Factory();
        keyguardManagerWrapperImpl_Factory.contextProvider = applicationContextModule_ProvideContextFactory10;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.keyguardManagerWrapperImplProvider = keyguardManagerWrapperImpl_Factory;
        // The KeyguardManagerWrapperImpl factory is stored twice: bare on
        // keyguardManagerWrapperImplProvider and cached on bindKeyguardManagerWrapperProvider.
        // Only the cached one goes to KeyguardListenerService, so the listener works against a
        // single wrapper per component.
        DoubleCheck doubleCheck9 = (DoubleCheck) DoubleCheck.provider(keyguardManagerWrapperImpl_Factory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.bindKeyguardManagerWrapperProvider = doubleCheck9;
        DelegateFactory delegateFactory6 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.keyguardListenerServiceProvider;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory11 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory4 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        KeyguardListenerService_Factory keyguardListenerService_Factory = new KeyguardListenerService_Factory();
        keyguardListenerService_Factory.contextProvider = applicationContextModule_ProvideContextFactory11;
        keyguardListenerService_Factory.envProvider = managedExecutionEnvironment_Factory4;
        keyguardListenerService_Factory.providerProvider = delegateFactory6;
        keyguardListenerService_Factory.keyguardManagerWrapperProvider = doubleCheck9;
        VarHandle.storeStoreFence();
        // Closes the keyguard listener cycle. The placeholder was stored on
        // keyguardListenerServiceProvider before the wrapper was built, and it becomes usable only
        // from this line on.
        DelegateFactory.setDelegate(delegateFactory6, keyguardListenerService_Factory);
        DoubleCheck doubleCheck10 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        AudioHalExtension_Factory audioHalExtension_Factory = new AudioHalExtension_Factory();
        audioHalExtension_Factory.lightweightDispatcherProvider = doubleCheck10;
        VarHandle.storeStoreFence();
        // Start of a chain of cached objects: AudioHalExtension feeds CameraStatusHandler, which
        // feeds AudioHalServiceMonitor. Each DoubleCheck is built before the next factory takes
        // it. Every monitor that reaches the extension or the handler below reads the same cached
        // instance back from its field.
        DoubleCheck doubleCheck11 = (DoubleCheck) DoubleCheck.provider(audioHalExtension_Factory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioHalExtensionProvider = doubleCheck11;
        CameraStatusHandler_Factory cameraStatusHandler_Factory = new CameraStatusHandler_Factory();
        cameraStatusHandler_Factory.audioHalExtensionProvider = doubleCheck11;
        VarHandle.storeStoreFence();
        DoubleCheck doubleCheck12 = (DoubleCheck) DoubleCheck.provider(cameraStatusHandler_Factory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.cameraStatusHandlerProvider = doubleCheck12;
        AudioHalServiceMonitor_Factory audioHalServiceMonitor_Factory = new AudioHalServiceMonitor_Factory();
        audioHalServiceMonitor_Factory.cameraStatusHandlerProvider = doubleCheck12;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioHalServiceMonitorProvider = (DoubleCheck) DoubleCheck.provider(audioHalServiceMonitor_Factory);
        DoubleCheck doubleCheck13 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAudioManagerProvider;
        // The cached extension is read back from its field, so AudioPlaybackMonitor and
        // CameraStatusHandler work against one AudioHalExtension. The AudioManager and lightweight
        // dispatcher also come from fields set earlier.
        DoubleCheck doubleCheck14 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioHalExtensionProvider;
        DoubleCheck doubleCheck15 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        AudioPlaybackMonitor_Factory audioPlaybackMonitor_Factory = new AudioPlaybackMonitor_Factory();
        audioPlaybackMonitor_Factory.audioManagerProvider = doubleCheck13;
        audioPlaybackMonitor_Factory.audioHalExtensionProvider = doubleCheck14;
        audioPlaybackMonitor_Factory.lightweightDispatcherProvider = doubleCheck15;
        VarHandle.storeStoreFence();
        // Each callback monitor is cached with DoubleCheck and stored on its field before the
        // action map below reads it. Every lookup in that map under a given action therefore
        // returns the same monitor instance for this component.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioPlaybackMonitorProvider = (DoubleCheck) DoubleCheck.provider(audioPlaybackMonitor_Factory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory12 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        DoubleCheck doubleCheck16 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        DoubleCheck doubleCheck17 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.cameraStatusHandlerProvider;
        CameraOpenCloseMonitor_Factory cameraOpenCloseMonitor_Factory = new CameraOpenCloseMonitor_Factory();
        cameraOpenCloseMonitor_Factory.contextProvider = applicationContextModule_ProvideContextFactory12;
        cameraOpenCloseMonitor_Factory.lightweightDispatcherProvider = doubleCheck16;
        // CameraOpenCloseMonitor and AudioHalServiceMonitor share the cached CameraStatusHandler
        // read back from cameraStatusHandlerProvider. Both reach the single AudioHalExtension
        // behind it.
        cameraOpenCloseMonitor_Factory.cameraStatusHandlerProvider = doubleCheck17;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.cameraOpenCloseMonitorProvider = (DoubleCheck) DoubleCheck.provider(cameraOpenCloseMonitor_Factory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory13 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        DoubleCheck doubleCheck18 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        DoubleCheck doubleCheck19 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAudioManagerProvider;
        PlaybackStopMonitor_Factory playbackStopMonitor_Factory = new PlaybackStopMonitor_Factory();
        playbackStopMonitor_Factory.contextProvider = applicationContextModule_ProvideContextFactory13;
        playbackStopMonitor_Factory.lightweightDispatcherProvider = doubleCheck18;
        playbackStopMonitor_Factory.audioManagerProvider = doubleCheck19;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.playbackStopMonitorProvider = (DoubleCheck) DoubleCheck.provider(playbackStopMonitor_Factory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory14 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        PowerSaverModeMonitor_Factory powerSaverModeMonitor_Factory = new PowerSaverModeMonitor_Factory();
        powerSaverModeMonitor_Factory.contextProvider = applicationContextModule_ProvideContextFactory14;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.powerSaverModeMonitorProvider = (DoubleCheck) DoubleCheck.provider(powerSaverModeMonitor_Factory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory15 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        TouchContextServiceMonitor_Factory touchContextServiceMonitor_Factory = new TouchContextServiceMonitor_Factory();
        touchContextServiceMonitor_Factory.contextProvider = applicationContextModule_ProvideContextFactory15;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.touchContextServiceMonitorProvider = (DoubleCheck) DoubleCheck.provider(touchContextServiceMonitor_Factory);
        // The lightweight executor is cached here, but its first reader is FlagMonitor further
        // down. It must be stored before that block reads it back from the field.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightExecutorProvider = (DoubleCheck) DoubleCheck.provider(ConcurrencyModule_ProvideLightweightExecutorFactory$InstanceHolder.INSTANCE);
        // The builder argument is a size hint worked out as (int)(6 / 0.75F + 1.0F). 6 / 0.75 is
        // 8.0, adding 1 gives 9.0, and the cast gives 9. Seven actions are put below: the six here
        // plus the system-alert-window one. The hint only sizes the backing map and does not limit
        // how many entries may be added.
        MapProviderFactory.Builder map = MapProviderFactory.builder((int) (6 / 0.75F + 1.0F));
        DoubleCheck doubleCheck20 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioHalServiceMonitorProvider;
        // Keys are action strings. BroadcastMonitor receives the whole map, so the key a monitor
        // is put under is the only link between an incoming action and its monitor. Changing a
        // string here changes which action reaches that monitor.
        map.put("com.google.android.apps.pixel.dcservice.monitor.ACTION_AIDL_AUDIO_HAL_STARTED", doubleCheck20);
        DoubleCheck doubleCheck21 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioPlaybackMonitorProvider;
        map.put("com.google.android.apps.pixel.dcservice.monitor.ACTION_IS_ANY_PLAYBACK_ACTIVE", doubleCheck21);
        DoubleCheck doubleCheck22 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.cameraOpenCloseMonitorProvider;
        map.put("com.google.android.apps.pixel.dcservice.monitor.ACTION_IS_ANY_CAMERA_ON", doubleCheck22);
        DoubleCheck doubleCheck23 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.playbackStopMonitorProvider;
        map.put("com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_MEDIA_PLAYBACK_STOPPED", doubleCheck23);
        DoubleCheck doubleCheck24 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.powerSaverModeMonitorProvider;
        map.put("com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_POWER_SAVE_MODE", doubleCheck24);
        DoubleCheck doubleCheck25 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.touchContextServiceMonitorProvider;
        map.put("com.google.android.apps.pixel.dcservice.monitor.ACTION_TOUCH_CONTEXT_SERVICE_STARTED", doubleCheck25);
        // The system-alert-window monitor is keyed by its proxy action like the monitors above.
        SystemAlertWindowMonitor_Factory systemAlertWindowMonitor_Factory = new SystemAlertWindowMonitor_Factory();
        systemAlertWindowMonitor_Factory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.systemAlertWindowMonitorProvider = (DoubleCheck) DoubleCheck.provider(systemAlertWindowMonitor_Factory);
        // The provider is read back from the field set two lines above, the same pattern the six
        // puts before it use. The field assignment must stay above this put.
        map.put("com.google.android.apps.pixel.dcservice.monitor.ACTION_SYSTEM_ALERT_WINDOW_STATE_CHANGED", daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.systemAlertWindowMonitorProvider);
        // build() turns the builder into a MapProviderFactory whose get yields a map from action
        // to provider. The providers inside are not called, so BroadcastMonitor can choose a
        // monitor by action and only then ask that one provider for its instance.
        MapProviderFactory mapProviderFactory = map.build();
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.mapOfStringAndProviderOfCallbackMonitorProvider = mapProviderFactory;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory16 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        BroadcastMonitor_Factory broadcastMonitor_Factory = new BroadcastMonitor_Factory();
        broadcastMonitor_Factory.contextProvider = applicationContextModule_ProvideContextFactory16;
        // BroadcastMonitor takes the built map directly from the local. FlagMonitor, just below,
        // reuses the same context local captured at the start of this block.
        broadcastMonitor_Factory.callbackMonitorsProvider = mapProviderFactory;
        VarHandle.storeStoreFence();
        // BroadcastMonitor is stored without a DoubleCheck. It is read back from this field when
        // the event-monitor set is assembled below.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.broadcastMonitorProvider = broadcastMonitor_Factory;
        DoubleCheck doubleCheck26 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightExecutorProvider;
        DoubleCheck doubleCheck27 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.dcFlagsProvider;
        FlagMonitor_Factory flagMonitor_Factory = new FlagMonitor_Factory();
        flagMonitor_Factory.contextProvider = applicationContextModule_ProvideContextFactory16;
        flagMonitor_Factory.lightweightExecutorProvider = doubleCheck26;
        flagMonitor_Factory.dcFlagsProvider = doubleCheck27;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.flagMonitorProvider = flagMonitor_Factory;
        // The permission monitor keeps the DC app's system-alert-window app-op in step with its flag.
        PermissionModule_Companion_ProvideAppOpsManagerFactory permissionModule_Companion_ProvideAppOpsManagerFactory = new PermissionModule_Companion_ProvideAppOpsManagerFactory();
        permissionModule_Companion_ProvideAppOpsManagerFactory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        DcPermissionManagerImpl_Factory dcPermissionManagerImpl_Factory = new DcPermissionManagerImpl_Factory();
        dcPermissionManagerImpl_Factory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        dcPermissionManagerImpl_Factory.packageManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.providePackageManagerProvider;
        // The AppOpsManager for the permission manager is wrapped inline in its own DoubleCheck
        // and never stored on the component. Its cache is separate from
        // provideAppOpsManagerProvider, which the retail demo module's own factory fills near the
        // end of get().
        dcPermissionManagerImpl_Factory.appOpsManagerProvider = (DoubleCheck) DoubleCheck.provider(permissionModule_Companion_ProvideAppOpsManagerFactory);
        PermissionMonitor_Factory permissionMonitor_Factory = new PermissionMonitor_Factory();
        permissionMonitor_Factory.dcFlagsProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.dcFlagsProvider;
        // DcPermissionManagerImpl is also cached inline, inside the permission monitor's factory
        // only. The bare PermissionMonitor factory is what gets stored on
        // permissionMonitorProvider and added to the event-monitor set.
        permissionMonitor_Factory.dcPermissionManagerProvider = (DoubleCheck) DoubleCheck.provider(dcPermissionManagerImpl_Factory);
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.permissionMonitorProvider = permissionMonitor_Factory;
        // The builder is sized for three individual providers and no collection providers, matching
        // the three add calls below.
        dagger.internal.SetFactory.Builder builder = SetFactory.builder(3, 0);
        BroadcastMonitor_Factory broadcastMonitor_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.broadcastMonitorProvider;
        builder.addProvider(broadcastMonitor_Factory2);
        FlagMonitor_Factory flagMonitor_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.flagMonitorProvider;
        builder.addProvider(flagMonitor_Factory2);
        builder.addProvider(permissionMonitor_Factory);
        // setOfEventMonitorProvider must be assigned before MonitorEntryService reads it back a
        // few lines below. The set's get calls get on each of the three monitor providers and
        // collects the results; none of the three is wrapped in a DoubleCheck here.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.setOfEventMonitorProvider = builder.build();
        DelegateFactory delegateFactory7 = new DelegateFactory();
        // Placeholder for MonitorEntryService. It is stored before the factory exists because the
        // service takes a provider of itself.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.monitorEntryServiceProvider = delegateFactory7;
        DoubleCheck doubleCheck28 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideDcServiceInstallStateProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory5 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        MonitorEntryService_Factory monitorEntryService_Factory = new MonitorEntryService_Factory();
        monitorEntryService_Factory.isDcServiceInstalledProvider = doubleCheck28;
        // The event-monitor set is read back from the component field rather than taken from the
        // builder call. The build-and-store line above must therefore stay ahead of this one.
        monitorEntryService_Factory.eventMonitorsProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.setOfEventMonitorProvider;
        monitorEntryService_Factory.envProvider = managedExecutionEnvironment_Factory5;
        monitorEntryService_Factory.providerProvider = delegateFactory7;
        VarHandle.storeStoreFence();
        // Closes the MonitorEntryService cycle. The service's placeholder forwards to the factory
        // that combines the install state, the event monitors and the execution environment.
        DelegateFactory.setDelegate(delegateFactory7, monitorEntryService_Factory);
        DelegateFactory delegateFactory8 = new DelegateFactory();
        // PermissionListenerService follows the same self-provider pattern: placeholder first,
        // factory next, setDelegate last.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.permissionListenerServiceProvider = delegateFactory8;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory17 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory6 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        PermissionListenerService_Factory permissionListenerService_Factory = new PermissionListenerService_Factory();
        permissionListenerService_Factory.contextProvider = applicationContextModule_ProvideContextFactory17;
        permissionListenerService_Factory.envProvider = managedExecutionEnvironment_Factory6;
        permissionListenerService_Factory.providerProvider = delegateFactory8;
        VarHandle.storeStoreFence();
        DelegateFactory.setDelegate(delegateFactory8, permissionListenerService_Factory);
        DelegateFactory delegateFactory9 = new DelegateFactory();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.appSlicerServiceProvider = delegateFactory9;
        // The background coroutine dispatcher is cached here and shared through this field or its
        // local. Its readers are AppSlicerService, ContextualAwarenessService, the retail demo
        // impl, SphyrnidaeService, the PDMS binder, the watch charger service provider and
        // ChargingQualityService.
        DoubleCheck doubleCheck29 = (DoubleCheck) DoubleCheck.provider(CoroutinesModule_ProvideBgDispatcherFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBgDispatcherProvider = doubleCheck29;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory18 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory7 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        AppSlicerService_Factory appSlicerService_Factory = new AppSlicerService_Factory();
        appSlicerService_Factory.contextProvider = applicationContextModule_ProvideContextFactory18;
        appSlicerService_Factory.mEnvProvider = managedExecutionEnvironment_Factory7;
        appSlicerService_Factory.mProvider = delegateFactory9;
        // AppSlicerService takes the cached background dispatcher through the local and its own
        // placeholder as mProvider. The placeholder was stored on appSlicerServiceProvider two
        // steps earlier.
        appSlicerService_Factory.mBgDispatcherProvider = doubleCheck29;
        VarHandle.storeStoreFence();
        DelegateFactory.setDelegate(delegateFactory9, appSlicerService_Factory);
        DelegateFactory delegateFactory10 = new DelegateFactory();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.contextualAwarenessServiceProvider = delegateFactory10;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory19 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        DoubleCheck doubleCheck30 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBgDispatcherProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory8 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        ContextualAwarenessService_Factory contextualAwarenessService_Factory = new ContextualAwarenessService_Factory();
        contextualAwarenessService_Factory.contextProvider = applicationContextModule_ProvideContextFactory19;
        contextualAwarenessService_Factory.dispatcherProvider = doubleCheck30;
        contextualAwarenessService_Factory.envProvider = managedExecutionEnvironment_Factory8;
        contextualAwarenessService_Factory.providerProvider = delegateFactory10;
        VarHandle.storeStoreFence();
        // Closes the ContextualAwarenessService cycle. The service's dispatcher is the same cached
        // background dispatcher, read back from provideBgDispatcherProvider.
        DelegateFactory.setDelegate(delegateFactory10, contextualAwarenessService_Factory);
        DoubleCheck doubleCheck31 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider;
        LocalModule_ProvideBackgroundCoroutineDispatcherFactory localModule_ProvideBackgroundCoroutineDispatcherFactory = new LocalModule_ProvideBackgroundCoroutineDispatcherFactory();
        localModule_ProvideBackgroundCoroutineDispatcherFactory.backgroundExecutorProvider = doubleCheck31;
        VarHandle.storeStoreFence();
        // Builds a coroutine dispatcher over the plain cached background executor and caches it.
        // The impulse logger, ImpulseServer, ServerContainer and PixelImpulse then share this one
        // dispatcher.
        DoubleCheck doubleCheck32 = (DoubleCheck) DoubleCheck.provider(localModule_ProvideBackgroundCoroutineDispatcherFactory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundCoroutineDispatcherProvider = doubleCheck32;
        // The PixelImpulse placeholder is created here but closed only after the whole impulse
        // graph below is wired. Between this line and that setDelegate, a get on it would throw.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.pixelImpulseProvider = new DelegateFactory();
        InstanceFactory instanceFactory5 = DaggerPersistentApplication_HiltComponents_SingletonC.ABSENT_JDK_OPTIONAL_PROVIDER;
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.restartableServiceNonBusinessScopeOptionalOfCoroutineScopeProvider = instanceFactory5;
        // Unlike most factories here, the logger factory takes its inputs through its constructor:
        // the cached background coroutine dispatcher and the shared optional instance. It is not
        // wrapped in DoubleCheck, and the state sources, the server, the container and the logger
        // optional wrapper all read this one factory object.
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory = new LocalModule_ProvideImpulseLoggerFactory(doubleCheck32, instanceFactory5);
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider = localModule_ProvideImpulseLoggerFactory;
        // SetFactory.empty() is a provider whose get returns an empty set, so PhenotypeManager is
        // given no update callbacks through this binding.
        InstanceFactory instanceFactory6 = (InstanceFactory) SetFactory.empty();
        PhenotypeManager_Factory phenotypeManager_Factory = new PhenotypeManager_Factory();
        phenotypeManager_Factory.phenotypeUpdateCallbacksProvider = instanceFactory6;
        VarHandle.storeStoreFence();
        // PhenotypeManager is cached once per component. It is reused by the UID importance state
        // source, the temperature source through an optional wrapper, PssConfigGrpcServiceImpl and
        // both stub factories below, so they share one phenotype manager.
        DoubleCheck doubleCheck33 = (DoubleCheck) DoubleCheck.provider(phenotypeManager_Factory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.phenotypeManagerProvider = doubleCheck33;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory20 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider;
        LocalModule_ProvideAmUidImportanceStateSourceFactory localModule_ProvideAmUidImportanceStateSourceFactory = new LocalModule_ProvideAmUidImportanceStateSourceFactory();
        localModule_ProvideAmUidImportanceStateSourceFactory.contextProvider = applicationContextModule_ProvideContextFactory20;
        localModule_ProvideAmUidImportanceStateSourceFactory.impulseLoggerProvider = localModule_ProvideImpulseLoggerFactory2;
        localModule_ProvideAmUidImportanceStateSourceFactory.phenotypeManagerProvider = doubleCheck33;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAmUidImportanceStateSourceProvider = localModule_ProvideAmUidImportanceStateSourceFactory;
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideClockProvider = (DoubleCheck) DoubleCheck.provider(SharedModule_ProvideClockFactory$InstanceHolder.INSTANCE);
        // The minimum camera report interval is cached and stored. The camera availability source
        // then takes it through the local as minReportIntervalMsProvider, and no other reader
        // appears in this method.
        DoubleCheck doubleCheck34 = (DoubleCheck) DoubleCheck.provider(ImpulseCommonModule_Companion_ProvideMinCameraAvailabilityStateSourceReportIntervalMsFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideMinCameraAvailabilityStateSourceReportIntervalMsProvider = doubleCheck34;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory21 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory3 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider;
        // The clock is read back from provideClockProvider, cached just above. ImpulseServer later
        // reads the same field, so both see one clock instance.
        DoubleCheck doubleCheck35 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideClockProvider;
        CameraAvailabilityStateSource_Factory cameraAvailabilityStateSource_Factory = new CameraAvailabilityStateSource_Factory();
        cameraAvailabilityStateSource_Factory.contextProvider = applicationContextModule_ProvideContextFactory21;
        cameraAvailabilityStateSource_Factory.impulseLoggerProvider = localModule_ProvideImpulseLoggerFactory3;
        cameraAvailabilityStateSource_Factory.clockProvider = doubleCheck35;
        cameraAvailabilityStateSource_Factory.minReportIntervalMsProvider = doubleCheck34;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.cameraAvailabilityStateSourceProvider = cameraAvailabilityStateSource_Factory;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory22 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory4 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider;
        DropBoxBroadcastStateSource_Factory dropBoxBroadcastStateSource_Factory = new DropBoxBroadcastStateSource_Factory();
        dropBoxBroadcastStateSource_Factory.contextProvider = applicationContextModule_ProvideContextFactory22;
        dropBoxBroadcastStateSource_Factory.impulseLoggerProvider = localModule_ProvideImpulseLoggerFactory4;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.dropBoxBroadcastStateSourceProvider = dropBoxBroadcastStateSource_Factory;
        // The optional wrapper is built from the cached PhenotypeManager field, so the temperature
        // source reaches the same PhenotypeManager instance the rest of the impulse graph uses.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfPhenotypeManagerProvider = DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1.of(daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.phenotypeManagerProvider);
        DoubleCheck doubleCheck36 = (DoubleCheck) DoubleCheck.provider(ScreenOnOffBroadcastReceiver_Factory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.screenOnOffBroadcastReceiverProvider = doubleCheck36;
        // ScreenOnOffBroadcastReceiver is cached and wrapped the same way. The wrapper object is
        // both stored on the component and passed straight to the temperature source, so the two
        // are one object.
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 screenOnOffBroadcastReceiverOptional = DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1.of(doubleCheck36);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfScreenOnOffBroadcastReceiverProvider = screenOnOffBroadcastReceiverOptional;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory23 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory5 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider;
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfPhenotypeManagerProvider;
        TemperatureStateSource_Factory temperatureStateSource_Factory = new TemperatureStateSource_Factory();
        temperatureStateSource_Factory.contextProvider = applicationContextModule_ProvideContextFactory23;
        temperatureStateSource_Factory.impulseLoggerProvider = localModule_ProvideImpulseLoggerFactory5;
        temperatureStateSource_Factory.optionalPhenotypeManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1;
        temperatureStateSource_Factory.optionalScreenOnOffBroadcastReceiverProvider = screenOnOffBroadcastReceiverOptional;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.temperatureStateSourceProvider = temperatureStateSource_Factory;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory24 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory6 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider;
        ThermalStatusStateSource_Factory thermalStatusStateSource_Factory = new ThermalStatusStateSource_Factory();
        thermalStatusStateSource_Factory.contextProvider = applicationContextModule_ProvideContextFactory24;
        thermalStatusStateSource_Factory.impulseLoggerProvider = localModule_ProvideImpulseLoggerFactory6;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.thermalStatusStateSourceProvider = thermalStatusStateSource_Factory;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory25 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory7 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider;
        ThermalManagerStateSource_Factory thermalManagerStateSource_Factory = new ThermalManagerStateSource_Factory();
        thermalManagerStateSource_Factory.contextProvider = applicationContextModule_ProvideContextFactory25;
        thermalManagerStateSource_Factory.impulseLoggerProvider = localModule_ProvideImpulseLoggerFactory7;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.thermalManagerStateSourceProvider = thermalManagerStateSource_Factory;
        LocalModule_ProvideAmUidImportanceStateSourceFactory localModule_ProvideAmUidImportanceStateSourceFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAmUidImportanceStateSourceProvider;
        CameraAvailabilityStateSource_Factory cameraAvailabilityStateSource_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.cameraAvailabilityStateSourceProvider;
        DropBoxBroadcastStateSource_Factory dropBoxBroadcastStateSource_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.dropBoxBroadcastStateSourceProvider;
        // provideStateSourcesProvider gathers six state-source factories into one collection
        // binding. The temperature, thermal status and thermal manager entries are read back from
        // component fields set just above, so those blocks must come first; none of the six is
        // cached here.
        ImpulseCommonModule_Companion_ProvideStateSourcesFactory impulseCommonModule_Companion_ProvideStateSourcesFactory = new ImpulseCommonModule_Companion_ProvideStateSourcesFactory();
        impulseCommonModule_Companion_ProvideStateSourcesFactory.amUidImportanceStateSourceBaseProvider = localModule_ProvideAmUidImportanceStateSourceFactory2;
        impulseCommonModule_Companion_ProvideStateSourcesFactory.cameraAvailabilityStateSourceProvider = cameraAvailabilityStateSource_Factory2;
        impulseCommonModule_Companion_ProvideStateSourcesFactory.dropBoxBroadcastStateSourceProvider = dropBoxBroadcastStateSource_Factory2;
        impulseCommonModule_Companion_ProvideStateSourcesFactory.temperStateSourceProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.temperatureStateSourceProvider;
        impulseCommonModule_Companion_ProvideStateSourcesFactory.thermalStatusStateSourceProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.thermalStatusStateSourceProvider;
        impulseCommonModule_Companion_ProvideStateSourcesFactory.thermalManagerStateSourceProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.thermalManagerStateSourceProvider;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideStateSourcesProvider = impulseCommonModule_Companion_ProvideStateSourcesFactory;
        // builder(0, 1) means no single-element providers and one collection provider, matching
        // the one addCollectionProvider call. The resulting set holds each element of the
        // collection the state-sources factory returns, not that collection as one element.
        dagger.internal.SetFactory.Builder builder2 = SetFactory.builder(0, 1);
        ImpulseCommonModule_Companion_ProvideStateSourcesFactory impulseCommonModule_Companion_ProvideStateSourcesFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideStateSourcesProvider;
        builder2.addCollectionProvider(impulseCommonModule_Companion_ProvideStateSourcesFactory2);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.setOfImpulseStateSourceOfAndProvider = builder2.build();
        DoubleCheck doubleCheck37 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory9 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        LocalModule_ProvideBackgroundExecutorFactory localModule_ProvideBackgroundExecutorFactory = new LocalModule_ProvideBackgroundExecutorFactory();
        localModule_ProvideBackgroundExecutorFactory.backgroundExecutorProvider = doubleCheck37;
        localModule_ProvideBackgroundExecutorFactory.envProvider = managedExecutionEnvironment_Factory9;
        VarHandle.storeStoreFence();
        // Second background-executor field. It wraps the plain cached executor together with the
        // managed execution environment and is cached separately. ImpulseServer and the gRPC
        // server builder take this one rather than the plain executor.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider2 = (DoubleCheck) DoubleCheck.provider(localModule_ProvideBackgroundExecutorFactory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideExpectedFingerprintsProvider = (DoubleCheck) DoubleCheck.provider(LocalModule_ProvideExpectedFingerprintsFactory.InstanceHolder.INSTANCE);
        DoubleCheck authorizedActionsProvider = (DoubleCheck) DoubleCheck.provider(LocalModule_ProvideAuthorizedActionsFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAuthorizedActionsProvider = authorizedActionsProvider;
        DoubleCheck expectedFingerprintsProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideExpectedFingerprintsProvider;
        ImpulseAccessManagerImpl_Factory impulseAccessManagerImpl_Factory = new ImpulseAccessManagerImpl_Factory();
        impulseAccessManagerImpl_Factory.expectedFingerprintsProvider = expectedFingerprintsProvider;
        impulseAccessManagerImpl_Factory.authorizedActionsProvider = authorizedActionsProvider;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.impulseAccessManagerImplProvider = impulseAccessManagerImpl_Factory;
        // As with the keyguard wrapper, the bare factory stays on
        // impulseAccessManagerImplProvider, while only the cached bindImpulseAccessManagerProvider
        // goes to ImpulseServer and ServerContainer. Both therefore share one access manager built
        // from the cached expected fingerprints and authorized actions.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.bindImpulseAccessManagerProvider = (DoubleCheck) DoubleCheck.provider(impulseAccessManagerImpl_Factory);
        // Keep-alive and max bind wait times come from input-free factories and are cached.
        // ImpulseServer reads both back from their fields.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideKeepConnectionActiveMsProvider = (DoubleCheck) DoubleCheck.provider(SharedModule_ProvideKeepConnectionActiveMsFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideMaxBindServiceWaitTimeMsProvider = (DoubleCheck) DoubleCheck.provider(SharedModule_ProvideMaxBindServiceWaitTimeMsFactory$InstanceHolder.INSTANCE);
        DoubleCheck doubleCheck39 = (DoubleCheck) DoubleCheck.provider(ImpulseCommonModule_Companion_ProvideConnectTimeoutOnStartMsFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideConnectTimeoutOnStartMsProvider = doubleCheck39;
        // The business-scope field receives instanceFactory5, the same shared optional object
        // already stored as the non-business scope field. ImpulseServer's two optional scope
        // providers below are therefore one object.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.restartableServiceBusinessScopeOptionalOfBusinessScopeProvider = instanceFactory5;
        SetFactory setFactory = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.setOfImpulseStateSourceOfAndProvider;
        DoubleCheck doubleCheck40 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider2;
        DoubleCheck doubleCheck41 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.bindImpulseAccessManagerProvider;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory26 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        DoubleCheck doubleCheck42 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundCoroutineDispatcherProvider;
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory8 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider;
        DoubleCheck doubleCheck43 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideClockProvider;
        DoubleCheck doubleCheck44 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideKeepConnectionActiveMsProvider;
        DoubleCheck doubleCheck45 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideMaxBindServiceWaitTimeMsProvider;
        InstanceFactory instanceFactory7 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.restartableServiceNonBusinessScopeOptionalOfCoroutineScopeProvider;
        ImpulseServer_Factory impulseServer_Factory = new ImpulseServer_Factory();
        // ImpulseServer's source set is the flattened state-source set built above. Within get()
        // it is the only reader of setOfImpulseStateSourceOfAndProvider.
        impulseServer_Factory.sourcesProvider = setFactory;
        impulseServer_Factory.backgroundExecutorProvider = doubleCheck40;
        impulseServer_Factory.accessManagerProvider = doubleCheck41;
        impulseServer_Factory.contextProvider = applicationContextModule_ProvideContextFactory26;
        impulseServer_Factory.dispatcherProvider = doubleCheck42;
        impulseServer_Factory.impulseLoggerProvider = localModule_ProvideImpulseLoggerFactory8;
        impulseServer_Factory.clockProvider = doubleCheck43;
        impulseServer_Factory.keepConnectionActiveMSProvider = doubleCheck44;
        impulseServer_Factory.maxBindServiceWaitTimeMSProvider = doubleCheck45;
        // The connect-on-start timeout is passed through the local from its cache. The field
        // stored for it is not read back anywhere else in this method.
        impulseServer_Factory.connectTimeoutOnStartMSProvider = doubleCheck39;
        impulseServer_Factory.optionalBusinessScopeProvider = instanceFactory5;
        impulseServer_Factory.optionalNonBusinessScopeProvider = instanceFactory7;
        VarHandle.storeStoreFence();
        // ImpulseServer is left without a DoubleCheck. ServerContainer reads this field back as
        // serverProvider, so any caching of the server happens inside that consumer.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.impulseServerProvider = impulseServer_Factory;
        DoubleCheck doubleCheck46 = (DoubleCheck) DoubleCheck.provider(ServiceBinderMap_Factory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.serviceBinderMapProvider = doubleCheck46;
        LocalModule_ProvideServiceBinderMapProxyFactory localModule_ProvideServiceBinderMapProxyFactory = new LocalModule_ProvideServiceBinderMapProxyFactory();
        localModule_ProvideServiceBinderMapProxyFactory.serviceBinderMapProvider = doubleCheck46;
        VarHandle.storeStoreFence();
        // ServiceBinderMap is cached and wrapped by a cached proxy. The proxy, not the map, is
        // what ServerContainer, ImpulseGrpcContainer and PixelImpulse receive, so all three share
        // one proxy over one map.
        DoubleCheck doubleCheck47 = (DoubleCheck) DoubleCheck.provider(localModule_ProvideServiceBinderMapProxyFactory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideServiceBinderMapProxyProvider = doubleCheck47;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory27 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ImpulseServer_Factory impulseServer_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.impulseServerProvider;
        DoubleCheck doubleCheck48 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.bindImpulseAccessManagerProvider;
        DoubleCheck doubleCheck49 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundCoroutineDispatcherProvider;
        LocalModule_ProvideImpulseLoggerFactory localModule_ProvideImpulseLoggerFactory9 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider;
        InstanceFactory instanceFactory8 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.restartableServiceNonBusinessScopeOptionalOfCoroutineScopeProvider;
        ServerContainer_Factory serverContainer_Factory = new ServerContainer_Factory();
        serverContainer_Factory.contextProvider = applicationContextModule_ProvideContextFactory27;
        serverContainer_Factory.serverProvider = impulseServer_Factory2;
        serverContainer_Factory.accessManagerProvider = doubleCheck48;
        serverContainer_Factory.backgroundDispatcherProvider = doubleCheck49;
        serverContainer_Factory.impulseLoggerProvider = localModule_ProvideImpulseLoggerFactory9;
        serverContainer_Factory.serviceBinderMapProvider = doubleCheck47;
        // ServerContainer receives the same shared optional object as its non-business scope, read
        // back from the restartable-service field set earlier.
        serverContainer_Factory.optionalNonBusinessScopeProvider = instanceFactory8;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.serverContainerProvider = serverContainer_Factory;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory28 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SecurityPolicyManager_Factory securityPolicyManager_Factory = new SecurityPolicyManager_Factory();
        securityPolicyManager_Factory.contextProvider = applicationContextModule_ProvideContextFactory28;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.securityPolicyManagerProvider = securityPolicyManager_Factory;
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.providePssConfigGrpcFingerprintsProvider = (DoubleCheck) DoubleCheck.provider(LocalModule_ProvidePssConfigGrpcFingerprintsFactory.InstanceHolder.INSTANCE);
        PssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory pssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory = new PssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory();
        pssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory.securityPolicyManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.securityPolicyManagerProvider;
        // The config gRPC policy combines SecurityPolicyManager with the cached fingerprints. The
        // fingerprints DoubleCheck must be stored before this line, because it is read back from
        // its field.
        pssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory.pssConfigGrpcFingerprintsProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.providePssConfigGrpcFingerprintsProvider;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.providePssConfigGrpcServicePolicyProvider = pssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory;
        // A one-element policy set: builder(1, 0) sizes it for the single addProvider call that
        // follows.
        dagger.internal.SetFactory.Builder builder3 = SetFactory.builder(1, 0);
        PssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory pssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.providePssConfigGrpcServicePolicyProvider;
        builder3.addProvider(pssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory2);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.setOfServicePolicyProvider = builder3.build();
        PssConfigGrpcServiceImpl_Factory pssConfigGrpcServiceImpl_Factory = new PssConfigGrpcServiceImpl_Factory();
        pssConfigGrpcServiceImpl_Factory.phenotypeManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.phenotypeManagerProvider;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.pssConfigGrpcServiceImplProvider = pssConfigGrpcServiceImpl_Factory;
        PssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory pssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory = new PssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory();
        // The bind factory takes the local impl factory, so the impl stored on
        // pssConfigGrpcServiceImplProvider and the one behind the bind factory are the same
        // factory object.
        pssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory.pssConfigGrpcServiceImplProvider = pssConfigGrpcServiceImpl_Factory;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.bindPssConfigGrpcServiceImplProvider = pssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory;
        // A second one-element set, this time of bindable service implementations. It feeds the
        // gRPC server builder together with the policy set above.
        dagger.internal.SetFactory.Builder builder4 = SetFactory.builder(1, 0);
        PssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory pssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.bindPssConfigGrpcServiceImplProvider;
        builder4.addProvider(pssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory2);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.setOfBindableServiceProvider = builder4.build();
        // The binder receiver is cached once per component and passed to the gRPC server builder
        // through the local.
        DoubleCheck doubleCheck50 = (DoubleCheck) DoubleCheck.provider(ImpulseCommonModule_Companion_ProvideBinderReceiverFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBinderReceiverProvider = doubleCheck50;
        DoubleCheck doubleCheck51 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider2;
        SetFactory setFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.setOfServicePolicyProvider;
        SetFactory setFactory3 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.setOfBindableServiceProvider;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory29 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ImpulseGrpcServerBuilder_Factory impulseGrpcServerBuilder_Factory = new ImpulseGrpcServerBuilder_Factory();
        // The gRPC server builder combines the wrapped background executor, the policy set, the
        // service-implementation set, the binder receiver and the context. The same context local
        // is reused for ImpulseGrpcContainer below.
        impulseGrpcServerBuilder_Factory.backgroundExecutorProvider = doubleCheck51;
        impulseGrpcServerBuilder_Factory.servicePoliciesProvider = setFactory2;
        impulseGrpcServerBuilder_Factory.serviceImplsProvider = setFactory3;
        impulseGrpcServerBuilder_Factory.binderReceiverProvider = doubleCheck50;
        impulseGrpcServerBuilder_Factory.contextProvider = applicationContextModule_ProvideContextFactory29;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.impulseGrpcServerBuilderProvider = impulseGrpcServerBuilder_Factory;
        DoubleCheck doubleCheck52 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideServiceBinderMapProxyProvider;
        ImpulseGrpcContainer_Factory impulseGrpcContainer_Factory = new ImpulseGrpcContainer_Factory();
        impulseGrpcContainer_Factory.impulseGrpcServerBuilderProvider = impulseGrpcServerBuilder_Factory;
        impulseGrpcContainer_Factory.contextProvider = applicationContextModule_ProvideContextFactory29;
        impulseGrpcContainer_Factory.serviceBinderMapProvider = doubleCheck52;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.impulseGrpcContainerProvider = impulseGrpcContainer_Factory;
        // Optional wrapper around the uncached container factory. The wrapper object is later read
        // back from its field and handed to PixelImpulse.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfImpulseGrpcContainerProvider = DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1.of(impulseGrpcContainer_Factory);
        PhenotypeManagerForPsaStub_Factory phenotypeManagerForPsaStub_Factory = new PhenotypeManagerForPsaStub_Factory();
        phenotypeManagerForPsaStub_Factory.phenotypeManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.phenotypeManagerProvider;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.phenotypeManagerForPsaStubProvider = phenotypeManagerForPsaStub_Factory;
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfPhenotypeManagerForPsaStubProvider = DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1.of(phenotypeManagerForPsaStub_Factory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory30 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        LocalModule_ProvideImpulseStartTimeDataStoreFactory localModule_ProvideImpulseStartTimeDataStoreFactory = new LocalModule_ProvideImpulseStartTimeDataStoreFactory();
        localModule_ProvideImpulseStartTimeDataStoreFactory.contextProvider = applicationContextModule_ProvideContextFactory30;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseStartTimeDataStoreProvider = localModule_ProvideImpulseStartTimeDataStoreFactory;
        DelayRestartHelper_Factory delayRestartHelper_Factory = new DelayRestartHelper_Factory();
        // DelayRestartHelper reads the start-time data store through the factory stored just
        // above. Neither is cached here, and the helper reaches PixelImpulse only through the
        // optional wrapper built next.
        delayRestartHelper_Factory.impulseStartTimeDataStoreProvider = localModule_ProvideImpulseStartTimeDataStoreFactory;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.delayRestartHelperProvider = delayRestartHelper_Factory;
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfDelayRestartHelperProvider = DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1.of(delayRestartHelper_Factory);
        PhenotypeManagerForGrpcStub_Factory phenotypeManagerForGrpcStub_Factory = new PhenotypeManagerForGrpcStub_Factory();
        phenotypeManagerForGrpcStub_Factory.phenotypeManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.phenotypeManagerProvider;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.phenotypeManagerForGrpcStubProvider = phenotypeManagerForGrpcStub_Factory;
        // Builder provider for the restartable service component. An instance of the $1 wrapper
        // type is built with argument 0 and given this component as target before the fence
        // publishes it.
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$12 = new DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1(0);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$12.target = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.restartableServiceCBuilderProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$12;
        // Optional wrapper around the impulse logger factory. It is stored on the component and
        // also passed straight to PixelImpulse as its coroutine-scope logger provider.
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 impulseLoggerOptional = DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1.of(daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideImpulseLoggerProvider);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.coroutineScopeLoggerOptionalOfImpulseLoggerBaseProvider = impulseLoggerOptional;
        DelegateFactory delegateFactory12 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.pixelImpulseProvider;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory31 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory10 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        DoubleCheck doubleCheck53 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundCoroutineDispatcherProvider;
        ServerContainer_Factory serverContainer_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.serverContainerProvider;
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$13 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfImpulseGrpcContainerProvider;
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$14 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfPhenotypeManagerForPsaStubProvider;
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$15 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.featureOptionalOptionalOfDelayRestartHelperProvider;
        DoubleCheck doubleCheck54 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideServiceBinderMapProxyProvider;
        PhenotypeManagerForGrpcStub_Factory phenotypeManagerForGrpcStub_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.phenotypeManagerForGrpcStubProvider;
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$16 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.restartableServiceCBuilderProvider;
        PixelImpulse_Factory pixelImpulse_Factory = new PixelImpulse_Factory();
        pixelImpulse_Factory.contextProvider = applicationContextModule_ProvideContextFactory31;
        pixelImpulse_Factory.envProvider = managedExecutionEnvironment_Factory10;
        pixelImpulse_Factory.backgroundDispatcherProvider = doubleCheck53;
        pixelImpulse_Factory.providerProvider = delegateFactory12;
        pixelImpulse_Factory.serverContainerProvider = serverContainer_Factory2;
        pixelImpulse_Factory.optionalImpulseGrpcContainerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$13;
        pixelImpulse_Factory.optionalPhenotypeManagerForPsaStubProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$14;
        pixelImpulse_Factory.optionalDelayRestartHelperProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$15;
        pixelImpulse_Factory.serviceBinderMapProvider = doubleCheck54;
        pixelImpulse_Factory.phenotypeManagerForGrpcStubProvider = phenotypeManagerForGrpcStub_Factory2;
        pixelImpulse_Factory.restartableServiceComponentBuilderProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$16;
        pixelImpulse_Factory.optionalCoroutineScopeLoggerProvider = impulseLoggerOptional;
        VarHandle.storeStoreFence();
        // Closes the PixelImpulse cycle opened when its placeholder was stored. Every input read
        // back above must already be set, which is why this block sits after the whole impulse
        // graph.
        DelegateFactory.setDelegate(delegateFactory12, pixelImpulse_Factory);
        // ScenarioThrottleService placeholder, stored before its sensor and telecom dependencies
        // are created.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.scenarioThrottleServiceProvider = new DelegateFactory();
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory32 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemModule_ProvideSensorManagerFactory systemModule_ProvideSensorManagerFactory = new SystemModule_ProvideSensorManagerFactory();
        systemModule_ProvideSensorManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory32;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideSensorManagerProvider = (DoubleCheck) DoubleCheck.provider(systemModule_ProvideSensorManagerFactory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory33 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemModule_ProvideTelecomManagerFactory systemModule_ProvideTelecomManagerFactory = new SystemModule_ProvideTelecomManagerFactory();
        systemModule_ProvideTelecomManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory33;
        VarHandle.storeStoreFence();
        // The SensorManager and TelecomManager caches built here are read only by
        // ScenarioThrottleService within get().
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideTelecomManagerProvider = (DoubleCheck) DoubleCheck.provider(systemModule_ProvideTelecomManagerFactory);
        DelegateFactory delegateFactory14 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.scenarioThrottleServiceProvider;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory34 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ManagedExecutionEnvironment_Factory managedExecutionEnvironment_Factory11 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        DoubleCheck doubleCheck55 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider;
        DoubleCheck doubleCheck56 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAudioManagerProvider;
        DoubleCheck doubleCheck57 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideSensorManagerProvider;
        DoubleCheck doubleCheck58 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideTelecomManagerProvider;
        DoubleCheck doubleCheck59 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideTelephonyManagerProvider;
        DoubleCheck doubleCheck60 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.providePackageManagerProvider;
        ScenarioThrottleService_Factory scenarioThrottleService_Factory = new ScenarioThrottleService_Factory();
        scenarioThrottleService_Factory.contextProvider = applicationContextModule_ProvideContextFactory34;
        scenarioThrottleService_Factory.envProvider = managedExecutionEnvironment_Factory11;
        scenarioThrottleService_Factory.providerProvider = delegateFactory14;
        scenarioThrottleService_Factory.bgExecutorProvider = doubleCheck55;
        scenarioThrottleService_Factory.audioManagerProvider = doubleCheck56;
        scenarioThrottleService_Factory.sensorManagerProvider = doubleCheck57;
        scenarioThrottleService_Factory.telecomManagerProvider = doubleCheck58;
        scenarioThrottleService_Factory.telephonyManagerProvider = doubleCheck59;
        scenarioThrottleService_Factory.packageManagerProvider = doubleCheck60;
        VarHandle.storeStoreFence();
        // ScenarioThrottleService reuses system manager caches made for earlier services. Its
        // AudioManager, TelephonyManager and PackageManager are the same cached instances the DC
        // audio code reads. Closing the placeholder here makes scenarioThrottleServiceProvider
        // resolvable.
        DelegateFactory.setDelegate(delegateFactory14, scenarioThrottleService_Factory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBlockingExecutorProvider = (DoubleCheck) DoubleCheck.provider(ConcurrencyModule_ProvideBlockingExecutorFactory$InstanceHolder.INSTANCE);
        CoroutinesModule_ProvideBlockingContextFactory coroutinesModule_ProvideBlockingContextFactory = new CoroutinesModule_ProvideBlockingContextFactory();
        coroutinesModule_ProvideBlockingContextFactory.executorProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBlockingExecutorProvider;
        VarHandle.storeStoreFence();
        // SingleCheck rather than DoubleCheck caches the blocking coroutine context without a
        // lock. Two threads racing on the first get may each run the factory, but a later get
        // returns the stored value.
        Provider blockingContextProvider = SingleCheck.provider(coroutinesModule_ProvideBlockingContextFactory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBlockingContextProvider = blockingContextProvider;
        WlcServiceAdapterImpl_Factory wlcServiceAdapterImpl_Factory = new WlcServiceAdapterImpl_Factory();
        wlcServiceAdapterImpl_Factory.blockingContextProvider = blockingContextProvider;
        VarHandle.storeStoreFence();
        DoubleCheck doubleCheck62 = (DoubleCheck) DoubleCheck.provider(wlcServiceAdapterImpl_Factory);
        // Dock connection chain: WlcServiceAdapterImpl runs on the blocking context and is cached,
        // the dock use case is cached on top of it, and the use-case factory above them is left
        // bare.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.wlcServiceAdapterImplProvider = doubleCheck62;
        WlcServiceDockConnectionUseCase_Factory wlcServiceDockConnectionUseCase_Factory = new WlcServiceDockConnectionUseCase_Factory();
        wlcServiceDockConnectionUseCase_Factory.wlcServiceAdapterProvider = doubleCheck62;
        VarHandle.storeStoreFence();
        DoubleCheck doubleCheck63 = (DoubleCheck) DoubleCheck.provider(wlcServiceDockConnectionUseCase_Factory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.wlcServiceDockConnectionUseCaseProvider = doubleCheck63;
        DockConnectionUseCaseFactoryImpl_Factory dockConnectionUseCaseFactoryImpl_Factory = new DockConnectionUseCaseFactoryImpl_Factory();
        dockConnectionUseCaseFactoryImpl_Factory.wlcServiceDockConnectionUseCaseProvider = doubleCheck63;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.dockConnectionUseCaseFactoryImplProvider = dockConnectionUseCaseFactoryImpl_Factory;
        DoubleCheck doubleCheck64 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightExecutorProvider;
        CoroutinesModule_ProvideLightweightContextFactory coroutinesModule_ProvideLightweightContextFactory = new CoroutinesModule_ProvideLightweightContextFactory();
        coroutinesModule_ProvideLightweightContextFactory.executorProvider = doubleCheck64;
        VarHandle.storeStoreFence();
        // The lightweight coroutine context is built over the cached lightweight executor and held
        // by SingleCheck, so it follows the same first-call race rule as the blocking context.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightContextProvider = SingleCheck.provider(coroutinesModule_ProvideLightweightContextFactory);
        DoubleCheck doubleCheck65 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider;
        CoroutinesModule_ProvideBackgroundContextFactory coroutinesModule_ProvideBackgroundContextFactory = new CoroutinesModule_ProvideBackgroundContextFactory();
        coroutinesModule_ProvideBackgroundContextFactory.executorProvider = doubleCheck65;
        VarHandle.storeStoreFence();
        // The background coroutine context is built over the plain background executor. It goes to
        // the dock binder through the local, while the lightweight and blocking contexts are read
        // back from their fields.
        Provider backgroundContextProvider = SingleCheck.provider(coroutinesModule_ProvideBackgroundContextFactory);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundContextProvider = backgroundContextProvider;
        DockConnectionUseCaseFactoryImpl_Factory dockConnectionUseCaseFactoryImpl_Factory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.dockConnectionUseCaseFactoryImplProvider;
        Provider provider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightContextProvider;
        Provider provider2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBlockingContextProvider;
        DockConnectionServiceBinder_Factory dockConnectionServiceBinder_Factory = new DockConnectionServiceBinder_Factory();
        dockConnectionServiceBinder_Factory.dockConnectionUseCaseFactoryProvider = dockConnectionUseCaseFactoryImpl_Factory2;
        dockConnectionServiceBinder_Factory.lightweightContextProvider = provider;
        dockConnectionServiceBinder_Factory.backgroundContextProvider = backgroundContextProvider;
        dockConnectionServiceBinder_Factory.blockingContextProvider = provider2;
        VarHandle.storeStoreFence();
        // DockConnectionServiceBinder gets three coroutine contexts and the uncached use-case
        // factory, and is itself cached once per component.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.dockConnectionServiceBinderProvider = (DoubleCheck) DoubleCheck.provider(dockConnectionServiceBinder_Factory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory35 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemServiceModule_ProvideNotificationManagerFactory systemServiceModule_ProvideNotificationManagerFactory = new SystemServiceModule_ProvideNotificationManagerFactory();
        systemServiceModule_ProvideNotificationManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory35;
        VarHandle.storeStoreFence();
        // The NotificationManager cache is read back later only by the retail demo impl.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideNotificationManagerProvider = (DoubleCheck) DoubleCheck.provider(systemServiceModule_ProvideNotificationManagerFactory);
        ServiceBinderModule_ProvideServiceIntentFactory serviceBinderModule_ProvideServiceIntentFactory = new ServiceBinderModule_ProvideServiceIntentFactory();
        serviceBinderModule_ProvideServiceIntentFactory.contextProvider = applicationContextModule_ProvideContextFactory35;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideServiceIntentProvider = serviceBinderModule_ProvideServiceIntentFactory;
        DoubleCheck doubleCheck68 = (DoubleCheck) DoubleCheck.provider(ServiceBinderModule_ProvideServiceHandlerFactory$InstanceHolder.INSTANCE);
        // The service handler comes from an input-free factory and is cached. ServiceBinderManager
        // takes it through the local, together with the uncached service-intent factory.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideServiceHandlerProvider = doubleCheck68;
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory36 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ServiceBinderModule_ProvideServiceIntentFactory serviceBinderModule_ProvideServiceIntentFactory2 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideServiceIntentProvider;
        ServiceBinderManager_Factory serviceBinderManager_Factory = new ServiceBinderManager_Factory();
        serviceBinderManager_Factory.contextProvider = applicationContextModule_ProvideContextFactory36;
        serviceBinderManager_Factory.serviceIntentProvider = serviceBinderModule_ProvideServiceIntentFactory2;
        serviceBinderManager_Factory.handlerProvider = doubleCheck68;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.serviceBinderManagerProvider = (DoubleCheck) DoubleCheck.provider(serviceBinderManager_Factory);
        DoubleCheck doubleCheck70 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider;
        Module_Companion_ProvideBackgroundExecutorFactory module_Companion_ProvideBackgroundExecutorFactory = new Module_Companion_ProvideBackgroundExecutorFactory();
        module_Companion_ProvideBackgroundExecutorFactory.backgroundExecutorProvider = doubleCheck70;
        VarHandle.storeStoreFence();
        // Third background-executor field. It wraps the plain executor through a module factory of
        // its own with a separate cache.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider3 = (DoubleCheck) DoubleCheck.provider(module_Companion_ProvideBackgroundExecutorFactory);
        // The system property utilities, system service utilities and flag helper are cached from
        // input-free factories. None of these three fields is read again in get().
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideSysPropertyUtilsProvider = (DoubleCheck) DoubleCheck.provider(SysPropertyUtilsModule_ProvideSysPropertyUtilsFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideSysServiceUtilsProvider = (DoubleCheck) DoubleCheck.provider(SysServiceUtilsModule_ProvideSysServiceUtilsFactory$InstanceHolder.INSTANCE);
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideFlagHelperProvider = (DoubleCheck) DoubleCheck.provider(FlagHelperModule_ProvideFlagHelperFactory$InstanceHolder.INSTANCE);
        // ActivityTaskManager also comes from an input-free factory. Its cached provider is read
        // back only by the retail demo impl.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideActivityTaskManagerProvider = (DoubleCheck) DoubleCheck.provider(SystemServiceModule_ProvideActivityTaskManagerFactory$InstanceHolder.INSTANCE);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory37 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemServiceModule_ProvideDevicePolicyManagerFactory systemServiceModule_ProvideDevicePolicyManagerFactory = new SystemServiceModule_ProvideDevicePolicyManagerFactory();
        systemServiceModule_ProvideDevicePolicyManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory37;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideDevicePolicyManagerProvider = (DoubleCheck) DoubleCheck.provider(systemServiceModule_ProvideDevicePolicyManagerFactory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory38 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemServiceModule_ProvideDisplayManagerFactory systemServiceModule_ProvideDisplayManagerFactory = new SystemServiceModule_ProvideDisplayManagerFactory();
        systemServiceModule_ProvideDisplayManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory38;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideDisplayManagerProvider = (DoubleCheck) DoubleCheck.provider(systemServiceModule_ProvideDisplayManagerFactory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory39 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemServiceModule_ProvideLockPatternUtilsFactory systemServiceModule_ProvideLockPatternUtilsFactory = new SystemServiceModule_ProvideLockPatternUtilsFactory();
        systemServiceModule_ProvideLockPatternUtilsFactory.contextProvider = applicationContextModule_ProvideContextFactory39;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLockPatternUtilsProvider = (DoubleCheck) DoubleCheck.provider(systemServiceModule_ProvideLockPatternUtilsFactory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory40 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemServiceModule_ProvideNetworkPolicyManagerFactory systemServiceModule_ProvideNetworkPolicyManagerFactory = new SystemServiceModule_ProvideNetworkPolicyManagerFactory();
        systemServiceModule_ProvideNetworkPolicyManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory40;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideNetworkPolicyManagerProvider = (DoubleCheck) DoubleCheck.provider(systemServiceModule_ProvideNetworkPolicyManagerFactory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory41 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemServiceModule_ProvideRoleManagerFactory systemServiceModule_ProvideRoleManagerFactory = new SystemServiceModule_ProvideRoleManagerFactory();
        systemServiceModule_ProvideRoleManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory41;
        VarHandle.storeStoreFence();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideRoleManagerProvider = (DoubleCheck) DoubleCheck.provider(systemServiceModule_ProvideRoleManagerFactory);
        ApplicationContextModule_ProvideContextFactory applicationContextModule_ProvideContextFactory42 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        SystemServiceModule_ProvideAppOpsManagerFactory systemServiceModule_ProvideAppOpsManagerFactory = new SystemServiceModule_ProvideAppOpsManagerFactory();
        systemServiceModule_ProvideAppOpsManagerFactory.contextProvider = applicationContextModule_ProvideContextFactory42;
        VarHandle.storeStoreFence();
        // This AppOpsManager cache comes from the retail demo module's factory and is separate
        // from the one cached inside the DC permission manager earlier.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAppOpsManagerProvider = (DoubleCheck) DoubleCheck.provider(systemServiceModule_ProvideAppOpsManagerFactory);
        DoubleCheck doubleCheck81 = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideNotificationManagerProvider;
        RetailDemoServiceV2Impl_Factory retailDemoServiceV2Impl_Factory = new RetailDemoServiceV2Impl_Factory();
        retailDemoServiceV2Impl_Factory.notificationManagerProvider = doubleCheck81;
        retailDemoServiceV2Impl_Factory.appOpsManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAppOpsManagerProvider;
        // The impl reads every one of its managers; these four factories are built for it alone.
        com.google.android.apps.retaildemo.SystemServiceModule_ProvideUriGrantsManagerFactory retailUriGrantsManagerFactory = new com.google.android.apps.retaildemo.SystemServiceModule_ProvideUriGrantsManagerFactory();
        retailUriGrantsManagerFactory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        com.google.android.apps.retaildemo.SystemServiceModule_ProvideAccessibilityManagerFactory retailAccessibilityManagerFactory = new com.google.android.apps.retaildemo.SystemServiceModule_ProvideAccessibilityManagerFactory();
        retailAccessibilityManagerFactory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        com.google.android.apps.retaildemo.SystemServiceModule_ProvidePersonalContextManagerFactory retailPersonalContextManagerFactory = new com.google.android.apps.retaildemo.SystemServiceModule_ProvidePersonalContextManagerFactory();
        retailPersonalContextManagerFactory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        retailDemoServiceV2Impl_Factory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        retailDemoServiceV2Impl_Factory.backgroundDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBgDispatcherProvider;
        // The URI grants and accessibility managers are wrapped in DoubleCheck where they are
        // assigned and are not stored on the component. Their caches belong to the retail demo
        // binding alone.
        retailDemoServiceV2Impl_Factory.uriGrantsManagerProvider = DoubleCheck.provider(retailUriGrantsManagerFactory);
        retailDemoServiceV2Impl_Factory.activityTaskManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideActivityTaskManagerProvider;
        retailDemoServiceV2Impl_Factory.activityManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideActivityManagerProvider;
        retailDemoServiceV2Impl_Factory.accessibilityManagerProvider = DoubleCheck.provider(retailAccessibilityManagerFactory);
        // The window manager comes from an input-free InstanceHolder factory and is cached inline
        // like the two managers above.
        retailDemoServiceV2Impl_Factory.windowManagerProvider = DoubleCheck.provider(com.google.android.apps.retaildemo.SystemServiceModule_ProvideIWindowManagerFactory$InstanceHolder.INSTANCE);
        retailDemoServiceV2Impl_Factory.devicePolicyManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideDevicePolicyManagerProvider;
        retailDemoServiceV2Impl_Factory.networkPolicyManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideNetworkPolicyManagerProvider;
        // The personal context manager factory is assigned as is, with no DoubleCheck around it.
        retailDemoServiceV2Impl_Factory.personalContextManagerProvider = retailPersonalContextManagerFactory;
        retailDemoServiceV2Impl_Factory.roleManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideRoleManagerProvider;
        retailDemoServiceV2Impl_Factory.lockPatternUtilsProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLockPatternUtilsProvider;
        retailDemoServiceV2Impl_Factory.displayManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideDisplayManagerProvider;
        VarHandle.storeStoreFence();
        // The retail demo impl is cached once per component. Every manager field it reads back
        // must be set above, which holds since this block comes after all of them.
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.retailDemoServiceV2ImplProvider = (DoubleCheck) DoubleCheck.provider(retailDemoServiceV2Impl_Factory);
        // Tabby's audio service: its track monitors share one audio HAL extension.
        com.google.android.apps.pixel.tabby.monitor.AudioHalExtension_Factory tabbyAudioHalExtension_Factory = new com.google.android.apps.pixel.tabby.monitor.AudioHalExtension_Factory();
        tabbyAudioHalExtension_Factory.lightweightDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        AudioTrackMonitor_Factory audioTrackMonitor_Factory = new AudioTrackMonitor_Factory();
        audioTrackMonitor_Factory.audioManagerProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideAudioManagerProvider;
        // The tabby AudioHalExtension is a different factory class from the DC monitor one and
        // gets its own DoubleCheck. The track monitor therefore does not share the instance held
        // on audioHalExtensionProvider.
        audioTrackMonitor_Factory.audioHalExtensionProvider = (DoubleCheck) DoubleCheck.provider(tabbyAudioHalExtension_Factory);
        audioTrackMonitor_Factory.lightweightDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        DelegateFactory audioServiceDelegateFactory = new DelegateFactory();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.audioServiceProvider = audioServiceDelegateFactory;
        AudioService_Factory audioService_Factory = new AudioService_Factory();
        audioService_Factory.envProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        audioService_Factory.entryServiceProvider = audioServiceDelegateFactory;
        // The monitor set is built inline with one provider, the bare AudioTrackMonitor factory.
        // Each get of the set calls that factory's get, and nothing here caches the monitor.
        audioService_Factory.monitorsProvider = SetFactory.builder(1, 0).addProvider(audioTrackMonitor_Factory).build();
        VarHandle.storeStoreFence();
        // Closes the tabby AudioService cycle. Its placeholder was stored on audioServiceProvider
        // before the factory took it as entryServiceProvider.
        DelegateFactory.setDelegate(audioServiceDelegateFactory, audioService_Factory);
        // The performance-counters and sphyrnidae services each take a provider of themselves.
        ServicesModule_Companion_ProvideStatsManagerFactory servicesModule_Companion_ProvideStatsManagerFactory = new ServicesModule_Companion_ProvideStatsManagerFactory();
        servicesModule_Companion_ProvideStatsManagerFactory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        DelegateFactory performanceCountersServiceDelegateFactory = new DelegateFactory();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.performanceCountersServiceProvider = performanceCountersServiceDelegateFactory;
        PerformanceCountersService_Factory performanceCountersService_Factory = new PerformanceCountersService_Factory();
        performanceCountersService_Factory.envProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        performanceCountersService_Factory.providerProvider = performanceCountersServiceDelegateFactory;
        // The stats manager factory is passed without caching. PerformanceCountersService is its
        // only reader here.
        performanceCountersService_Factory.statsManagerProvider = servicesModule_Companion_ProvideStatsManagerFactory;
        VarHandle.storeStoreFence();
        // Closes the PerformanceCountersService cycle. The placeholder now forwards to the factory
        // that holds the environment and the stats manager.
        DelegateFactory.setDelegate(performanceCountersServiceDelegateFactory, performanceCountersService_Factory);
        DelegateFactory sphyrnidaeServiceDelegateFactory = new DelegateFactory();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.sphyrnidaeServiceProvider = sphyrnidaeServiceDelegateFactory;
        SphyrnidaeService_Factory sphyrnidaeService_Factory = new SphyrnidaeService_Factory();
        sphyrnidaeService_Factory.backgroundDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBgDispatcherProvider;
        sphyrnidaeService_Factory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        sphyrnidaeService_Factory.envProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        sphyrnidaeService_Factory.serviceProvider = sphyrnidaeServiceDelegateFactory;
        VarHandle.storeStoreFence();
        // Closes the SphyrnidaeService cycle. Its inputs are the shared background dispatcher, the
        // context, the environment and its own placeholder.
        DelegateFactory.setDelegate(sphyrnidaeServiceDelegateFactory, sphyrnidaeService_Factory);
        // The wearable PDMS binder, charging quality and clearcut listener services each take a
        // provider of themselves.
        DelegateFactory pdmsBinderDelegateFactory = new DelegateFactory();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.pdmsBinderProvider = pdmsBinderDelegateFactory;
        PdmsBinder_Factory pdmsBinder_Factory = new PdmsBinder_Factory();
        pdmsBinder_Factory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        pdmsBinder_Factory.bindingExecutorProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBackgroundExecutorProvider;
        pdmsBinder_Factory.backgroundDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBgDispatcherProvider;
        pdmsBinder_Factory.lightweightDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        pdmsBinder_Factory.envProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        // The PDMS binder takes the plain background executor as its binding executor and both the
        // background and lightweight dispatchers. Its own placeholder is its providerProvider.
        pdmsBinder_Factory.providerProvider = pdmsBinderDelegateFactory;
        VarHandle.storeStoreFence();
        DelegateFactory.setDelegate(pdmsBinderDelegateFactory, pdmsBinder_Factory);
        // The SysUI callback channel runs on the main executor and one cached scheduled executor.
        ConcurrencyModule_ProvideMainExecutorFactory concurrencyModule_ProvideMainExecutorFactory = new ConcurrencyModule_ProvideMainExecutorFactory();
        concurrencyModule_ProvideMainExecutorFactory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        ChargingQualityCallbackServiceClientModule_ProvideOnDeviceChannelFactory chargingQualityChannelFactory = new ChargingQualityCallbackServiceClientModule_ProvideOnDeviceChannelFactory();
        chargingQualityChannelFactory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        chargingQualityChannelFactory.mainExecutorProvider = concurrencyModule_ProvideMainExecutorFactory;
        // The main executor factory is passed bare, while the scheduled background executor is
        // wrapped in a new DoubleCheck here and kept only inside the channel factory. Its cache is
        // therefore private to this channel.
        chargingQualityChannelFactory.backgroundScheduledExecutorProvider = (DoubleCheck) DoubleCheck.provider(ConcurrencyModule_ProvideScheduledBackgroundExecutorFactory$InstanceHolder.INSTANCE);
        ChargingQualityCallbackServiceClientModule_ProvideFutureStubFactory chargingQualityFutureStubFactory = new ChargingQualityCallbackServiceClientModule_ProvideFutureStubFactory();
        // The on-device channel is cached inline, so each stub the future-stub factory produces is
        // built over one channel.
        chargingQualityFutureStubFactory.channelProvider = (DoubleCheck) DoubleCheck.provider(chargingQualityChannelFactory);
        ChargingQualityCallbackServiceClient_Factory chargingQualityCallbackServiceClient_Factory = new ChargingQualityCallbackServiceClient_Factory();
        chargingQualityCallbackServiceClient_Factory.clientProvider = chargingQualityFutureStubFactory;
        WatchChargerConnectionStatusCallbackStub_Factory watchChargerConnectionStatusCallbackStub_Factory = new WatchChargerConnectionStatusCallbackStub_Factory();
        watchChargerConnectionStatusCallbackStub_Factory.callbackClientProvider = chargingQualityCallbackServiceClient_Factory;
        WatchChargerConnectionStatusCallbackStubFactory_Impl watchChargerConnectionStatusCallbackStubFactory_Impl = new WatchChargerConnectionStatusCallbackStubFactory_Impl();
        // The _Impl forwards to the stub factory set here. Both it and the callback client behind
        // it are left uncached.
        watchChargerConnectionStatusCallbackStubFactory_Impl.delegateFactory = watchChargerConnectionStatusCallbackStub_Factory;
        WatchChargerServiceProviderImpl_Factory watchChargerServiceProviderImpl_Factory = new WatchChargerServiceProviderImpl_Factory();
        watchChargerServiceProviderImpl_Factory.backgroundDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBgDispatcherProvider;
        WatchChargerServiceConnectionManager_Factory watchChargerServiceConnectionManager_Factory = new WatchChargerServiceConnectionManager_Factory();
        watchChargerServiceConnectionManager_Factory.watchChargerServiceProvider = watchChargerServiceProviderImpl_Factory;
        DelegateFactory chargingQualityServiceDelegateFactory = new DelegateFactory();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.chargingQualityServiceProvider = chargingQualityServiceDelegateFactory;
        ChargingQualityService_Factory chargingQualityService_Factory = new ChargingQualityService_Factory();
        chargingQualityService_Factory.callbackClientProvider = chargingQualityCallbackServiceClient_Factory;
        chargingQualityService_Factory.backgroundDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBgDispatcherProvider;
        chargingQualityService_Factory.lightweightDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        chargingQualityService_Factory.envProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        chargingQualityService_Factory.selfReplicatorProvider = chargingQualityServiceDelegateFactory;
        // The callback stub factory is passed as a fixed instance. InstanceFactory.create rejects
        // null, so the _Impl has to exist before this line runs.
        chargingQualityService_Factory.watchChargerConnectionStatusCallbackFactoryProvider = (InstanceFactory) InstanceFactory.create(watchChargerConnectionStatusCallbackStubFactory_Impl);
        // The connection manager reaches the background dispatcher only through the watch charger
        // service provider factory built above. Neither of these two is cached here.
        chargingQualityService_Factory.watchChargerServiceConnectionManagerProvider = watchChargerServiceConnectionManager_Factory;
        VarHandle.storeStoreFence();
        // Closes the ChargingQualityService cycle. selfReplicatorProvider is its placeholder, now
        // pointing at this factory.
        DelegateFactory.setDelegate(chargingQualityServiceDelegateFactory, chargingQualityService_Factory);
        // The clearcut listener's factory builds the PDMS logging stub once, through its cached
        // provider.
        ClearcutListenerModule_Companion_ProvideWacClearcutLogServiceStubFactory wacClearcutLogServiceStubFactory = new ClearcutListenerModule_Companion_ProvideWacClearcutLogServiceStubFactory();
        wacClearcutLogServiceStubFactory.contextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideContextProvider;
        PdmsClearcutLogClientImpl_Factory pdmsClearcutLogClientImpl_Factory = new PdmsClearcutLogClientImpl_Factory();
        // The clearcut logging stub is cached inline, so every PdmsClearcutLogClientImpl made by
        // this factory shares one stub.
        pdmsClearcutLogClientImpl_Factory.stubProvider = (DoubleCheck) DoubleCheck.provider(wacClearcutLogServiceStubFactory);
        DelegateFactory clearcutListenerServiceDelegateFactory = new DelegateFactory();
        daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.clearcutListenerServiceProvider = clearcutListenerServiceDelegateFactory;
        ClearcutListenerService_Factory clearcutListenerService_Factory = new ClearcutListenerService_Factory();
        clearcutListenerService_Factory.blockingContextProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideBlockingContextProvider;
        clearcutListenerService_Factory.lightweightDispatcherProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.provideLightweightDispatcherProvider;
        clearcutListenerService_Factory.envProvider = daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.managedExecutionEnvironmentProvider;
        clearcutListenerService_Factory.pdmsClientProvider = pdmsClearcutLogClientImpl_Factory;
        clearcutListenerService_Factory.selfProvider = clearcutListenerServiceDelegateFactory;
        VarHandle.storeStoreFence();
        // Closes the last self-provider cycle. ClearcutListenerService reaches itself through
        // selfProvider from here on.
        DelegateFactory.setDelegate(clearcutListenerServiceDelegateFactory, clearcutListenerService_Factory);
        // Final fence before the component is returned. The stores from the last blocks are
        // ordered before the caller's store of the returned reference.
        VarHandle.storeStoreFence();
        // At this point all sixteen DelegateFactory placeholders created in get() have their
        // delegate set, so each self-referencing service on the returned component can be
        // resolved.
        return daggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl;
    }
}
