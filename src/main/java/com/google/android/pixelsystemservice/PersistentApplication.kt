/*
 * Hosts a fixed set of long-running services in one application process and drives their lifecycle
 * from the Android application callbacks. On first creation it builds a dependency-injection
 * component and constructs one instance of each service. It registers those instances in a map
 * keyed by service class and hands that map to a PixelServicesManager. Starting the services is
 * then posted to a background executor, so onCreate returns without waiting for it. Later
 * configuration changes and dump requests are forwarded to whatever services the manager reports
 * as running, and every entry point does nothing in a process whose name ends in ":ephemeral".
 */
package com.google.android.pixelsystemservice

import android.app.Application
import android.app.ActivityManager
import android.content.res.Configuration
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.UserHandle
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.util.IndentingPrintWriter
import android.util.Log

import com.google.android.apps.pixel.appslicer.AppSlicerService
import com.google.android.apps.pixel.appslicer.AppSlicerService_Factory
import com.google.android.apps.pixel.contextualawareness.ContextualAwarenessService
import com.google.android.apps.pixel.contextualawareness.ContextualAwarenessService_Factory
import com.google.android.apps.pixel.dcservice.audio.AudioEntryService
import com.google.android.apps.pixel.dcservice.common.DcFlags
import com.google.android.apps.pixel.dcservice.monitor.BroadcastMonitor
import com.google.android.apps.pixel.dcservice.monitor.FlagMonitor
import com.google.android.apps.pixel.dcservice.monitor.MonitorEntryService
import com.google.android.apps.pixel.dcservice.permission.PermissionMonitor
import com.google.android.apps.pixel.impulse.PixelImpulse
import com.google.android.apps.pixel.impulse.business.ServerContainer
import com.google.android.apps.pixel.impulse.business.grpc.ImpulseGrpcContainer
import com.google.android.apps.pixel.impulse.business.grpc.ImpulseGrpcServerBuilder
import com.google.android.apps.pixel.impulse.business.grpc.PssConfigGrpcServiceImpl
import com.google.android.apps.pixel.impulse.features.PssConfigGrpcServiceModule
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule
import com.google.android.apps.pixel.impulse.gerrit.local.`LocalModule$provideServiceBinderMapProxy$1`
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseStartTimeDataStoreFactory
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForGrpcStub
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForPsaStub
import com.google.android.apps.pixel.impulse.utils.DelayRestartHelper
import com.google.android.apps.pixel.tabby.AudioService
import com.google.android.crossdeviceaccessservice.broadcast.BroadcastProxyService
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardListenerService
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardManagerWrapperImpl
import com.google.android.crossdeviceaccessservice.permission.PermissionListenerService
import com.google.android.haptics.PixelVibratorService
import com.google.android.sphyrnidae.SphyrnidaeService
import com.google.android.apps.pixel.vibrator.PixelAudioHapticPlayerService
import com.google.android.pixelsystemservice.common.RestartableService
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl
import com.google.android.pixelsystemservice.common.Utils
import com.google.android.pixelsystemservice.performancecounters.PerformanceCountersService
import com.google.android.pixelsystemservice.scenariothrottler.ScenarioThrottleService
import com.google.android.pixelsystemservice.sensor.SignalHubManager
import com.google.android.wearable.pixel.pdms.chargingquality.ChargingQualityService
import com.google.android.wearable.pixel.pdms.clearcutlogger.binding.ClearcutListenerService
import com.google.android.wearable.pixel.pdms.persistence.binding.PdmsBinder

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.DelegateFactory

