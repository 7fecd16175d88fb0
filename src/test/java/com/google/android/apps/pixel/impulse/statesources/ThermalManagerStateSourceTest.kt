package com.google.android.apps.pixel.impulse.statesources

import android.os.Binder
import android.os.IThermalEventListener
import android.os.IThermalService
import android.os.Looper
import android.os.Temperature
import com.google.android.apps.pixel.impulse.gerrit.local.`LocalModule$provideThermalService$1`
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.shared.BusinessScope
import java.lang.reflect.Proxy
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

@RunWith(RobolectricTestRunner::class)
class ThermalManagerStateSourceTest {
  @Test
  fun throttlingOfAnInterestedTypeIsSentToTheListeningClient() {
    // The platform thermal service: keeps the listener the source registers, has no temperatures yet.
    var listener: IThermalEventListener? = null
    val binder = Binder()
    val service = Proxy.newProxyInstance(
      IThermalService::class.java.classLoader, arrayOf(IThermalService::class.java)) { _, method, args ->
      when (method.name) {
        "registerThermalEventListener" -> { listener = args[0] as IThermalEventListener; true }
        "unregisterThermalEventListener" -> true
        "getCurrentTemperatures" -> emptyArray<Temperature>()
        "asBinder" -> binder
        else -> null
      }
    } as IThermalService
    binder.attachInterface(service, "android.os.IThermalService")
    val logger = LocalModule_ProvideImpulseLoggerFactory.provideImpulseLogger(Dispatchers.Unconfined, Optional.empty())
    // The thermal proxy as the component builds it, over that service.
    val thermalProxy = `LocalModule$provideThermalService$1`()
    thermalProxy.thermalService = service
    thermalProxy.clock = Clock.systemUTC()
    val source = ThermalManagerStateSource(RuntimeEnvironment.getApplication(), logger, thermalProxy)
    val sent = mutableListOf<Map<Int, PixelStateChangeEventList>>()
    source.sources = setOf(source)
    source.backgroundExecutor = Executor { it.run() }
    source.businessScope = BusinessScope(Dispatchers.Main, Optional.empty(), Optional.of(logger))
    source.nonBusinessScope = CoroutineScope(Dispatchers.Main)
    source.notifyClients = { sent.add(it) }
    // PixelStateListener{1 "skin", 2 config{6 thermal_manager_filter{1 interested{1 type 3}}}}
    val bytes = byteArrayOf(0x0A, 4) + "skin".toByteArray() + byteArrayOf(0x12, 6, 0x32, 4, 0x0A, 2, 0x08, 3)
    val pixelStateListener = PixelStateListener.parser().parseFrom(bytes) as PixelStateListener
    val filter = source.getListenerFilter(pixelStateListener)!!
    source.updateDataConnectionOnListenerFilterChange(10126, "skin", null, filter)
    source.listenerFilters.getOrPut(10126) { mutableMapOf() }["skin"] = filter

    listener!!.notifyThrottling(Temperature(41.5f, 3, "skin", Temperature.THROTTLING_MODERATE))
    repeat(20) { if (sent.isEmpty()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    val event = sent.single()[10126]!!.pixelStateChangeEventsList.single() as PixelStateChangeEvent
    assertEquals("skin", event.listenerName)
    val temperature = event.thermalManagerEvent.temperaturesList.single()
    assertEquals("skin", temperature.name)
    assertEquals(3, temperature.type)
  }
}
