/*
 * Serves an input-adapter gRPC service over the binder server that BaseGRpcService creates and
 * starts. onCreate first fills the executor and the service implementation from the Hilt-generated
 * component, then calls super.onCreate, which calls createServer. Reversing that order would make
 * createServer read unassigned lateinit fields. createServer admits a caller that either holds the
 * listed permission or passes the internalOnly check.
 */
package com.google.android.wearable.pixel.pdms.input

import android.hardware.input.InputManager

import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
import com.google.android.wearable.pixel.pdms.common.BaseGRpcService
import com.google.common.collect.ImmutableSet

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.SecurityPolicies
import io.grpc.binder.ServerSecurityPolicy
import io.grpc.internal.ServerImpl

import java.util.concurrent.Executor

/** Service that exposes the input adapter over a gRPC binder server. */
class InputAdapterService :
  BaseGRpcService(), GeneratedComponentManager<Any?> {
  /**
   * Wraps the InputManager obtained in onCreate and is the only service added to the server.
   */
  lateinit var inputAdapterGrpcService: InputAdapterGrpcServiceImpl

  lateinit var lightweightExecutor: Executor

  @Volatile private var componentManager: ServiceComponentManager? = null
  private val componentManagerLock = Any()
  /**
   * Set on the first onCreate, so the component lookup and the field assignments run at most once
   * per instance.
   */
  private var injected = false

  companion object {
    @JvmField
    val REQUIRED_PERMISSIONS: ImmutableSet<String> =
      ImmutableSet.of(
        "com.google.android.wearable.pixel.pdms.permission.ACCESS_INPUT_ADAPTER_SERVICE"
      )
  }

  override fun createServer(receiver: IBinderReceiver): ServerImpl {
    // anyOf accepts a call when at least one policy passes, so callers that internalOnly accepts
    // do not also need the permission.
    val policy =
      SecurityPolicies.anyOf(
        SecurityPolicies.hasPermissions(packageManager, REQUIRED_PERMISSIONS),
        SecurityPolicies.internalOnly(),
      )
    val builder = ServerSecurityPolicy.newBuilder()
    // The policy is keyed by the full gRPC service name, so this string has to match the name that
    // inputAdapterGrpcService registers.
    builder.servicePolicy(
      "com.google.android.wearable.pixel.pdms.input.proto.InputAdapterService",
      policy,
    )
    val svr =
      BinderServerBuilder.forAddress(AndroidComponentAddress.forContext(this), receiver)
        .securityPolicy(builder.build())
        .executor(lightweightExecutor)
        .addService(inputAdapterGrpcService)
        .build()
    return svr as ServerImpl
  }

  override fun onCreate() {
    if (!injected) {
      injected = true
      val singletonCImpl =
        (generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`)
          .singletonCImpl
      val inputManager =
        singletonCImpl.provideContextProvider.get().getSystemService("input")
          as InputManager
      inputAdapterGrpcService = InputAdapterGrpcServiceImpl().apply { this.inputManager = inputManager }
      lightweightExecutor =
        singletonCImpl.provideLightweightExecutorProvider.get() as Executor
    }
    super.onCreate()
  }

  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        // The second null check inside the lock, paired with @Volatile, keeps two racing threads
        // from each creating a ServiceComponentManager.
        if (componentManager == null) {
          componentManager = ServiceComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }
}