import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.Optional
import java.util.concurrent.Executor
import javax.inject.Provider
import io.grpc.binder.IBinderReceiver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Persistent application that hosts and manages the Pixel system services. */
open class PersistentApplication : Application(), GeneratedComponentManager<Any> {
  /**
   * Holds the application-level component and builds it through the supplier, which is only
   * invoked when generatedComponent() asks for it; every provider used in hiltOnCreate comes from
   * this component.
   */
  @JvmField
  val componentManager =
    ApplicationComponentManager(
      ComponentSupplier {
        // The supplier wires the generated helper back to this application before calling get(),
        // so the helper can reach the application instance while it builds the component.
        `Hilt_PersistentApplication$1`().apply { `this$0` = this@PersistentApplication }.get()
      }
    )
  @Volatile @JvmField var mStarted: Boolean = false
  /**
   * Guards hiltOnCreate so that the component lookups and service construction run at most once,
   * even if hiltOnCreate is called again.
   */
  @JvmField var injected: Boolean = false
  /**
   * Assigned only inside hiltOnCreate, so reading it before that call, or in the ephemeral process
   * where hiltOnCreate is skipped, throws UninitializedPropertyAccessException.
   */
  lateinit var mBgExecutor: Executor
  /**
   * Owns the registered services and their start state; like mBgExecutor it exists only after
   * hiltOnCreate has run.
   */
  lateinit var mPixelServicesManager: PixelServicesManager

  open fun isStarted(): Boolean {
    return mStarted
  }

  final override fun generatedComponent(): Any {
    return componentManager.generatedComponent()
  }

