/*
 * Hosts the bound service that lets client processes ask for device signal data, such as battery,
 * charging, thermal, touch or fingerprint-sensor readings. On first creation it builds each
 * feature's signal operation, wraps them with access control in an ApiProxyHelper, and stores that
 * helper, a background coroutine context and the application context in late-initialized fields.
 * PixelBoostDataServiceAdapterBinder reads those fields while serving calls, so onCreate must
 * finish before any transaction arrives. The binder also stores a client status callback here, and
 * the bind, unbind and rebind hooks report each of those events through it. The Hilt component is
 * created lazily and only once.
 */
package com.google.android.apps.pixel.support

import android.content.Context
import android.content.Intent
import android.os.DeadObjectException
import android.os.IBinder
import android.util.Log

import androidx.lifecycle.LifecycleService

import com.google.android.apps.pixel.support.boostdatalib.core.flags.FlagHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerServiceStatusCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.ApiProxyHelper
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.acl.AccessControlImpl
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.BatterySignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.api.BatteryGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.bluetooth.BluetoothSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.bluetooth.api.BluetoothAutoSelfTestApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.ChargingSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api.ChargingGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.wirelesscharger.WirelessChargerServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.common.internalhelper.healthservice.HealthServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.devicesense.DeviceSenseSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.devicesense.api.DeviceSenseManageSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.example.ExampleSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.example.api.ExampleGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.MoistureSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.api.MoistureGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.settings.SettingsSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.settings.api.SettingsGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker.SpeakerSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker.api.SpeakerGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.ThermalSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.api.ThermalGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.TouchSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.api.TouchAutoSelfTestApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.api.TouchGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.UdfpsSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.api.UdfpsAutoSelfTestApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.internalhelper.ultrasonic.HalServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop.SysPropertyUtilsImpl
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice.SysServiceUtilsImpl
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.SetBuilder

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

/**
 * Implements GeneratedComponentManager itself, so generatedComponent() supplies the Hilt service
 * component that onCreate reads its singletons from.
 */
class PixelBoostDataServiceAdapter : LifecycleService(), GeneratedComponentManager<Any> {
    /**
     * Also used as the log tag by the binder, which reaches it through its service reference.
     */
    val TAG = "PixelBoostDataServiceAdapter"

    /**
     * The same binder instance is returned by every onBind, so all clients talk to one transaction
     * handler.
     */
    val binder : PixelBoostDataServiceAdapterBinder

    /**
     * Set to the application context at the end of onCreate; the binder uses its package manager
     * to turn a caller's UID into a package name.
     */
    lateinit var context : Context

    /**
     * Written by the binder's register and unregister transactions. While it is null, the bind,
     * unbind and rebind events are not reported to anyone.
     */
    var callback : IDataLayerServiceStatusCallback.Stub.Proxy?

    lateinit var backgroundContext : CoroutineContext

    /**
     * Receives every redirected API call from the binder and routes it to the matching signal
     * operation under access control.
     */
    lateinit var apiProxyHelper : ApiProxyHelper

    /**
     * Makes the object-graph wiring in onCreate run at most once per service instance.
     */
    var injected = false

    /**
     * Monitor used only by generatedComponent to serialize the first creation of componentManager.
     */
    val componentManagerLock = Any()

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    @Volatile
    var componentManager: ServiceComponentManager? = null

