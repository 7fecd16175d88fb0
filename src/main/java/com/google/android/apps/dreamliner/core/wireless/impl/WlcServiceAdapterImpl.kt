package com.google.android.apps.dreamliner.core.wireless.impl

import android.os.IBinder
import android.os.ServiceManager
import com.google.android.apps.dreamliner.core.domain.impl.WlcServiceAdapter.CallbackEvent
import com.google.common.flogger.GoogleLogger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import vendor.google.wireless_charger.service.IWlcService
import vendor.google.wireless_charger.service.`IWlcService$Stub$Proxy`

/** Implementation for WLC Service Adapter interface */
class WlcServiceAdapterImpl(internal val blockingContext: CoroutineContext) {

  internal val serviceLock = Mutex()

  /** Callback events wait here for the use case; when it falls behind the oldest are dropped. */
  internal val mutableCallbackEventFlow =
    MutableSharedFlow<CallbackEvent>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val callbackEventFlow: SharedFlow<CallbackEvent> = mutableCallbackEventFlow.asSharedFlow()

  internal val callback = WlcAuthCallback(this)
  internal val coroutineScope = AtomicReference<CoroutineScope?>(null)
  internal var registerCallbackJob: Job? = null

  private var service: IWlcService? = null
  private val deathRecipient =
    IBinder.DeathRecipient {
      logger.atWarning().log("WLC service died")
      mutableCallbackEventFlow.tryEmit(CallbackEvent(serviceConnected = false))
    }

  /** Registers the callback with the WLC service and starts authentication, once per scope. */
  fun start() {
    coroutineScope.updateAndGet(ScopeInitializer().apply { owner = this@WlcServiceAdapterImpl })
  }

  internal suspend fun registerCallbackAndStartAuth() {
    serviceLock.withLock {
      try {
        val binder = ServiceManager.getService(SERVICE_NAME) ?: error("no $SERVICE_NAME")
        // The service itself when it runs in this process, else a proxy for its binder.
        val proxy =
          binder.queryLocalInterface(IWlcService.DESCRIPTOR) as? IWlcService
            ?: `IWlcService$Stub$Proxy`().apply { mRemote = binder }
        proxy.registerCallback(callback)
        service = proxy
        proxy.startAuthentication()
        binder.linkToDeath(deathRecipient, 0)
      } catch (e: Exception) {
        logger.atWarning().withCause(e).log("cannot register the callback with the WLC service")
        mutableCallbackEventFlow.tryEmit(CallbackEvent(serviceConnected = false))
      }
    }
  }

  internal suspend fun unregisterCallback() {
    serviceLock.withLock {
      try {
        service?.run {
          asBinder().unlinkToDeath(deathRecipient, 0)
          unregisterCallback(callback)
        }
      } catch (e: Exception) {
        logger.atWarning().withCause(e).log("cannot unregister the callback")
      }
      service = null
    }
  }

  /**
   * Does nothing without a stored scope; returns before the cleanup finishes.
   */
  suspend fun stop() {
    // Unregister the callback first, then cancel the scope and drop the stored reference.
    coroutineScope.get()?.launch {
      unregisterCallback()
      cancel("stop called")
      // Still runs after cancel, which adds no suspension point to stop it.
      coroutineScope.set(null)
    }
  }

  companion object {
    internal val logger = GoogleLogger.forEnclosingClass()

    /** Not in the tree; chosen beside the HAL's "vendor.google.wireless_charger.IWirelessCharger/default". */
    const val SERVICE_NAME = "vendor.google.wireless_charger.service.IWlcService/default"
  }
}
