/*
 * Singleton component that holds the application-wide providers as public fields and builds entry
 * services on demand. DoubleCheck fields give every caller the same instance, and DelegateFactory
 * fields let providers refer to each other before all of them exist. entryService and
 * pixelAudioHapticPlayerEntryService each create a new service with a fresh
 * ManagedExecutionEnvironment on the shared main dispatcher. serviceComponentBuilder starts a
 * per-service component linked to the singletonCImpl field. The restartable component reads these
 * fields directly, so they must be filled before it runs.
 */
package com.google.android.pixelsystemservice;

import android.content.Context;
import android.frameworks.vibrator.IVibratorControlService;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;

import com.google.android.apps.dreamliner.core.domain.impl.DockConnectionUseCaseFactoryImpl_Factory;
import com.google.android.apps.pixel.dcservice.audio.AudioControlCenterNotifier_Factory;
import com.google.android.apps.pixel.dcservice.audio.AudioEventMonitorService_Factory;
import com.google.android.apps.pixel.dcservice.audio.AudioModule_BindAudioEventListenerFactory;
import com.google.android.apps.pixel.dcservice.monitor.BroadcastMonitor_Factory;
import com.google.android.apps.pixel.dcservice.monitor.FlagMonitor_Factory;
import com.google.android.apps.pixel.dcservice.permission.PermissionMonitor_Factory;
import com.google.android.apps.pixel.impulse.business.ImpulseServer_Factory;
import com.google.android.apps.pixel.impulse.business.ServerContainer_Factory;
import com.google.android.apps.pixel.impulse.business.grpc.ImpulseGrpcContainer_Factory;
import com.google.android.apps.pixel.impulse.business.grpc.ImpulseGrpcServerBuilder_Factory;
import com.google.android.apps.pixel.impulse.business.grpc.PssConfigGrpcServiceImpl_Factory;
import com.google.android.apps.pixel.impulse.business.grpc.SecurityPolicyManager_Factory;
import com.google.android.apps.pixel.impulse.common.ImpulseCommonModule_Companion_ProvideStateSourcesFactory;
import com.google.android.apps.pixel.impulse.features.PssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory;
import com.google.android.apps.pixel.impulse.features.PssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideAmUidImportanceStateSourceFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseStartTimeDataStoreFactory;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForGrpcStub_Factory;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForPsaStub_Factory;
import com.google.android.apps.pixel.impulse.shared.ImpulseAccessManagerImpl_Factory;
import com.google.android.apps.pixel.impulse.statesources.CameraAvailabilityStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.DropBoxBroadcastStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.TemperatureStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.ThermalManagerStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.ThermalStatusStateSource_Factory;
import com.google.android.apps.pixel.impulse.utils.DelayRestartHelper_Factory;
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardManagerWrapperImpl_Factory;
import com.google.android.haptics.PixelVibratorController;
import com.google.android.haptics.AdaptiveHapticsTracerSupplier;
import com.google.android.haptics.PixelVibratorService;
import com.google.android.apps.pixel.vibrator.PixelAudioHapticPlayerService;
import com.google.android.pixelsystemservice.common.ServiceBinderMap;
import com.google.android.pixelsystemservice.common.dagger.concurrent.ConcurrencyModule_ProvideScheduledBackgroundExecutorFactory$InstanceHolder;
import java.util.concurrent.ScheduledExecutorService;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment_Factory;
import com.google.android.pixelsystemservice.common.dagger.ServiceBinderModule_ProvideServiceIntentFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl implements GeneratedComponent,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * DelegateFactory fields here start empty and receive their target provider later, so
     * providers can reference each other before all exist. Calling get() before the target is set
     * fails.
     */
    public DelegateFactory appSlicerServiceProvider;

    /**
     * Source of the application Context; the entry-service methods here and getServerContainer in
     * the restartable component call provideContext on it.
     */
    public ApplicationContextModule applicationContextModule;

    public AudioControlCenterNotifier_Factory audioControlCenterNotifierProvider;

    public DelegateFactory audioEntryServiceProvider;

    public DelegateFactory audioServiceProvider;

    public AudioEventMonitorService_Factory audioEventMonitorServiceProvider;

    /**
     * DoubleCheck fields memoize their factory: the first get() creates the object and later calls
     * return that same instance.
     */
    public DoubleCheck audioHalExtensionProvider;

    public DoubleCheck audioHalServiceMonitorProvider;

    public DoubleCheck audioPlaybackMonitorProvider;

    public AudioModule_BindAudioEventListenerFactory bindAudioEventListenerProvider;

    public DoubleCheck bindImpulseAccessManagerProvider;

    public DoubleCheck bindKeyguardManagerWrapperProvider;

    public PssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory bindPssConfigGrpcServiceImplProvider;

    public BroadcastMonitor_Factory broadcastMonitorProvider;

    public DelegateFactory broadcastProxyServiceProvider;

    public CameraAvailabilityStateSource_Factory cameraAvailabilityStateSourceProvider;

    public DoubleCheck cameraOpenCloseMonitorProvider;

    public DoubleCheck cameraStatusHandlerProvider;

    public DelegateFactory contextualAwarenessServiceProvider;

    /**
     * Optional-wrapping provider: get() returns Optional.of its target provider's value, so a null
     * value throws NullPointerException.
     */
    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 coroutineScopeLoggerOptionalOfImpulseLoggerBaseProvider;

    public DoubleCheck dcFlagsProvider;

    public DelayRestartHelper_Factory delayRestartHelperProvider;

    public DoubleCheck dockConnectionServiceBinderProvider;

    public DockConnectionUseCaseFactoryImpl_Factory dockConnectionUseCaseFactoryImplProvider;

    public DropBoxBroadcastStateSource_Factory dropBoxBroadcastStateSourceProvider;

    /**
     * InstanceFactory fields return one fixed object on every get().
     */
    public InstanceFactory factoryProvider;

    /**
     * Same provider class as the restartableServiceCBuilderProvider field; its class id chooses
     * between wrapping a value in Optional and creating a builder.
     */
    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 featureOptionalOptionalOfDelayRestartHelperProvider;

    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 featureOptionalOptionalOfImpulseGrpcContainerProvider;

    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 featureOptionalOptionalOfPhenotypeManagerForPsaStubProvider;

    /**
     * Each get() wraps a fresh call to the target provider, so repeated calls return distinct
     * Optional objects even when the wrapped value is memoized.
     */
    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 featureOptionalOptionalOfPhenotypeManagerProvider;

    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 featureOptionalOptionalOfScreenOnOffBroadcastReceiverProvider;

    public FlagMonitor_Factory flagMonitorProvider;

    public DoubleCheck flagTransmitterAccessCheckerImplProvider;

    /**
     * Fixed-value providers: unlike the Optional-wrapping fields above, their get() returns the
     * same stored object each time.
     */
    public InstanceFactory forTestOnlyOptionalOfAudioEventListenerProvider;

    public InstanceFactory forTestOnlyOptionalOfAudioManagerProvider;

    public InstanceFactory forTestOnlyOptionalOfTelephonyManagerProvider;

    public ImpulseAccessManagerImpl_Factory impulseAccessManagerImplProvider;

    public ImpulseGrpcContainer_Factory impulseGrpcContainerProvider;

    public ImpulseGrpcServerBuilder_Factory impulseGrpcServerBuilderProvider;

    public ImpulseServer_Factory impulseServerProvider;

    public DelegateFactory keyguardListenerServiceProvider;

    public KeyguardManagerWrapperImpl_Factory keyguardManagerWrapperImplProvider;

    public ManagedExecutionEnvironment_Factory managedExecutionEnvironmentProvider;

    /**
     * Holds a provider for each key, so looking up an entry does not create its value until that
     * provider's get() is called.
     */
    public MapProviderFactory mapOfStringAndProviderOfCallbackMonitorProvider;

    public DelegateFactory monitorEntryServiceProvider;

    public DelegateFactory permissionListenerServiceProvider;

    public PhenotypeManagerForGrpcStub_Factory phenotypeManagerForGrpcStubProvider;

    public PhenotypeManagerForPsaStub_Factory phenotypeManagerForPsaStubProvider;

    /**
     * Memoized phenotype manager; getServerContainer passes the same instance to the AmUid
     * importance and temperature state sources.
     */
    public DoubleCheck phenotypeManagerProvider;

    public DelegateFactory pixelImpulseProvider;

    public DoubleCheck playbackStopMonitorProvider;

    public DoubleCheck powerSaverModeMonitorProvider;

    public DoubleCheck provideActivityManagerProvider;

    public DoubleCheck provideActivityTaskManagerProvider;

    public LocalModule_ProvideAmUidImportanceStateSourceFactory provideAmUidImportanceStateSourceProvider;

    public DoubleCheck provideAppOpsManagerProvider;

    public DoubleCheck provideApplicationScopeProvider;

    public DoubleCheck provideAudioManagerProvider;

    public DoubleCheck provideAuthorizedActionsProvider;

    /**
     * Declared as a plain Provider, so whether its values are shared depends on the object
     * assigned here.
     */
    public Provider provideBackgroundContextProvider;

    /**
     * Memoized background dispatcher. The restartable component's loggers, non-business scopes,
     * server and container all get this one instance.
     */
    public DoubleCheck provideBackgroundCoroutineDispatcherProvider;

    public DoubleCheck provideBackgroundExecutorProvider;

    /**
     * The background executor that getServerContainer casts to Executor and hands to
     * ImpulseServer.
     */
    public DoubleCheck provideBackgroundExecutorProvider2;

    public DoubleCheck provideBackgroundExecutorProvider3;

    public DoubleCheck provideBgDispatcherProvider;

    public DoubleCheck provideBinderReceiverProvider;

    public Provider provideBlockingContextProvider;

    public DoubleCheck provideBlockingExecutorProvider;

    /**
     * Memoized clock, shared by the camera availability source and the server.
     */
    public DoubleCheck provideClockProvider;

    /**
     * Memoized Long timing values, like the keep-connection, bind-wait and camera-interval fields
     * below. getServerContainer unboxes them, so none may yield null.
     */
    public DoubleCheck provideConnectTimeoutOnStartMsProvider;

    public ApplicationContextModule_ProvideContextFactory provideContextProvider;

    public DoubleCheck provideDcServiceInstallStateProvider;

    public DoubleCheck provideDevicePolicyManagerProvider;

    public DoubleCheck provideDisplayManagerProvider;

    public DoubleCheck provideExpectedFingerprintsProvider;

    public DoubleCheck provideFlagHelperProvider;

    public LocalModule_ProvideImpulseLoggerFactory provideImpulseLoggerProvider;

    public LocalModule_ProvideImpulseStartTimeDataStoreFactory provideImpulseStartTimeDataStoreProvider;

    public DoubleCheck provideKeepConnectionActiveMsProvider;

    public Provider provideLightweightContextProvider;

    public DoubleCheck provideLightweightDispatcherProvider;

    public DoubleCheck provideLightweightExecutorProvider;

    public DoubleCheck provideLockPatternUtilsProvider;

    /**
     * Main dispatcher given to every ManagedExecutionEnvironment that
     * managedExecutionEnvironment() creates.
     */
    public DoubleCheck provideMainDispatcherProvider;

    public DoubleCheck provideMaxBindServiceWaitTimeMsProvider;

    public DoubleCheck provideMinCameraAvailabilityStateSourceReportIntervalMsProvider;

    public DoubleCheck provideNetworkPolicyManagerProvider;

    public DoubleCheck provideNotificationManagerProvider;

    public DoubleCheck providePackageManagerProvider;

    public DoubleCheck providePssConfigGrpcFingerprintsProvider;

    public PssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory providePssConfigGrpcServicePolicyProvider;

    public DoubleCheck provideRoleManagerProvider;

    public DoubleCheck provideSensorManagerProvider;

    /**
     * Memoized service binder map proxy, cast by getServerContainer and passed to ServerContainer.
     */
    public DoubleCheck provideServiceBinderMapProxyProvider;

    public DoubleCheck provideServiceHandlerProvider;

    public ServiceBinderModule_ProvideServiceIntentFactory provideServiceIntentProvider;

    public ImpulseCommonModule_Companion_ProvideStateSourcesFactory provideStateSourcesProvider;

    public DoubleCheck provideSysPropertyUtilsProvider;

    public DoubleCheck provideSysServiceUtilsProvider;

    public DoubleCheck provideTelecomManagerProvider;

    public DoubleCheck provideTelephonyManagerProvider;

    public PssConfigGrpcServiceImpl_Factory pssConfigGrpcServiceImplProvider;

    /**
     * Fixed-value provider at singleton level. The restartable component builds its own business
     * scope provider and does not read this one.
     */
    public InstanceFactory restartableServiceBusinessScopeOptionalOfBusinessScopeProvider;

    /**
     * When its class id is 0, each get() creates a new RestartableServiceCBuilder bound to the
     * target component's singletonCImpl field.
     */
    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 restartableServiceCBuilderProvider;

    /**
     * Fixed-value provider at singleton level. getServerContainer builds a new non-business scope
     * per use from the restartable component's own scope.
     */
    public InstanceFactory restartableServiceNonBusinessScopeOptionalOfCoroutineScopeProvider;

    public DoubleCheck retailDemoServiceV2ImplProvider;

    public DelegateFactory scenarioThrottleServiceProvider;

    public DoubleCheck screenOnOffBroadcastReceiverProvider;

    public SecurityPolicyManager_Factory securityPolicyManagerProvider;

    public ServerContainer_Factory serverContainerProvider;

    public DoubleCheck serviceBinderManagerProvider;

    /**
     * Memoized binder map; pixelAudioHapticPlayerEntryService passes this same map to every
     * service it creates.
     */
    public DoubleCheck serviceBinderMapProvider;

    /**
     * SetFactory fields assemble a Set from their contributing providers when get() is called.
     */
    public SetFactory setOfBindableServiceProvider;

    public SetFactory setOfEventMonitorProvider;

    public SetFactory setOfImpulseStateSourceOfAndProvider;

    public SetFactory setOfServicePolicyProvider;

    public DelegateFactory signalHubManagerProvider;

    public DelegateFactory performanceCountersServiceProvider;

    public DelegateFactory sphyrnidaeServiceProvider;

    public DelegateFactory pdmsBinderProvider;

    public DelegateFactory chargingQualityServiceProvider;

    public DelegateFactory clearcutListenerServiceProvider;

    public DoubleCheck systemAlertWindowMonitorProvider;

    public PermissionMonitor_Factory permissionMonitorProvider;

    /**
     * Component reference handed to service component builders; serviceComponentBuilder passes
     * this field, not this object itself.
     */
    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public TemperatureStateSource_Factory temperatureStateSourceProvider;

    public ThermalManagerStateSource_Factory thermalManagerStateSourceProvider;

    public ThermalStatusStateSource_Factory thermalStatusStateSourceProvider;

    public DoubleCheck touchContextServiceMonitorProvider;

    public DoubleCheck wlcServiceAdapterImplProvider;

    public DoubleCheck wlcServiceDockConnectionUseCaseProvider;

    /**
     * Creates a new vibrator service on every call with a fresh ManagedExecutionEnvironment. Its
     * controller is connected to the vibrator control service if that service is registered.
     */
    public final PixelVibratorService entryService() {
        Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        ManagedExecutionEnvironment environment = managedExecutionEnvironment();
        PixelVibratorService service = new PixelVibratorService();
        // Fields are assigned one by one after construction, and the fence below orders these
        // writes before the service is returned.
        service.context = applicationContext;
        service.env = environment;
        Object supportedScaleTypes = PixelVibratorController.SUPPORTED_SCALE_TYPES;

        // Use the local interface when available, otherwise talk to the remote service through a proxy
        IBinder binder = ServiceManager.getService("android.frameworks.vibrator.IVibratorControlService/default");
        IVibratorControlService vibratorControlService;
        // With no registered service, the controller is built with a null service reference.
        if (binder == null) {
            vibratorControlService = null;
        } else {
            // queryLocalInterface returns the object itself only when the service lives in this
            // process, so no binder call is made. For a remote binder it returns null.
            IInterface localInterface = binder.queryLocalInterface(IVibratorControlService.DESCRIPTOR);
            if (localInterface instanceof IVibratorControlService) {
                vibratorControlService = (IVibratorControlService) localInterface;
            } else {
                // asInterface wraps the remote binder in a proxy whose calls cross the binder.
                vibratorControlService = IVibratorControlService.Stub.asInterface(binder);
            }
        }
        // Each service gets its own tracer supplier.
        service.vibratorController = new PixelVibratorController(vibratorControlService, new AdaptiveHapticsTracerSupplier());
        // Orders the writes to the service's fields before the reference is returned to the
        // caller.
        VarHandle.storeStoreFence();
        return service;
    }

    /**
     * Creates a new audio-haptic player service on every call, with its own environment and
     * scheduled executor and the shared service binder map.
     */
    public final PixelAudioHapticPlayerService pixelAudioHapticPlayerEntryService() {
        Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // A new environment per call, as in entryService, sharing only the memoized main
        // dispatcher.
        ManagedExecutionEnvironment environment = managedExecutionEnvironment();
        // Taken from a static holder rather than a field of this component, so every call receives
        // whatever that holder's get() returns.
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) ConcurrencyModule_ProvideScheduledBackgroundExecutorFactory$InstanceHolder.INSTANCE.get();
        return new PixelAudioHapticPlayerService(applicationContext, environment, (ServiceBinderMap) serviceBinderMapProvider.get(), scheduledExecutor);
    }

    /**
     * Each service that asks gets its own service component, linked to this singleton component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // A new builder per call, so each service that asks builds a separate component.
        DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCBuilder builder = new DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCBuilder();
        builder.singletonCImpl = singletonCImpl;
        return builder;
    }

    /**
     * A new environment per call; only the main dispatcher inside it is shared, because that
     * provider is memoized.
     */
    public final ManagedExecutionEnvironment managedExecutionEnvironment() {
        return new ManagedExecutionEnvironment((CoroutineDispatcher) provideMainDispatcherProvider.get());
    }
}
