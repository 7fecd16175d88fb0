/*
 * Hosts a gRPC binder server inside a lifecycle-aware Android service. onCreate first pulls a
 * context and a background executor from the Hilt component and builds the service implementation.
 * The first onBind then lazily builds ServerLifecycle, which registers that implementation behind
 * a policy that checks the caller's signature. The server starts on the first get(), and its
 * binder reaches each client through the IBinderReceiver. Injection must come before that lazy
 * construction because ServerLifecycle reads the lateinit fields, and the lifecycle's destroy
 * event shuts the server down.
 */
package com.google.android.apps.pixel.agenthelper

import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
import com.google.android.pixelsystemservice.common.Utils
import com.google.common.io.BaseEncoding
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.LifecycleOnDestroyHelper
import io.grpc.binder.SecurityPolicies
import io.grpc.binder.ServerSecurityPolicy
import io.grpc.internal.ServerImpl
import java.io.IOException
import java.util.concurrent.Executor
import java.util.function.Supplier

class AgentHelperService :
  LifecycleService(),
  GeneratedComponentManager<Any?> {

  /**
   * Guards injectIfNeeded so that the Hilt lookups and object construction run once per service
   * instance.
   */
  private var injected = false

  private lateinit var agentHelperServiceImpl: AgentHelperServiceImpl

  private lateinit var backgroundExecutor: Executor

  /** [ServerLifecycle] must be instantiated after [agentHelperServiceImpl]. */
  private val binderSupplier: ServerLifecycle? by
    lazy { ServerLifecycle(backgroundExecutor, ALLOWED_CLIENTS, agentHelperServiceImpl) }

  /**
   * The lazy delegate builds ServerLifecycle on the first bind. This relies on onCreate having
   * already run injectIfNeeded, since reading an unset lateinit executor or implementation throws.
   */
  override fun onBind(intent: Intent): IBinder? {
    if (Utils.DEBUG) Log.d(TAG, "#onBind")

    if (binderSupplier == null) {
      Log.e(TAG, "binderSupplier is null")
    }

    return binderSupplier?.get()
  }

  override fun onUnbind(intent: Intent): Boolean {
    if (Utils.DEBUG) Log.d(TAG, "#onUnbind")
    return super.onUnbind(intent)
  }

  override fun onCreate() {
    if (Utils.DEBUG) Log.d(TAG, "#onCreate")
    // Injection runs before super.onCreate, so the fields are set before the lifecycle dispatches
    // ON_CREATE to any observer.
    injectIfNeeded()
    super.onCreate()
  }

  override fun onDestroy() {
    if (Utils.DEBUG) Log.d(TAG, "#onDestroy")
    super.onDestroy()
  }

  private fun injectIfNeeded() {
    if (injected) return

    injected = true
    // The generated component is cast to the concrete service component to reach the singleton
    // component's providers; any other component type would throw ClassCastException here.
    val singletonComponent =
      (generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`)
        .singletonCImpl
    val context = singletonComponent.provideContextProvider.get()
    val assistApiHelper =
      AssistApiHelperImpl(
        AssistDataRequesterImpl(
          context,
          singletonComponent.provideBackgroundExecutorProvider.get() as Executor,
        )
      )
    agentHelperServiceImpl = AgentHelperServiceImpl(assistApiHelper)
    backgroundExecutor = singletonComponent.provideBackgroundExecutorProvider.get() as Executor
  }

  /** Owns the binder server and starts it on first bind. */
  private inner class ServerLifecycle(
        executor: Executor,
      allowedClients: Map<String, String>,
      agentHelperServiceImpl: AgentHelperServiceImpl,
  ) : Supplier<IBinder?> {
    private val server: ServerImpl
    private val receiver = IBinderReceiver()
    private var started = false

    init {
      val builder: BinderServerBuilder = BinderServerBuilder.forAddress(
        AndroidComponentAddress.forContext(this@AgentHelperService), receiver)
      // Builds one hasSignatureSha256Hash policy per ALLOWED_CLIENTS entry, decoding each hex
      // value into raw bytes with base16, which throws on odd-length or non-uppercase-hex input.
      // anyOf admits a caller that matches any one of these policies.
      val clientPolicy = SecurityPolicies.anyOf(
        *allowedClients.entries.map {
          SecurityPolicies.hasSignatureSha256Hash(packageManager, it.key, BaseEncoding.base16().decode(it.value))
        }.toTypedArray()
      )
      // The client policy is attached under that single service name, so calls to that service are
      // checked against it.
      builder.securityPolicy(
        ServerSecurityPolicy.newBuilder()
          .servicePolicy("com.google.android.apps.pixel.agenthelper.AgentHelperService", clientPolicy)
          .build()
      )

      builder.executor(executor)
      builder.addService(agentHelperServiceImpl.bindService())
      // shutdownUponDestruction below ties the server to this service's lifecycle, so no explicit
      // shutdown appears in onDestroy.
      server = builder.build() as ServerImpl
      // Shut the server down when the Service is destroyed
      LifecycleOnDestroyHelper.shutdownUponDestruction(lifecycle, server)

      // The debug observer is added only while the lifecycle is not already DESTROYED; otherwise
      // only a log line is written.
      if (Utils.DEBUG) {
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
          Log.d(TAG, "Service was already destroyed")
        } else {
          lifecycle.addObserver(DebugLifecycleListener)
        }
      }

    }

    /**
     * Synchronized so that concurrent binds cannot start the server twice. started flips before
     * start(), so an IOException is logged and start is not attempted again, and receiver.get()
     * returns whatever binder the receiver holds at that point.
     */
    @Synchronized
    override fun get(): IBinder? {
        if (!started) {
          try {
            started = true
            server.start()
            if (Utils.DEBUG) Log.d(TAG, "Server started")
          } catch (e: IOException) {
            Log.e(TAG, "Unable to start server $server", e)
          }
        }

        return receiver.get()
      }
    }

  private object DebugLifecycleListener : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      if (event === Lifecycle.Event.ON_DESTROY) {
        Log.d(TAG, "Service destroyed")
      }
    }
  }

  companion object {

    private const val TAG = "AgentHelperService"

    /**
     * Maps client package names to hex-encoded SHA-256 signing-certificate hashes. Debug builds
     * admit five packages, while other builds admit one.
     */
    @JvmField
    val ALLOWED_CLIENTS: Map<String,String> =
      when (Utils.DEBUG) {
        true ->
          mapOf(
            "com.google.android.apps.pixel.impulse.testing.examplev2" to "103938EE4537E59E8EE792F654504FB8346FC6B346D0BBC4415FC339FCFC8EC1",
            "com.google.android.apps.pixel.agent" to "17C2F031D59B56E2587DFA9998B0C94B27282893A0765813A87E6F2EDEBD15BC",
            "com.google.android.apps.pixel.reader" to "17C2F031D59B56E2587DFA9998B0C94B27282893A0765813A87E6F2EDEBD15BC",
            "com.google.android.as" to "8A99842F792551717D3A19E155A6D6A6E375BD1E19FBCEFF438E20D2F78D8DBE",
            "com.google.android.apps.overlay" to "A0435D27E277E6EB8A1E8141EF472774DBF4985DE1337CF8EC404EA59BA68965",
          )
        else ->
          mapOf(
            "com.google.android.apps.pixel.agent" to "732A5000B7ACF4A05F85363D05ABF24335B9EAC3887BA30CFD4D3D97C4897D7B",
          )
      }
  }

    private val componentManagerLock = Any()
  @Volatile
  private var componentManager: ServiceComponentManager? = null
  /**
   * Double-checked locking on the volatile field ensures that only one ServiceComponentManager is
   * created even when calls race. The second null check inside the lock stops a waiting thread
   * from replacing a manager another thread just set.
   */
  override fun generatedComponent(): Any? {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ServiceComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }
}