  final override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // The ephemeral process never runs hiltOnCreate, so this early return keeps the code below
    // from touching the uninitialized manager.
    if (android.os.Process.myProcessName().endsWith(":ephemeral")) {
      return
    }
    // Skips forwarding until the manager reports that its services have started, so services that
    // have not been started never receive configuration callbacks.
    if (!mPixelServicesManager.serviceStarted) return
    for ((type, service) in mPixelServicesManager.runningServices) {
      // Each service is handled in its own try block, so an exception from one service is logged
      // and the loop still reaches the remaining services.
      try {
        (service as RestartableService).onConfigurationChanged(newConfig)
      } catch (t: Exception) {
        Log.e(
          "PixelSystemService",
          "Got exception when invoking #onConfigurationChanged ${type.name}: $t"
        )
      }
    }
  }

  final override fun onCreate() {
    // The ephemeral process runs none of the services.
    if (android.os.Process.myProcessName().endsWith(":ephemeral")) {
      return
    }
    // Must run before the execute call below, because it is what assigns mBgExecutor and
    // mPixelServicesManager; reversing the two lines would throw on the uninitialized executor.
    hiltOnCreate()
    if (Utils.DEBUG) Log.d("PixelSystemService", "onCreate")
    // Posts startup to the background executor so that service start-up work stays off the thread
    // running onCreate.
    mBgExecutor.execute { startPixelServicesManager() }
  }

  fun hiltOnCreate() {
    if (!injected) {
      injected = true
      // The component returned by generatedComponent() is cast to the generated singleton
      // implementation, so its provider fields can be read directly.
      val component = generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl`
      val contextModule = component.provideContextProvider.get()
      val appScope = component.provideApplicationScopeProvider.get() as CoroutineScope
      val bgExecutor = component.provideBackgroundExecutorProvider.get() as Executor
      val activityManager = component.provideActivityManagerProvider.get() as ActivityManager
      // Builds the map of service class to service instance that the manager uses to start the
      // services and track them; every key below is a distinct class, so no put replaces an
      // earlier entry.
      val registeredServices =
        buildMap<Class<*>, RestartableService> {
          put(
            BroadcastProxyService::class.java,
            BroadcastProxyService(
              contextModule.applicationContext,
              component.managedExecutionEnvironment(),
              component.broadcastProxyServiceProvider,
              component.factoryProvider.get() as BroadcastReceiverManager_Factory_Impl
            )
          )
          put(
            AudioEntryService::class.java,
            AudioEntryService(
              contextModule.applicationContext,
              component.provideDcServiceInstallStateProvider.get() as Boolean,
              component.managedExecutionEnvironment(),
              component.audioEntryServiceProvider,
              component.audioEventMonitorServiceProvider
            )
          )
          put(PixelVibratorService::class.java, component.entryService())
          put(PixelAudioHapticPlayerService::class.java, component.pixelAudioHapticPlayerEntryService())
          // Unlike the other constructor-built services, this one gets its provider through
          // assignment after construction rather than as a constructor argument.
          put(
            SignalHubManager::class.java,
            SignalHubManager(
                contextModule.applicationContext,
                component.managedExecutionEnvironment(),
                component.factoryProvider.get() as BroadcastReceiverManager_Factory_Impl
              )
              .apply { mProvider = component.signalHubManagerProvider }
          )
          put(
            KeyguardListenerService::class.java,
            KeyguardListenerService(
              contextModule.applicationContext,
              component.managedExecutionEnvironment(),
              component.keyguardListenerServiceProvider as Provider<RestartableService>,
              component.bindKeyguardManagerWrapperProvider.get() as KeyguardManagerWrapperImpl
            )
          )
          // This service is built around a set of three monitors: a broadcast monitor, a flag
          // monitor and a permission monitor.
          put(
            MonitorEntryService::class.java,
            MonitorEntryService(
              component.provideDcServiceInstallStateProvider.get() as Boolean,
              setOf(
                BroadcastMonitor(
                  contextModule.applicationContext,
                  mapOf(
                    "com.google.android.apps.pixel.dcservice.monitor.ACTION_AIDL_AUDIO_HAL_STARTED" to
                      component.audioHalServiceMonitorProvider,
                    "com.google.android.apps.pixel.dcservice.monitor.ACTION_IS_ANY_PLAYBACK_ACTIVE" to
                      component.audioPlaybackMonitorProvider,
                    "com.google.android.apps.pixel.dcservice.monitor.ACTION_IS_ANY_CAMERA_ON" to
                      component.cameraOpenCloseMonitorProvider,
                    "com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_MEDIA_PLAYBACK_STOPPED" to
                      component.playbackStopMonitorProvider,
                    "com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_POWER_SAVE_MODE" to
                      component.powerSaverModeMonitorProvider,
                    "com.google.android.apps.pixel.dcservice.monitor.ACTION_TOUCH_CONTEXT_SERVICE_STARTED" to
                      component.touchContextServiceMonitorProvider,
                    "com.google.android.apps.pixel.dcservice.monitor.ACTION_SYSTEM_ALERT_WINDOW_STATE_CHANGED" to
                      component.systemAlertWindowMonitorProvider
                  ),
                ),
                FlagMonitor(
                  contextModule.applicationContext,
                  component.provideLightweightExecutorProvider.get() as Executor,
                  component.dcFlagsProvider.get() as DcFlags
                ),
                component.permissionMonitorProvider.get() as PermissionMonitor
              ),
              component.managedExecutionEnvironment(),
              component.monitorEntryServiceProvider
            )
          )
          put(
            PermissionListenerService::class.java,
            PermissionListenerService(
              contextModule.applicationContext,
              component.managedExecutionEnvironment(),
              component.permissionListenerServiceProvider as DelegateFactory<RestartableService>
            )
          )
          // Created through the factory with only a context, so the execution environment,
          // provider and background dispatcher are assigned afterwards in the apply block.
          put(
            AppSlicerService::class.java,
            AppSlicerService_Factory
              .newInstance(contextModule.applicationContext)
              .apply {
                mEnv = component.managedExecutionEnvironment()
                mProvider = component.appSlicerServiceProvider
                mBgDispatcher =
                  component.provideBgDispatcherProvider.get() as CoroutineDispatcher
              }
          )
          put(
            ContextualAwarenessService::class.java,
            ContextualAwarenessService_Factory.newInstance(
              contextModule.applicationContext,
              component.provideBgDispatcherProvider.get() as CoroutineDispatcher,
              component.managedExecutionEnvironment(),
              component.contextualAwarenessServiceProvider
            )
          )
          // PixelImpulse takes several optional collaborators; here each Optional is filled except
          // the second argument to the impulse logger factory, which is passed as
          // Optional.empty().
          put(
            PixelImpulse::class.java,
            PixelImpulse(
              contextModule.applicationContext,
              component.managedExecutionEnvironment(),
              component.provideBackgroundCoroutineDispatcherProvider.get()
                as CoroutineDispatcher,
              component.pixelImpulseProvider as Provider<PixelImpulse>,
              component.serverContainerProvider as Provider<ServerContainer>,
              Optional.of(
                ImpulseGrpcContainer(
                  ImpulseGrpcServerBuilder(
                    component.provideBackgroundExecutorProvider2.get() as Executor,
                    setOf(
                      PssConfigGrpcServiceModule.providePssConfigGrpcServicePolicy(
                        component.providePssConfigGrpcFingerprintsProvider.get()
                      ),
                    ),
                    setOf(
                      PssConfigGrpcServiceImpl(
                        component.phenotypeManagerProvider.get() as PhenotypeManager
                      ),
                    ),
                    component.provideBinderReceiverProvider.get() as IBinderReceiver,
                    contextModule.applicationContext
                  ),
                  contextModule.applicationContext,
                  component.provideServiceBinderMapProxyProvider.get() as `LocalModule$provideServiceBinderMapProxy$1`
                )
              ),
              Optional.of(PhenotypeManagerForPsaStub(component.phenotypeManagerProvider.get() as PhenotypeManager)),
              Optional.of(
                DelayRestartHelper(
                  LocalModule_ProvideImpulseStartTimeDataStoreFactory.provideImpulseStartTimeDataStore(
                    contextModule.applicationContext
                  )
                )
              ),
              component.provideServiceBinderMapProxyProvider.get() as `LocalModule$provideServiceBinderMapProxy$1`,
              PhenotypeManagerForGrpcStub(component.phenotypeManagerProvider.get() as PhenotypeManager),
              LocalModule.provideUserHandleProxy(),
              `DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder`(
                component.singletonCImpl,
              ),
              Optional.of(
                LocalModule_ProvideImpulseLoggerFactory.provideImpulseLogger(
                  component.provideBackgroundCoroutineDispatcherProvider.get()
                    as CoroutineDispatcher,
                  Optional.empty()
                )
              )
            )
          )
          // The services from here to the end of the map are taken ready-made from their component
          // providers instead of being constructed in this method.
          put(AudioService::class.java, component.audioServiceProvider.get() as AudioService)
          put(
            PerformanceCountersService::class.java,
            component.performanceCountersServiceProvider.get() as PerformanceCountersService
          )
          put(SphyrnidaeService::class.java, component.sphyrnidaeServiceProvider.get() as SphyrnidaeService)
          put(PdmsBinder::class.java, component.pdmsBinderProvider.get() as PdmsBinder)
          put(
            ChargingQualityService::class.java,
            component.chargingQualityServiceProvider.get() as ChargingQualityService
          )
          put(
            ClearcutListenerService::class.java,
            component.clearcutListenerServiceProvider.get() as ClearcutListenerService
          )
          put(
            ScenarioThrottleService::class.java,
            ScenarioThrottleService(
              contextModule.applicationContext,
              component.managedExecutionEnvironment(),
              component.scenarioThrottleServiceProvider,
              component.provideBackgroundExecutorProvider.get() as Executor,
              component.provideAudioManagerProvider.get() as AudioManager,
              component.provideSensorManagerProvider.get() as SensorManager,
              component.provideTelecomManagerProvider.get() as TelecomManager,
              component.provideTelephonyManagerProvider.get() as TelephonyManager,
              component.providePackageManagerProvider.get() as PackageManager
            )
          )
        }
      // The manager receives the finished service map plus the application scope, background
      // executor and activity manager read at the top of this method, and a SystemClock for its
      // timing.
      mPixelServicesManager =
        PixelServicesManager(
          contextModule.applicationContext,
          appScope,
          bgExecutor,
          activityManager,
          registeredServices,
          clock = PixelServicesManager.SystemClock()
        )
      // This executor comes from the same provider as bgExecutor above and is the one onCreate
      // uses to post startPixelServicesManager.
      mBgExecutor = component.provideBackgroundExecutorProvider.get() as Executor
    }
    // super.onCreate() runs on every call, including when injection was already done.
    super.onCreate()
  }

  open fun onDump(fd: FileDescriptor?, writer: PrintWriter?, args: Array<out String>?) {
    if (android.os.Process.myProcessName().endsWith(":ephemeral")) {
      return
    }
    // Prints nothing until the manager reports that its services have started.
    if (!mPixelServicesManager.serviceStarted) return
    if (writer == null) {
      Log.e("PixelSystemService", "The given PrintWriter is null.")
      return
    }
    // Wrapping the writer lets each section below print its entries one level deeper than its
    // heading.
    with(IndentingPrintWriter(writer)) {
      println("Dumping service failures:")
      increaseIndent()
      for (cause: Throwable in mPixelServicesManager.serviceFailures) {
        /** [IndentingPrintWriter] is [PrintWriter] so the following function can be used as well. */
        cause.printStackTrace(this)
      }
      decreaseIndent()
      println("Dumping suspend history:")
      increaseIndent()
      // The suspend history is printed as offsets from the current time, so a suspension 5000 ms
      // ago shows up as -5000.
      val now = System.currentTimeMillis()
      for ((type, history) in mPixelServicesManager.suspendHistory) {
        // Services whose history list is empty are left out of the dump.
        if (history.isEmpty()) continue
        println("${type.name}: ${history.map { it - now }}")
      }
      decreaseIndent()
      // Every running service gets its own heading followed by its indented output.
      for ((type, service) in mPixelServicesManager.runningServices) {
        println("Dumping [${type.name}]:")
        // A null fd or args makes the call below throw before the service is reached; the
        // exception is caught and printed as "Unable to dump", and the finally block restores the
        // indent either way.
        try {
          increaseIndent()
          @Suppress("UNCHECKED_CAST")
          (service as RestartableService).onDump(fd!!, this, args as Array<String>)
        } catch (e: Exception) {
          println("Unable to dump: $e")
        } finally {
          decreaseIndent()
        }
      }
    }
  }

  open fun startPixelServicesManager() {
    // Returns when services were already started, when running as any user other than the system
    // user, or in the ephemeral process, so only a system-user, non-ephemeral process that has not
    // yet started its services goes on.
    if (mStarted || android.os.Process.myUserHandle() != UserHandle.SYSTEM || android.os.Process.myProcessName().endsWith(":ephemeral")) return
    // If reading the crash record fails, the value falls back to true, so services start as if the
    // process were already crashing repeatedly.
    val isKeepingCrashing: Boolean =
      try {
        mPixelServicesManager.isKeepingCrashing()
      } catch (e: Exception) {
        Log.e("PixelSystemService", "Unable to fetch crashing record: $e")
        true
      }
    if (Utils.DEBUG)
      Log.d(
        "PixelSystemService",
        "Attempt to start services. isKeepingCrashing() = $isKeepingCrashing, " +
          "triggerFailureCount = ${mPixelServicesManager.triggerFailureCount}, " +
          "triggerFailureDurationMs = ${mPixelServicesManager.triggerFailureDurationMs}"
      )
    // The crash state decides how the manager starts the services; mStarted is set only after this
    // call returns, so an exception here leaves it false.
    mPixelServicesManager.attemptStartServices(isKeepingCrashing)
    mStarted = true
  }
}
