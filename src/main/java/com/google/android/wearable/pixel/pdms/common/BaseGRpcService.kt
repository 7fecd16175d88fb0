package com.google.android.wearable.pixel.pdms.common

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ServiceLifecycleDispatcher

import io.grpc.Server
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.LifecycleOnDestroyHelper
import io.grpc.binder.internal.LeakSafeOneWayBinder
import io.grpc.internal.ServerImpl

import java.io.IOException
import java.util.function.Supplier

/** Base class for services that host a gRPC binder server. */
abstract class BaseGRpcService() : Service(), LifecycleOwner {

  // Dispatches the service lifecycle events to the lifecycle registry.
  private val dispatcher = ServiceLifecycleDispatcher(this)

  lateinit var binderSupplier: ServerLifecycle

  final override val lifecycle: Lifecycle
    get() = dispatcher.lifecycle

  /** Returns the ServerImpl, which hosts grpc services for gRPC adapter server */
  abstract fun createServer(receiver: IBinderReceiver): ServerImpl

  /**
   * The first bind starts the server. Later binds return the same receiver value.
   */
  final override fun onBind(intent: Intent): IBinder? {
    return binderSupplier.get()
  }

  override fun onCreate() {
    // Dispatches ON_CREATE before the service itself is created.
    onCreateLifecycleService()
    Log.d("BaseGRpcService", "onCreate")
    // createServer runs here, so any subclass field it reads must already be assigned before the
    // subclass calls super.onCreate().
    binderSupplier =
      ServerLifecycle().also {
        val receiver = IBinderReceiver()
        it.server = createServer(receiver)
        it.receiver = receiver
        it.lifecycleOwner = this
      }
  }

  /** Dispatches the `ON_CREATE` event through the `dispatcher` and calls `Service.onCreate`. */
  fun onCreateLifecycleService() {
    dispatcher.onServicePreSuperOnCreate()
    super.onCreate()
  }

  final override fun onStart(intent: Intent?, startId: Int) {
    dispatcher.onServicePreSuperOnStart()
    super.onStart(intent, startId)
  }

  /**
   * Final so ON_DESTROY always reaches the registry. The server is shut down on that event.
   */
  final override fun onDestroy() {
    dispatcher.onServicePreSuperOnDestroy()
    super.onDestroy()
  }

  class ServerLifecycle : Supplier<LeakSafeOneWayBinder> {
    lateinit var server: Server
    lateinit var receiver: IBinderReceiver
    lateinit var lifecycleOwner: BaseGRpcService
    var started = false

    /**
     * Synchronized so that concurrent binds start the server only once.
     */
    @Synchronized
    override fun get(): LeakSafeOneWayBinder {
      if (!started) {
        try {
          // This is set before start(), so a start that throws IOException is never retried. Later
          // calls only return the receiver value.
          started = true
          server.start()
          Log.d("BaseGRpcService", "server started")
          // Shutdown server once lifecycle is destroyed
          LifecycleOnDestroyHelper.shutdownUponDestruction(
            /* lifecycle= */ lifecycleOwner.lifecycle,
            /* server= */ server,
          )
        } catch (e: IOException) {
          Log.e("BaseGRpcService", "Unable to start server $server", e)
        }
      }
      Log.d("BaseGRpcService", "ServerLifecycle.get returning binder: ${receiver.value}")
      return receiver.value
    }
  }
}