    /**
     * The binder holds a reference back to this service, so it can be created here even though the
     * fields it reads are filled in later by onCreate.
     */
    init {
        binder = PixelBoostDataServiceAdapterBinder(this)
        callback = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand")

        super.onStartCommand(intent, flags, startId)
        // Asks the system to recreate the service after it is killed, without redelivering the
        // intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        Log.i(TAG, "onBind")
        try {
            // Sends status code 3 to a registered client when a client binds. A
            // DeadObjectException means the callback's process has died; it is logged so that
            // binding still returns the binder.
            callback?.onServiceStatusChanged(3)
        } catch (e: DeadObjectException) {
            Log.e(TAG, "DeadObjectException when callback in onBind", e)
        }
        return binder
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.i(TAG, "onUnbind")
        try {
            // Same pattern as onBind, with status code 4, sent before the superclass decides
            // whether rebinding is wanted.
            callback?.onServiceStatusChanged(4)
        } catch (e: DeadObjectException) {
            Log.e(TAG, "DeadObjectException when callback in onUnbind", e)
        }
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent) {
        Log.i(TAG, "onRebind")
        try {
            // Reports status code 5 when a client rebinds after an earlier unbind.
            callback?.onServiceStatusChanged(5)
        } catch (e: DeadObjectException) {
            Log.e(TAG, "DeadObjectException when callback in onRebind", e)
        }
        super.onRebind(intent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        // The graph is built before super.onCreate(), so the fields are already set when
        // LifecycleService dispatches its created event and before any bind is served.
        if (!injected) {
            injected = true
            // Builds the signal operations of every feature, the access control and the API proxy.
            val singletonCImpl = (generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`).singletonCImpl
            // The application context comes from the singleton component's context module, not
            // from this service, so helpers never hold the service instance.
            val applicationContextModule : ApplicationContextModule = singletonCImpl.applicationContextModule
            val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
            // Collects every feature's signal operation; it is turned into an immutable set after
            // the last add.
            val signalOperations = SetBuilder.newSetBuilder<Any>(10)

            // Battery and charging each get their own HealthServiceHelperImpl, each with its own
            // shouldUnbind flag starting at false, so one feature's helper state never affects the
            // other's.
            val batteryHealthServiceHelper = HealthServiceHelperImpl()
            batteryHealthServiceHelper.context = applicationContext
            batteryHealthServiceHelper.shouldUnbind = AtomicBoolean(false)
            val batteryApi = BatteryGetSignalDataApi()
            batteryApi.appContext = applicationContext
            batteryApi.healthServiceHelper = batteryHealthServiceHelper
            val batteryOperation = BatterySignalOperation()
            // Features with a single API wrap it in an immutable one-element set; touch, with two
            // APIs, is the exception below.
            batteryOperation.signalApis = Collections.singleton(batteryApi)
            signalOperations.add(batteryOperation)

            val bluetoothApi = BluetoothAutoSelfTestApi()
            // Shared utilities are pulled from the singleton component's providers at each use
            // rather than built here.
            bluetoothApi.sysServiceUtils = singletonCImpl.provideSysServiceUtilsProvider.get() as SysServiceUtilsImpl
            val bluetoothOperation = BluetoothSignalOperation()
            bluetoothOperation.signalApis = Collections.singleton(bluetoothApi)
            signalOperations.add(bluetoothOperation)

            val chargingHealthServiceHelper = HealthServiceHelperImpl()
            chargingHealthServiceHelper.context = applicationContext
            chargingHealthServiceHelper.shouldUnbind = AtomicBoolean(false)
            // Charging needs both health-service data and the wireless-charger helper, so its API
            // receives two helpers.
            val wirelessChargerServiceHelper = WirelessChargerServiceHelperImpl()
            wirelessChargerServiceHelper.sysServiceUtils = singletonCImpl.provideSysServiceUtilsProvider.get() as SysServiceUtilsImpl
            val chargingApi = ChargingGetSignalDataApi()
            chargingApi.appContext = applicationContext
            chargingApi.healthServiceHelper = chargingHealthServiceHelper
            chargingApi.wlcServiceHelper = wirelessChargerServiceHelper
            val chargingOperation = ChargingSignalOperation()
            chargingOperation.signalApis = Collections.singleton(chargingApi)
            signalOperations.add(chargingOperation)

            val deviceSenseApi = DeviceSenseManageSignalDataApi()
            deviceSenseApi.flagHelper = singletonCImpl.provideFlagHelperProvider.get() as FlagHelperImpl
            val deviceSenseOperation = DeviceSenseSignalOperation()
            deviceSenseOperation.signalApis = Collections.singleton(deviceSenseApi)
            signalOperations.add(deviceSenseOperation)

            val exampleApi = ExampleGetSignalDataApi()
            exampleApi.flagHelper = singletonCImpl.provideFlagHelperProvider.get() as FlagHelperImpl
            val exampleOperation = ExampleSignalOperation()
            exampleOperation.signalApis = Collections.singleton(exampleApi)
            signalOperations.add(exampleOperation)

            val moistureApi = MoistureGetSignalDataApi()
            moistureApi.appContext = applicationContext
            val moistureOperation = MoistureSignalOperation()
            moistureOperation.signalApis = Collections.singleton(moistureApi)
            signalOperations.add(moistureOperation)

            // The settings API is added with no injected dependencies.
            val settingsApi = SettingsGetSignalDataApi()
            val settingsOperation = SettingsSignalOperation()
            settingsOperation.signalApis = Collections.singleton(settingsApi)
            signalOperations.add(settingsOperation)

            val speakerApi = SpeakerGetSignalDataApi()
            speakerApi.sysPropertyUtils = singletonCImpl.provideSysPropertyUtilsProvider.get() as SysPropertyUtilsImpl
            val speakerOperation = SpeakerSignalOperation()
            speakerOperation.signalApis = Collections.singleton(speakerApi)
            signalOperations.add(speakerOperation)

            val thermalApi = ThermalGetSignalDataApi()
            thermalApi.appContext = applicationContext
            val thermalOperation = ThermalSignalOperation()
            thermalOperation.signalApis = Collections.singleton(thermalApi)
            signalOperations.add(thermalOperation)

            // Touch is the one feature here that exposes two APIs, a self-test and a data getter,
            // so it needs its own set builder.
            val touchApis = SetBuilder.newSetBuilder<Any>(2)
            val touchAutoSelfTestApi = TouchAutoSelfTestApi()
            touchAutoSelfTestApi.sysPropertyUtils = singletonCImpl.provideSysPropertyUtilsProvider.get() as SysPropertyUtilsImpl
            touchAutoSelfTestApi.flagHelper = singletonCImpl.provideFlagHelperProvider.get() as FlagHelperImpl
            touchApis.add(touchAutoSelfTestApi)
            touchApis.add(TouchGetSignalDataApi())
            val touchOperation = TouchSignalOperation()
            // The unchecked cast matches the property's declared generic type, which is why
            // onCreate carries @Suppress("UNCHECKED_CAST").
            touchOperation.signalApis = touchApis.build() as Set<Nothing>
            signalOperations.add(touchOperation)

            // The fingerprint-sensor self-test uses both system-property and system-service
            // utilities; the second reaches it through the HAL service helper.
            val udfpsSysPropertyUtils = singletonCImpl.provideSysPropertyUtilsProvider.get() as SysPropertyUtilsImpl
            val halServiceHelper = HalServiceHelperImpl()
            halServiceHelper.sysServiceUtils = singletonCImpl.provideSysServiceUtilsProvider.get() as SysServiceUtilsImpl
            val udfpsApi = UdfpsAutoSelfTestApi()
            udfpsApi.sysPropertyUtils = udfpsSysPropertyUtils
            udfpsApi.halServiceHelper = halServiceHelper
            val udfpsOperation = UdfpsSignalOperation()
            udfpsOperation.signalApis = Collections.singleton(udfpsApi)
            signalOperations.add(udfpsOperation)

            val allSignalOperations = signalOperations.build()
            // ApiProxyHelper checks each redirected call against this access control before
            // dispatching it.
            val accessControl = AccessControlImpl()
            accessControl.sysPropertyUtils = singletonCImpl.provideSysPropertyUtilsProvider.get() as SysPropertyUtilsImpl
            val helper = ApiProxyHelper()
            helper.signalOperations = allSignalOperations as Set<Nothing>
            helper.accessControl = accessControl
            helper.sysPropertyUtils = singletonCImpl.provideSysPropertyUtilsProvider.get() as SysPropertyUtilsImpl
            apiProxyHelper = helper
            // Coroutine context on which the binder runs redirected API calls, keeping them off
            // the binder thread.
            backgroundContext = singletonCImpl.provideBackgroundContextProvider.get() as CoroutineContext
            context = applicationContext
        }

        super.onCreate()
    }

    /**
     * Double-checked locking: only the first caller(s) take the lock, and a second null check
     * inside it stops two threads from each creating a ServiceComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the block above assigns it before leaving and the field is
        // never cleared.
        return componentManager!!.generatedComponent()
    }
}
