/*
 * Runs a gRPC server over Android binder inside a lifecycle-aware service and hands its binder to
 * clients that bind. The first onBind lazily builds a ServerLifecycle from the injected executor
 * and the search implementation wrapped in ShortcutMetadataInterceptor, and the first get() starts
 * the server. onCreate must set the injected fields and start the implementation's listeners
 * before any bind. onDestroy stops those listeners and clears caches before the lifecycle's
 * destruction shuts the server down.
 */
package com.google.android.apps.pixel.pixelsearch

import android.content.Intent
import android.os.IBinder
import android.util.Log

import androidx.lifecycle.LifecycleService

import com.google.common.io.BaseEncoding

import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager

import io.grpc.Server
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.InboundParcelablePolicy
import io.grpc.binder.LifecycleOnDestroyHelper
import io.grpc.binder.SecurityPolicies
import io.grpc.binder.ServerSecurityPolicy
import io.grpc.binder.internal.LeakSafeOneWayBinder

import java.io.IOException
import java.util.concurrent.Executor
import java.util.function.Supplier

import javax.inject.Inject

@AndroidEntryPoint
class PixelSearchService : LifecycleService() {
  @Inject lateinit var backgroundExecutor: Executor
  @Inject lateinit var shortcutQueryServiceImpl: PixelSearchServiceImpl
  @Inject lateinit var conversationHelper: ConversationHelperImpl

  /**
   * Lazy, so the server is built on the first onBind, after onCreate has set the fields it reads,
   * and then reused for every later bind.
   */
  private val binderSupplier: ServerLifecycle by lazy {
    ServerLifecycle(
        ALLOWED_CLIENTS,
        this,
        IBinderReceiver(),
        listOf(shortcutQueryServiceImpl).map {
          ServerInterceptors.intercept(
              it.bindService(),
              ShortcutMetadataInterceptor(),
          )
        },
        backgroundExecutor,
    )
  }

  override fun onBind(intent: Intent): IBinder? {
    return binderSupplier.get()
  }

  override fun onCreate() {
    // No generated Hilt base class sets the injected fields, so they are set here, before any
    // bind reads them; the listeners start once the lifecycle is created.
    val singletonComponent =
      (ServiceComponentManager(this).generatedComponent()
          as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`)
        .singletonCImpl
    backgroundExecutor = singletonComponent.provideBackgroundExecutorProvider.get() as Executor
    shortcutQueryServiceImpl = PixelSearchServiceImpl()
    super.onCreate()
    shortcutQueryServiceImpl.startService(this)
    // Taken from the implementation, so onDestroy evicts the same cache object the implementation
    // uses.
    conversationHelper = shortcutQueryServiceImpl.conversationHelper
  }

  override fun onDestroy() {
    with(shortcutQueryServiceImpl) {
      // The isListening check skips the cleanup when the listeners are not running and clears the
      // flag first, so a second pass does nothing.
      if (isListening) {
        isListening = false
        Log.d("PsaPixelSearchService", "Cleaning up PixelSearchServiceImpl listeners")
        launcherApps?.unregisterCallback(launcherAppsCallback)
        serviceJob.cancel()
        shortcutCache.clear()
        _workProfile.value = null
      }
    }
    // Evicting under the cache's own lock keeps code that synchronizes on the same object from
    // seeing a half-cleared cache.
    synchronized(conversationHelper.cache) {
      conversationHelper.cache.evictAll()
    }
    // Called last, because the lifecycle's destroy event is what triggers the server shutdown
    // registered in ServerLifecycle.
    super.onDestroy()
  }

  override fun onUnbind(intent: Intent): Boolean {
    return super.onUnbind(intent)
  }

  /**
   * Builds the server once in init but starts it only on the first get().
   */
  private class ServerLifecycle(
      allowedClients: Map<String, List<String>>,
      context: LifecycleService,
      private val receiver: IBinderReceiver,
      services: List<ServerServiceDefinition>,
      backgroundExecutor: Executor,
  ) : Supplier<LeakSafeOneWayBinder> {
    private lateinit var server: Server
    private var started = false

    init {
      // One policy per package and hash pair, combined with anyOf. For example, one package with
      // two hashes gives two policies, and a caller whose signature matches either is admitted.
      // Each hash is decoded from uppercase hex into bytes.
      val securityPolicyBuilder = ServerSecurityPolicy.newBuilder()
      // Any signing hash of any allowed client package may call the service.
      val signaturePolicies =
          allowedClients.flatMap { packageSigningHashes ->
            packageSigningHashes.value.map { signingHash ->
              SecurityPolicies.hasSignatureSha256Hash(
                  context.packageManager,
                  packageSigningHashes.key,
                  BaseEncoding.base16().decode(signingHash),
              )
            }
          }
      securityPolicyBuilder.servicePolicy(
          "com.google.android.apps.pixel.pixelsearch.PixelSearchService",
          SecurityPolicies.anyOf(*signaturePolicies.toTypedArray()),
      )
      val securityPolicy = securityPolicyBuilder.build()
      val inboundParcelablePolicy = InboundParcelablePolicy(true)
      val builderForAddress =
          BinderServerBuilder.forAddress(AndroidComponentAddress.forContext(context), receiver)
      builderForAddress.securityPolicy(securityPolicy)
      builderForAddress.inboundParcelablePolicy(inboundParcelablePolicy)
      builderForAddress.executor(backgroundExecutor)
      for (service in services) {
        builderForAddress.addService(service)
      }
      server = builderForAddress.build()
      // Shuts the server down when the service lifecycle reaches its destroyed state.
      LifecycleOnDestroyHelper.shutdownUponDestruction(context.lifecycle, server)
    }

    /**
     * Synchronized so that concurrent binds start the server at most once.
     */
    @Synchronized
    override fun get(): LeakSafeOneWayBinder {
      if (!started) {
        try {
          // The flag is set before start(), so a start that throws IOException is logged and not
          // retried. The receiver's value is still returned.
          started = true
          server.start()
        } catch (e: IOException) {
          Log.e("PixelSearchService", "Unable to start server $server", e)
        }
      }
      return receiver.value
    }
  }

  companion object {
    /**
     * Maps each client package name to its accepted SHA-256 signing hashes, written in uppercase
     * hex.
     */
    private val ALLOWED_CLIENTS =
        mapOf(
            "com.google.android.apps.pixel.launcherconnector" to
                listOf(
                    "24D0081A43A426C82609313BCEB73B6062048F01396837FD4629C358657F9F86",
                    "CAC0F9909B39BF5F03557E21576102D5A1D6197711D8C0F3DE4EAB2DAECA86FE",
                )
        )
  }
}
