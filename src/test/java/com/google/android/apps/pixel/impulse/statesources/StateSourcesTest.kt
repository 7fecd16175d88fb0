package com.google.android.apps.pixel.impulse.statesources

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.CpuUsageInfo
import android.os.DropBoxManager
import android.os.CoolingDevice
import android.os.IHardwarePropertiesManager
import android.os.IThermalEventListener
import android.os.IThermalService
import android.os.IThermalStatusListener
import android.os.Temperature
import android.os.Looper
import android.os.PowerManager
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.local.AmUidImportanceStateSource
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.android.apps.pixel.impulse.shared.BusinessScope
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import java.time.Clock
import java.time.Duration
import java.util.Optional
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
class StateSourcesTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  private val logger =
    LocalModule_ProvideImpulseLoggerFactory.provideImpulseLogger(
      Dispatchers.Unconfined, Optional.empty())
  private val sent = mutableListOf<Map<Int, PixelStateChangeEventList>>()

  /** Wires the source as ServerContainer does. */
  private fun attach(source: ImpulseStateSource) {
    source.sources = setOf(source)
    source.backgroundExecutor = Executor { it.run() }
    source.businessScope = BusinessScope(Dispatchers.Main, Optional.empty(), Optional.of(logger))
    source.nonBusinessScope = CoroutineScope(Dispatchers.Main)
    source.notifyClients = { sent.add(it) }
  }

  /** Adds a client's listener to the source as ImpulseServer.register does. */
  private fun register(source: ImpulseStateSource, uid: Int, listenerBytes: ByteArray) {
    val listener = PixelStateListener.parser().parseFrom(listenerBytes) as PixelStateListener
    val filter = source.getListenerFilter(listener)!!
    source.updateDataConnectionOnListenerFilterChange(uid, listener.listenerName, null, filter)
    source.listenerFilters.getOrPut(uid) { mutableMapOf() }[listener.listenerName] = filter
  }

  /**
   * Turns the main looper, 100 ms at a time, until the client was sent a list; returns its lists.
   * Each turn also gives the app's background threads, which run beside the test, real time.
   */
  private fun awaitSent(uid: Int, count: Int = 1): List<PixelStateChangeEventList> {
    for (turn in 1..50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      if (sent.count { uid in it } >= count) break
      Thread.sleep(20)
    }
    return sent.mapNotNull { it[uid] }
  }

  /** PixelStateListener{1 name, 2 config{[configField] filter}}. */
  private fun listener(name: String, configField: Int, filter: ByteArray): ByteArray {
    val config = byteArrayOf((configField shl 3 or 2).toByte(), filter.size.toByte()) + filter
    return byteArrayOf(0x0A, name.length.toByte()) + name.toByteArray() +
      byteArrayOf(0x12, config.size.toByte()) + config
  }

  @Test
  fun thermalStatusChangeIsSentToTheListeningClient() {
    val factory = ThermalStatusStateSource_Factory()
    factory.contextProvider = Provider<Any> { context }
    factory.impulseLoggerProvider = Provider<Any> { logger }
    val source = factory.get() as ThermalStatusStateSource
    attach(source)
    // thermal_status_filter{2 all_thermal_statuses: true}
    register(source, 10123, listener("hot", 5, byteArrayOf(0x10, 0x01)))

    shadowOf(context.getSystemService(PowerManager::class.java))
      .setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE)
    val event = awaitSent(10123).single().pixelStateChangeEventsList.single() as PixelStateChangeEvent
    assertEquals("hot", event.listenerName)
    assertEquals(PixelStateSource.PIXEL_STATE_SOURCE_THERMAL_STATUS, event.pixelStateSource)
    assertEquals(PowerManager.THERMAL_STATUS_SEVERE, event.thermalStatusEvent.thermalStatus)
  }

  @Test
  fun dropBoxEntryIsSentWithItsProcessName() {
    val factory = DropBoxBroadcastStateSource_Factory()
    factory.contextProvider = Provider<Any> { context }
    factory.impulseLoggerProvider = Provider<Any> { logger }
    val source = factory.get() as DropBoxBroadcastStateSource
    attach(source)
    // drop_box_broadcast_receiver_filter{2 all_packages: true, 4 all_tags: true}
    register(source, 10124, listener("crash", 2, byteArrayOf(0x10, 0x01, 0x20, 0x01)))
    val time = 1_700_000_000_000L
    shadowOf(context.getSystemService(DropBoxManager::class.java))
      .addData("data_app_crash", time, "Process: com.example.app\nFlags: 0x0\n".toByteArray())

    context.sendBroadcast(
      Intent(DropBoxManager.ACTION_DROPBOX_ENTRY_ADDED)
        .putExtra(DropBoxManager.EXTRA_TAG, "data_app_crash")
        .putExtra(DropBoxManager.EXTRA_TIME, time))
    val event = awaitSent(10124).single().pixelStateChangeEventsList.single() as PixelStateChangeEvent
    assertEquals(PixelStateSource.PIXEL_STATE_SOURCE_DROPBOX_BROADCAST, event.pixelStateSource)
    assertEquals("com.example.app", event.dropBoxEntry.packageName)
    assertEquals("data_app_crash", event.dropBoxEntry.tag)
    assertEquals(time, event.timestampMs)
  }

  @Test
  fun cameraAvailabilityIsSentForAnInterestedCamera() {
    val factory = CameraAvailabilityStateSource_Factory()
    factory.clockProvider = Provider<Any> { Clock.systemUTC() }
    factory.contextProvider = Provider<Any> { context }
    factory.impulseLoggerProvider = Provider<Any> { logger }
    factory.minReportIntervalMsProvider =
      DoubleCheck.provider<Provider<Long>, Long>(Provider { 100L }) as DoubleCheck<*>
    val source = factory.get() as CameraAvailabilityStateSource
    attach(source)
    // camera_availability_callback_filter{1 interested_camera_ids: "1"}
    register(source, 10125, listener("camera", 3, byteArrayOf(0x0A, 0x01, '1'.code.toByte())))

    val cameraManager = shadowOf(context.getSystemService(CameraManager::class.java))
    cameraManager.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
    cameraManager.addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
    // Camera "0" matches no filter, so only camera "1" is reported.
    val event = awaitSent(10125).single().pixelStateChangeEventsList.single() as PixelStateChangeEvent
    assertEquals(PixelStateSource.PIXEL_STATE_SOURCE_CAMERA_AVAILABILITY, event.pixelStateSource)
    val availability = event.cameraAvailabilityEvent.availabilitiesList.single()
    assertEquals("1", availability.cameraId)
    assertEquals(true, availability.available)
  }

  @Test
  fun temperatureIsSentFirstAndThenWhenItCrossesARange() {
    var reading = floatArrayOf(30f)
    ShadowServiceManager.addBinderService(
      Context.HARDWARE_PROPERTIES_SERVICE,
      IHardwarePropertiesManager::class.java,
      object : IHardwarePropertiesManager.Stub() {
        override fun getDeviceTemperatures(pkg: String?, type: Int, source: Int) = reading
        override fun getCpuUsages(pkg: String?) = arrayOf<CpuUsageInfo>()
        override fun getFanSpeeds(pkg: String?) = floatArrayOf()
      })
    val factory = TemperatureStateSource_Factory()
    factory.contextProvider = Provider<Any> { context }
    factory.impulseLoggerProvider = Provider<Any> { logger }
    factory.optionalPhenotypeManagerProvider = Provider<Any> { Optional.empty<Any>() }
    factory.optionalScreenOnOffBroadcastReceiverProvider = Provider<Any> { Optional.empty<Any>() }
    val source = factory.get() as TemperatureStateSource
    attach(source)
    // device_temperature_filter{1 type: 0, 2 source: 0, 3 sampling_interval_ms: 1000,
    //   4 temperature_ranges{1 index: 0, 2 lower_bound: 40, 3 upper_bound: 100}}
    val range = byteArrayOf(0x08, 0x00, 0x15, 0, 0, 0x20, 0x42, 0x1D, 0, 0, 0xC8.toByte(), 0x42)
    val filter =
      byteArrayOf(0x08, 0x00, 0x10, 0x00, 0x18, 0xE8.toByte(), 0x07, 0x22, 0x0C) + range
    register(source, 10126, listener("cpu", 4, filter))

    awaitSent(10126)
    // The next reading, still outside the range, is not sent.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    reading = floatArrayOf(45f)
    val lists = awaitSent(10126, count = 2)

    val temperatures = lists.map {
      (it.pixelStateChangeEventsList.single() as PixelStateChangeEvent).temperatureEvent.temperatureList
    }
    assertEquals(listOf(listOf(30f), listOf(45f)), temperatures)
  }

  @Test
  fun throttlingOfAnInterestedSensorIsSent() {
    val listeners = mutableListOf<IThermalEventListener>()
    ShadowServiceManager.addBinderService(
      "thermalservice",
      IThermalService::class.java,
      object : IThermalService.Stub() {
        override fun registerThermalEventListener(l: IThermalEventListener) = listeners.add(l)
        override fun registerThermalEventListenerWithType(l: IThermalEventListener, t: Int) = false
        override fun unregisterThermalEventListener(l: IThermalEventListener) = listeners.remove(l)
        override fun getCurrentTemperatures() = arrayOf<Temperature>()
        override fun getCurrentTemperaturesWithType(t: Int) = arrayOf<Temperature>()
        override fun registerThermalStatusListener(l: IThermalStatusListener) = false
        override fun unregisterThermalStatusListener(l: IThermalStatusListener) = false
        override fun getCurrentThermalStatus() = 0
        override fun getCurrentCoolingDevices() = arrayOf<CoolingDevice>()
        override fun getCurrentCoolingDevicesWithType(t: Int) = arrayOf<CoolingDevice>()
        override fun getThermalHeadroom(s: Int) = 0f
        override fun getThermalHeadroomThresholds() = floatArrayOf()
      })
    val factory = ThermalManagerStateSource_Factory()
    factory.contextProvider = Provider<Any> { context }
    factory.impulseLoggerProvider = Provider<Any> { logger }
    val source = factory.get() as ThermalManagerStateSource
    attach(source)
    // thermal_manager_filter{1 thermal_interested_events{1 type: 3 (skin), 2 names: "skin"}}
    val interested = byteArrayOf(0x08, 0x03, 0x12, 0x04) + "skin".toByteArray()
    register(source, 10127, listener("skin", 6, byteArrayOf(0x0A, 0x08) + interested))

    listeners.single().notifyThrottling(
      Temperature(41f, Temperature.TYPE_CPU, "cpu", Temperature.THROTTLING_SEVERE))
    listeners.single().notifyThrottling(
      Temperature(45f, Temperature.TYPE_SKIN, "skin", Temperature.THROTTLING_SEVERE))

    // The CPU sensor matches no filter; only the skin one is sent.
    val event = awaitSent(10127).single().pixelStateChangeEventsList.single() as PixelStateChangeEvent
    assertEquals(PixelStateSource.PIXEL_STATE_SOURCE_THERMAL_MANAGER, event.pixelStateSource)
    assertEquals("skin", event.thermalManagerEvent.temperaturesList.single().name)
  }

  @Test
  fun uidImportanceChangeOfAnInterestedPackageIsSent() {
    // Set up as LocalModule_ProvideAmUidImportanceStateSourceFactory does.
    val source = AmUidImportanceStateSource(logger, StateSource.STATE_SOURCE_UID_IMPORTANCE)
    source.context = context
    source.clock = Clock.systemUTC()
    source.reportedSharedUidApp = mutableSetOf()
    attach(source)
    // am_on_uid_importance_listener_filter{1 importance_cutpoint: 200, 3 all_packages: true}
    register(source, 10128, listener("fg", 1, byteArrayOf(0x08, 0xC8.toByte(), 0x01, 0x18, 0x01)))
    shadowOf(context.packageManager).setPackagesForUid(10200, "com.example.app")

    shadowOf(context.getSystemService(ActivityManager::class.java))
      .setUidImportance(10200, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)

    val event = awaitSent(10128).single().pixelStateChangeEventsList.single() as PixelStateChangeEvent
    assertEquals(PixelStateSource.PIXEL_STATE_SOURCE_UID_IMPORTANCE, event.pixelStateSource)
    assertEquals("com.example.app", event.uidImportance.packageName)
    assertEquals(10200, event.uidImportance.uid)
  }
}
