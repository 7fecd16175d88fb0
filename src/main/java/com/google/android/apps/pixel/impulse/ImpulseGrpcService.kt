/*
 * Hosts a binder-based gRPC server for the PSS configuration service and gives its binder to
 * clients that bind to this Android service. On creation, injectDependencies takes an executor,
 * context and binder manager from the Hilt singleton component and builds an
 * ImpulseGrpcServerBuilder. onCreate then turns that builder's package-to-hash allow list into
 * signature-based security policies, starts the server and caches the binder it produced. onBind
 * hands out that cached binder only when this service's user is the foreground user, and onDestroy
 * shuts the server down.
 */
package com.google.android.apps.pixel.impulse

import android.app.ActivityManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.UserHandle
import android.util.Log
import com.google.android.apps.pixel.impulse.grpc.ImpulseGrpcServerBuilder
import com.google.android.apps.pixel.impulse.grpc.ImpulsePssConfigGrpcServiceImpl
import com.google.android.apps.pixel.impulse.grpc.SecurityPolicyManager
import com.google.android.apps.pixel.impulse.grpc.hilt.PssConfigGrpcServicePolicy
import com.google.android.apps.pixel.impulse.grpc.hilt.ServiceBinderProvider
import com.google.android.apps.pixel.impulse.grpc.hilt.UserHelperProvider
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl` as ServiceCImpl
import com.google.android.pixelsystemservice.common.ServiceBinderManager
import com.google.android.pixelsystemservice.common.Utils
import com.google.common.collect.ImmutableMap
import com.google.common.io.BaseEncoding
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.SecurityPolicies
import io.grpc.binder.SecurityPolicy
import io.grpc.binder.ServerSecurityPolicy
import io.grpc.binder.internal.LeakSafeOneWayBinder
import io.grpc.internal.ServerImpl
import java.util.concurrent.Executor

/**
 * The gRPC service hosting the PSS configuration gRPC services. A binder is only returned when
 * this service runs in the current user.
 */
class ImpulseGrpcService : Service(), GeneratedComponentManager<Any> {
  /**
   * Assigned only in injectDependencies, so reading it before that call throws
   * UninitializedPropertyAccessException.
   */
  lateinit var impulseGrpcServerBuilder: ImpulseGrpcServerBuilder
  lateinit var userHelper: UserHelperProvider
  /**
   * Stays null until the server has started in onCreate, which is why onDestroy uses a safe call
   * on it.
   */
  var server: ServerImpl? = null
  /**
   * Read from the binder receiver at the end of onCreate and returned by onBind; it stays null if
   * onCreate did not reach that step.
   */
  var localBinder: LeakSafeOneWayBinder? = null

  /**
   * Guards injectDependencies so the component is queried and the builder created at most once.
   */
  var injected = false

  @Volatile var componentManager: ServiceComponentManager? = null
  val componentManagerLock = Any()

  /** Lazily creates the Hilt component manager of this service. */
  override fun generatedComponent(): Any {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads that both passed the first check from each
    // creating a manager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ServiceComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  override fun onBind(intent: Intent): IBinder? {
    if (Utils.DEBUG) Log.d(TAG, "#onBind")
    // Compares this process's user id with the foreground user. A service running as user 10 while
    // user 0 is in the foreground returns null, so the client gets no binder.
    if (UserHandle.myUserId() == ActivityManager.getCurrentUser()) {
      if (localBinder == null) Log.e(TAG, "binder is null")
      return localBinder
    } else {
      Log.w(TAG, "#onBind: PSA is not in the current user, return empty binder.")
      return null
    }
  }

  override fun onCreate() {
    if (Utils.DEBUG) Log.d(TAG, "#onCreate")
    // Must come first, because the loop below reads impulseGrpcServerBuilder, which only
    // injectDependencies assigns.
    injectDependencies()

    Log.d(TAG, "Create gRPC server.")
    val securityPoliciesMapBuilder = mutableMapOf<String, SecurityPolicy>()
    for (pssConfigGrpcServicePolicy in impulseGrpcServerBuilder.servicePolicies) {
      val securityPolicyManager = pssConfigGrpcServicePolicy.securityPolicyManager
      val pssConfigGrpcFingerprints = pssConfigGrpcServicePolicy.pssConfigGrpcFingerprints
      // Each allow-list entry becomes one policy. It admits a caller from that package whose
      // signing certificate's SHA-256 hash equals the hex string decoded to bytes. The decode
      // throws on input that is not valid hex.
      val securityPolicies =
        pssConfigGrpcFingerprints
          .map { (pkg, cert) ->
            SecurityPolicies.hasSignatureSha256Hash(
              securityPolicyManager.context.packageManager,
              pkg,
              BaseEncoding.base16().decode(cert),
            )
          }
          .toTypedArray()
      // anyOf lets a caller through when any one package policy matches. The map keys that
      // combined policy by the gRPC service name it guards.
      securityPoliciesMapBuilder["com.google.android.pixelsystemservice.PssConfigurationService"] =
        SecurityPolicies.anyOf(*securityPolicies)
    }

    val securityPolicy = ServerSecurityPolicy(ImmutableMap.copyOf(securityPoliciesMapBuilder))
    val binderServerBuilder =
      BinderServerBuilder.forAddress(
        AndroidComponentAddress.forContext(impulseGrpcServerBuilder.context),
        impulseGrpcServerBuilder.binderReceiver,
      )
    // Applies the per-service policies to incoming calls, and the executor runs call handlers on
    // the background executor.
    binderServerBuilder.setSecurityPolicy(securityPolicy)
    binderServerBuilder.executor(impulseGrpcServerBuilder.backgroundExecutor)
    for (bindableService in impulseGrpcServerBuilder.serviceImpls) {
      binderServerBuilder.addService(bindableService)
    }
    val grpcServer = binderServerBuilder.build()
    grpcServer.start()
    server = grpcServer as ServerImpl

    // Read only after the server is built and started, since this receiver was passed to
    // BinderServerBuilder to hold the server's binder.
    localBinder = impulseGrpcServerBuilder.binderReceiver.value
  }

  fun injectDependencies() {
    if (!injected) {
      injected = true
      val componentManager = this.generatedComponent() as ServiceCImpl
      val singletonCImpl = componentManager.singletonCImpl
      val backgroundExecutor = singletonCImpl.provideBackgroundExecutorProvider3.get() as Executor
      val applicationContext =
        singletonCImpl.provideContextProvider.get()
      val securityPolicyManager = SecurityPolicyManager()
      securityPolicyManager.context = applicationContext
      val allowList = mapOf(
        "com.google.android.apps.turbo" to
          "C91E8C545FF5F8BA6371BD88BA19FC26841D9BA5F4AEA47B8F381DF2B4D1EA41",
      )
      val devAllowList = mapOf(
        "com.google.android.apps.pixel.impulse.testing.examplev2" to
          "103938EE4537E59E8EE792F654504FB8346FC6B346D0BBC4415FC339FCFC8EC1",
        "com.google.android.apps.turbo" to
          "AD8492CD5A8899A35A9147F9E5D3B005AB8FDCEF93B48C3B59DF8C2296364784",
      )
      // Debug builds use the development allow list and other builds the release list; either way
      // the set holds exactly one policy.
      val pssConfigGrpcServicePolicies =
        setOf(
          PssConfigGrpcServicePolicy(
            securityPolicyManager,
            if (Utils.DEBUG) {
              devAllowList
            } else {
              allowList
            },
          ),
        )

      val serviceBinderManager =
        singletonCImpl.serviceBinderManagerProvider.get() as ServiceBinderManager

      val pssConfigGrpcService =
        ImpulsePssConfigGrpcServiceImpl(
          ServiceBinderProvider(serviceBinderManager),
          UserHelperProvider(),
        )
      val impulseGrpcServiceImpls = setOf(pssConfigGrpcService)
      val context = singletonCImpl.provideContextProvider.get()

      val serviceBinderManager2 =
        singletonCImpl.serviceBinderManagerProvider.get() as ServiceBinderManager
      userHelper = UserHelperProvider()
      // The IBinderReceiver created here is the same one onCreate passes to BinderServerBuilder
      // and later reads the binder from.
      impulseGrpcServerBuilder = ImpulseGrpcServerBuilder(
        backgroundExecutor,
        pssConfigGrpcServicePolicies,
        impulseGrpcServiceImpls,
        context,
        IBinderReceiver(),
      )
    }
    super.onCreate()
  }

  override fun onDestroy() {
    if (Utils.DEBUG) Log.d(TAG, "#onDestroy")
    // The safe call skips shutdown when onCreate ended before the server was assigned.
    server?.shutdown()
    super.onDestroy()
  }

  override fun onUnbind(intent: Intent): Boolean {
    if (Utils.DEBUG) Log.d(TAG, "#onUnbind")
    return super.onUnbind(intent)
  }

  companion object {
    val TAG = "ImpulseGrpcService"
  }
}
