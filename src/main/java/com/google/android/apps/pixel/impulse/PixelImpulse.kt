/*
 * Runs a restartable service that builds one shared ServerContainer, gives it callbacks for
 * clearing package data, and publishes binders in a service binder map. start can first wait out a
 * delay after a crash on the background dispatcher, then calls startInternal and logs how long the
 * wait took. startInternal creates the container held in the companion object under the companion
 * lock, and onDestroy tears it down under the same lock. onDestroy undoes the binder registrations
 * made in startInternal. onSwitchUser drops all client connections and notifies clients again for
 * the new user, and PackageDataObserver relaunches a package once its data has been cleared.
 */
package com.google.android.apps.pixel.impulse

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.IPackageDataObserver
import android.os.SystemClock
import android.os.UserHandle
import android.util.Log

import com.google.android.apps.pixel.impulse.business.ApiName
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseUsageLog
import com.google.android.apps.pixel.impulse.business.ServerContainer
import com.google.android.apps.pixel.impulse.business.Tag
import com.google.android.apps.pixel.impulse.business.grpc.ImpulseGrpcContainer
import com.google.android.apps.pixel.impulse.component.ImpulseComponentEntryPoint
import com.google.android.apps.pixel.impulse.gerrit.local.`LocalModule$provideServiceBinderMapProxy$1`
import com.google.android.apps.pixel.impulse.gerrit.local.UserHandleProxy
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForGrpcStub
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForPsaStub
import com.google.android.apps.pixel.impulse.utils.DelayRestartHelper
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder`
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService
import com.google.android.pixelsystemservice.common.Utils

import dagger.hilt.EntryPoints

import java.util.Optional

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every dependency is injected. The provider lets newInstance obtain instances, and each Optional
 * switches a feature on only when it is bound.
 */
class PixelImpulse @Inject constructor(
    private val context: Context,
    override val env: ManagedExecutionEnvironment,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val provider: Provider<PixelImpulse>,
    private val serverContainerProvider: Provider<ServerContainer>,
    private val optionalImpulseGrpcContainer: Optional<ImpulseGrpcContainer>,
    private val optionalPhenotypeManagerForPsaStub: Optional<PhenotypeManagerForPsaStub>,
    private val optionalDelayRestartHelper: Optional<DelayRestartHelper>,
    private val serviceBinderMap: `LocalModule$provideServiceBinderMapProxy$1`,
    private val phenotypeManagerForGrpcStub: PhenotypeManagerForGrpcStub,
    private val activityManagerProxy: UserHandleProxy,
    private val restartableServiceComponentBuilder:
        `DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder`,
    private val optionalCoroutineScopeLogger: Optional<ImpulseLoggerBase>,
    ) : RestartableService {

  /**
   * The container is built only while the companion field is null, so repeated starts and new
   * instances reuse it. The request-configuration block below runs on every call, outside the
   * lock.
   */
  private fun startInternal() {
    synchronized(lock) {
      // The container is only created once.
      if (container == null) {
        // The scope is set on the builder before build(), so the component it builds gets this
        // environment's scope.
        restartableServiceComponentBuilder.managedExecutionEnvironmentScope = env.scope
        val restartableServiceComponent =
            EntryPoints.get(
                restartableServiceComponentBuilder.build(), ImpulseComponentEntryPoint::class.java)
        val serverContainer = restartableServiceComponent.serverContainer
        Log.d(TAG, "Get ServerContainer from custom component: $serverContainer")

        serverContainer.apply {
          context.apply {
            // Package broadcasts carry a package URI as their data. Without the "package" data
            // scheme below, the filter would match none of these actions.
            registerReceiver(
                onUidRemoveReceiver,
                IntentFilter().apply {
                  addAction(Intent.ACTION_PACKAGE_REPLACED)
                  addAction(Intent.ACTION_PACKAGE_REMOVED)
                  addAction(Intent.ACTION_PACKAGE_REMOVED_INTERNAL)
                  addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
                  addAction(Intent.ACTION_PACKAGE_CHANGED)
                  addAction(Intent.ACTION_PACKAGE_DATA_CLEARED)
                  addDataScheme("package")
                })
          }

          // The first lambda argument is ignored. The uid selects the user, for example uid
          // 1010123 gives user 10, and data is cleared through that user's ActivityManager with no
          // observer. The !! throws if the service lookup returns null.
          clearApplicationUserData = { _, packageName, uid ->
            val userHandle = UserHandle.getUserHandleForUid(uid)
            this@PixelImpulse.context.createContextAsUser(userHandle, 0)
                .getSystemService(ActivityManager::class.java)!!
                .clearApplicationUserData(packageName, null)
          }
          // Works like clearApplicationUserData, but it passes a PackageDataObserver so the app is
          // launched again restartDelay milliseconds after the clear succeeds.
          clearApplicationUserDataAndRestartApplication = { _, packageName, restartDelay, uid ->
            val userHandle = UserHandle.getUserHandleForUid(uid)
            val activityManager =
                this@PixelImpulse.context.createContextAsUser(userHandle, 0).getSystemService(ActivityManager::class.java)!!

            activityManager.clearApplicationUserData(
                packageName, PackageDataObserver(this@PixelImpulse.context, restartDelay, backgroundDispatcher, env, UserHandle.getUserHandleForUid(uid)))
          }
        }
        // The field is assigned only after both callbacks are set, so later readers of container
        // see it fully configured.
        container = serverContainer

        Log.d("ServerContainer", "registerServerForAdapter")
        // onDestroy unregisters this same name as long as container is still set.
        serverContainer.serviceBinderMap.register(
            "IPixelImpulseServerForAdapter", serverContainer.createBinderForAdapter())
        Log.d("ServerContainer", "Registered server with service binder manager")
        serviceBinderMap.register("IPhenotypeManagerForGrpc", phenotypeManagerForGrpcStub)

        // Null is passed here, while onSwitchUser passes the new user id.
        container?.notifyClientsOnServerStart(null)
      }
    }

    optionalImpulseGrpcContainer.ifPresent { impulseGrpcContainer ->
      env.scope.launch(backgroundDispatcher) {
        // The broadcast goes to the user in the foreground when the coroutine runs.
        val userHandle = UserHandle.of(ActivityManager.getCurrentUser())
        val intent = Intent().apply {
          action = "com.google.android.pixelsystemservice.intent.action.REQUEST_CONFIGURATION"
          setPackage("com.google.android.apps.turbo")
        }
        // Only receivers in the named package that hold the given permission receive this
        // broadcast.
        impulseGrpcContainer.context.sendBroadcastAsUser(
            intent, userHandle, "com.google.android.pixelsystemservice.permission.REQUEST_CONFIGURATION")

        // The PSA stub is registered only when the gRPC container is present. onDestroy checks the
        // same two Optionals before it unregisters the stub.
        optionalPhenotypeManagerForPsaStub.ifPresent { stub ->
          serviceBinderMap.register("PhenotypeManagerForPsa", stub)
        }
      }
    }
  }

  override fun start() {
    if (Utils.DEBUG) Log.d(TAG, "#start")

    optionalDelayRestartHelper.ifPresentOrElse(
        { delayRestartHelper ->
          env.scope.launch(backgroundDispatcher) {
            // The elapsed time around delayAfterCrash is logged as the wait. For example, readings
            // of 1000 and 4000 log 3000 ms.
            val start = SystemClock.elapsedRealtime()
            delayRestartHelper.delayAfterCrash()
            val end = SystemClock.elapsedRealtime()
            delayRestartHelper.storeCurrentStartTime()
            startInternal()
            val impulseUsageLog =
                ImpulseUsageLog(
                    android.os.Process.myUid(),
                    android.os.Process.myUid(),
                    ApiName.INTERNAL_WAIT,
                    Tag.TAG_RESTART_DELAY,
                    /* requestedClientId= */ 0,
                    /* requestedExpId= */ 0,
                    end - start,
                    /* success= */ true)
            optionalCoroutineScopeLogger.ifPresent { impulseLogger ->
              impulseLogger.log(impulseUsageLog)
            }
          }
        },
        {
          // With no delay helper, startup runs at once on the thread that called start.
          startInternal()
        })
  }

  override fun newInstance() = provider.get()

  companion object {
    private const val TAG = "PixelImpulse"
    // The field lives in the companion object, so every instance shares it. @JvmField exposes it
    // as a static field.
    @JvmField var container: ServerContainer? = null
    // Guards the creation of container in startInternal and its teardown in onDestroy.
    @JvmField val lock = Any()
  }

  override fun onDestroy() {
    // This read is outside the lock. If container is already null, the adapter binder is not
    // unregistered.
    container?.apply {
      Log.d("ServerContainer", "unregisterServerForAdapter")
      serviceBinderMap.unregister("IPixelImpulseServerForAdapter")
      Log.d("ServerContainer", "Unregistered server with service binder manager")
    }

    serviceBinderMap.unregister("IPhenotypeManagerForGrpc")

    optionalImpulseGrpcContainer.ifPresent {
      optionalPhenotypeManagerForPsaStub.ifPresent {
        serviceBinderMap.unregister("PhenotypeManagerForPsa")
      }
    }
    // Clearing the field under the lock lets the next startInternal build a fresh container.
    synchronized(lock) {
      container?.onDestroy()
      container = null
    }
  }

  override fun onSwitchUser(userId: Int) {
    Log.d(TAG, "#onSwitchUser")

    container?.apply {
      Log.d("ServerContainer", "unregisterAllUidsUnsafe")
      // Each connected uid is removed through unregisterUnsafe before clients are notified for the
      // new user.
      for (uid in server.toClientConnections.keys) {
        server.unregisterUnsafe(uid)
      }
    }

    container?.notifyClientsOnServerStart(userId)

    optionalImpulseGrpcContainer.ifPresent { impulseGrpcContainer ->
      val intent = Intent().apply {
        action = "com.google.android.pixelsystemservice.intent.action.REQUEST_CONFIGURATION"
        setPackage("com.google.android.apps.turbo")
      }
      // Sends the same request as startInternal, but synchronously on the calling thread and to
      // the user being switched to.
      impulseGrpcContainer.context.sendBroadcastAsUser(
          intent, UserHandle.of(userId), "com.google.android.pixelsystemservice.permission.REQUEST_CONFIGURATION")
    }
  }

  /**
   * Binder callback passed to clearApplicationUserData. It relaunches the package for userHandle
   * after its data is removed.
   */
  class PackageDataObserver(
      private val context: Context,
      val restartDelay: Long,
      private val backgroundDispatcher: CoroutineDispatcher,
      private val env: ManagedExecutionEnvironment,
      private val userHandle: UserHandle?) : IPackageDataObserver.Stub() {
    override fun onRemoveCompleted(packageName: String?, succeeded: Boolean) {
      // A failed clear or a missing package name ends the callback without a relaunch.
      if (packageName == null || !succeeded) return
      Log.d(TAG, "onRemoveCompleted: start $packageName")
      // This is null when the package has no launchable activity, and then nothing is started.
      val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
      if (launchIntent == null) {
        Log.e(TAG, "Cannot find launch intent of $packageName")
        return
      }

      // A zero delay launches directly on the callback thread. Any other value waits in a
      // coroutine, for example 2000 means two seconds.
      if (restartDelay == 0L) {
        startActivity(launchIntent, packageName)
        return
      }

      env.scope.launch(backgroundDispatcher) {
        delay(restartDelay)
        startActivity(launchIntent, packageName)
      }
    }

    fun startActivity(intent: Intent, packageName: String?) {
      try {
        // If userHandle is null, the launch is skipped with an error log.
        if (userHandle == null) {
          Log.e(TAG, "User handle is null")
          return
        }
        context.startActivityAsUser(intent, userHandle)
      } catch (e: RuntimeException) {
        Log.e(TAG, "Failed to start $packageName", e)
      }
    }
  }
}
