/*
 * Serves a telephony-adapter gRPC service over the binder server that BaseGRpcService creates and
 * starts. onCreate takes the application Context and an executor from the Hilt-generated
 * component, builds the service implementation, and only then calls super.onCreate. That call
 * reaches createServer, which reads both lateinit fields. Access is granted per service name to
 * callers that hold the listed permission or pass internalOnly.
 */
package com.google.android.wearable.pixel.pdms.telephony

import android.content.Context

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

/** Service that exposes the telephony adapter over a gRPC binder server. */
class TelephonyAdapterService :
  BaseGRpcService(), GeneratedComponentManager<Any?> {
  /**
   * Built in onCreate around the application Context and registered as the server's only service.
   */
  lateinit var telephonyAdapterGrpcService: TelephonyAdapterGrpcServiceImpl

  lateinit var lightweightExecutor: Executor

  @Volatile private var componentManager: ServiceComponentManager? = null
  private val componentManagerLock = Any()
  /**
   * Ensures the component lookup and the field assignments happen only on the first onCreate for
   * this instance.
   */
  private var injected = false

  companion object {
    @JvmField
    val REQUIRED_PERMISSIONS: ImmutableSet<String> =
      ImmutableSet.of(
        "com.google.android.wearable.pixel.pdms.permission.ACCESS_TELEPHONY_ADAPTER_SERVICE"
      )
  }

  override fun createServer(receiver: IBinderReceiver): ServerImpl {
    // A call is allowed if either policy passes, so holding the permission alone or passing
    // internalOnly alone is enough.
    val policy =
      SecurityPolicies.anyOf(
        SecurityPolicies.hasPermissions(packageManager, REQUIRED_PERMISSIONS),
        SecurityPolicies.internalOnly(),
      )
    val builder = ServerSecurityPolicy.newBuilder()
    // The policy applies only to calls whose service name equals this string, which has to match
    // the name telephonyAdapterGrpcService exposes.
    builder.servicePolicy(
      "com.google.android.wearable.pixel.pdms.telephony.proto.TelephonyAdapterService",
      policy,
    )
    val svr =
      BinderServerBuilder.forAddress(AndroidComponentAddress.forContext(this), receiver)
        .securityPolicy(builder.build())
        .executor(lightweightExecutor)
        .addService(telephonyAdapterGrpcService)
        .build()
    return svr as ServerImpl
  }

  override fun onCreate() {
    if (!injected) {
      injected = true
      val singletonCImpl =
        (generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`)
          .singletonCImpl
      // Assigned before super.onCreate, because createServer passes it to the builder as the
      // executor.
      lightweightExecutor =
        singletonCImpl.provideLightweightExecutorProvider.get() as Executor
      val applicationContext: Context = singletonCImpl.provideContextProvider.get()
      telephonyAdapterGrpcService =
        TelephonyAdapterGrpcServiceImpl(context = applicationContext)
    }
    super.onCreate()
  }

  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          // Created lazily under the lock, with the @Volatile field and double check ensuring that
          // only one ServiceComponentManager is kept.
          componentManager = ServiceComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }
}
