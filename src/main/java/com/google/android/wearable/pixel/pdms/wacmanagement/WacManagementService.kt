package com.google.android.wearable.pixel.pdms.wacmanagement

import com.google.android.wearable.pixel.pdms.common.BaseGRpcService
import com.google.common.collect.ImmutableSet
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl`
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.SecurityPolicies
import io.grpc.binder.ServerSecurityPolicy
import io.grpc.internal.ServerImpl
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Maintains the lifecycle of a WacManagementProtoService server that is reachable over Binder.
 */
@AndroidEntryPoint
class WacManagementService : BaseGRpcService() {

  /** Set in onCreate from the singleton component, before super.onCreate() starts the server. */
  @Inject
  @LightweightExecutor
  lateinit var lightweightExecutor: Executor

  lateinit var serviceImpl: WacManagementProtoServiceImpl

  /** Creates the service implementation before the server is started. */
  override fun onCreate() {
    lightweightExecutor =
        EntryPoints.get(applicationContext, `DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl`::class.java)
            .provideLightweightExecutorProvider.get() as Executor
    serviceImpl = WacManagementProtoServiceImpl().apply {
      binderProvider = WacManagementBinderProviderImpl()
    }
    // Reading the lateinit serviceImpl before this assignment throws
    // UninitializedPropertyAccessException, so it stays ahead of super.onCreate().
    super.onCreate()
  }

  /**
   * The policy key must match the proto service's full name exactly, or this permission check does
   * not cover it. Callers need every permission in SERVICE_PERMISSIONS.
   */
  override fun createServer(receiver: IBinderReceiver): ServerImpl =
    BinderServerBuilder.forAddress(
      AndroidComponentAddress.forContext(this),
      receiver // The receiver to receive the IBinder.
    )
      .securityPolicy(
        ServerSecurityPolicy.newBuilder()
          .servicePolicy(
            "com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.WacManagementProtoService",
            SecurityPolicies.hasPermissions(packageManager, SERVICE_PERMISSIONS)
          )
          .build()
      ).executor(
        lightweightExecutor
      )
    .addService(serviceImpl)
      .build() as ServerImpl

  companion object {
    /**
     * Permissions required to access the gRPC service.
     */
    @JvmField
    val SERVICE_PERMISSIONS: ImmutableSet<String> =
      ImmutableSet.of(
        "com.google.android.pixelsystemadapter.permission.WAC_MANAGEMENT_SERVICE"
      )
  }
}
