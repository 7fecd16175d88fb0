/*
 * Wires every source of the server to shared executors, scopes and a client-notify callback, then
 * exposes two binder stubs that both route into clearUserData, registerPixelStateListeners and
 * unregisterAllPixelStateListeners. Each of these calls, and each logBindDuration call, is
 * recorded through impulseLogger with the caller uid and this process's uid. The adapter stub
 * receives the caller uid as an argument, while the direct stub reads it from
 * Binder.getCallingUid. Reads of the access manager's maps are made while synchronized on the
 * access manager. A nested receiver drops listeners for a cached uid whose recorded package it no
 * longer owns, and onDestroy unregisters that receiver before destroying the server.
 */
package com.google.android.apps.pixel.impulse.business

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Process
import android.os.SystemClock
import android.util.Log
import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer
import com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter
import com.google.android.apps.pixel.impulse.gerrit.local.`LocalModule$provideServiceBinderMapProxy$1`
import com.google.android.apps.pixel.impulse.proto.PixelStateListenersPerClient
import com.google.android.apps.pixel.impulse.shared.Action
import com.google.android.apps.pixel.impulse.shared.ImpulseAccessManagerImpl
import java.util.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Container of instances that are referenced by the 2 server binders and the
 * [OnUidRemoveBroadcastReceiver].
 */
class ServerContainer(
    private val context: Context,
    val server: ImpulseServer,
    private val accessManager: ImpulseAccessManagerImpl,
    ioDispatcher: CoroutineDispatcher,
    val impulseLogger: ImpulseLoggerBase,
    val serviceBinderMap: `LocalModule$provideServiceBinderMapProxy$1`,
    optionalBackgroundCoroutineScopeProvider: Optional<CoroutineScope>,
) {
  /**
   * Uses the injected background scope when present, otherwise builds one on ioDispatcher; here
   * only notifyClientsOnServerStart launches on it.
   */
  private val nonBusinessScope =
    optionalBackgroundCoroutineScopeProvider.orElseGet { CoroutineScope(ioDispatcher) }
  /**
   * Created unregistered; onDestroy tolerates it never having been registered.
   */
  val onUidRemoveReceiver = OnUidRemoveBroadcastReceiver(this)
  private val activityManager by lazy {
    context.getSystemService(ActivityManager::class.java)
  }
  val serverUid by lazy { Process.myUid() }
  /**
   * Reference to Binder.getCallingUid, read by the direct stub's logBindDuration; it yields the
   * IPC caller's uid only while a binder transaction is being handled.
   */
  private val getCallingUid = Binder::getCallingUid

  /**
   * Both hooks start null; while unset, the invoke in clearUserData yields null, which counts as
   * failure and returns false.
   */
  internal var clearApplicationUserData:
    ((ActivityManager, String, Int) -> Boolean)? =
    null
  internal var clearApplicationUserDataAndRestartApplication:
    ((ActivityManager, String, Long, Int) -> Boolean)? =
    null

  /**
   * Every source gets the same sources list, executor and scopes, plus a callback that sends its
   * states through server.notifyClients.
   */
  init {
    Log.d("ServerContainer", "ServerContainer init")
    for (source in server.sources) {
      source.sources = server.sources
      source.backgroundExecutor = server.backgroundExecutor
      source.businessScope = server.businessScope
      source.nonBusinessScope = server.nonBusinessScope
      source.notifyClients = { states -> server.notifyClients(states) }
    }
  }

  /**
   * Returns true only when packageName is non-null, the uid passes assertCallerIsAllowed, its
   * recorded package holds CLEAR_APPLICATION_USER_DATA, an ActivityManager exists and the chosen
   * hook returns true; restartApplication selects the hook that also takes requestId. A caller
   * whose package lacks the action gets a SecurityException rather than false.
   */
  fun clearUserData(
    packageName: String?,
    restartApplication: Boolean,
    requestId: Long,
    uid: Int,
  ): Boolean {
    Log.d("ServerContainer", "clearUserData from $uid")
    return impulseLogger.log(
      callerUid = uid,
      calleeUid = serverUid,
      apiName = ApiName.API_CLEAR_APP_DATA,
      requestSize = packageName?.length ?: 0,
    ) {
      if (packageName != null) {
        accessManager.assertCallerIsAllowed(context, uid)
        val action = Action.CLEAR_APPLICATION_USER_DATA
        // The lock keeps packageNames and authorizedActions consistent while they are read; a uid
        // with no recorded package is rejected.
        synchronized(accessManager) {
          val callerPackage = accessManager.packageNames[uid]
          val authorized =
            callerPackage != null &&
              accessManager.authorizedActions[callerPackage]?.contains(action) == true
          if (!authorized) {
            throw SecurityException("Caller $uid is not allowed to do $action.")
          }
        }
        // A null ActivityManager and an unset hook both end in false.
        val success =
          activityManager?.let { am ->
            val res =
              if (restartApplication)
                clearApplicationUserDataAndRestartApplication?.invoke(
                  am,
                  packageName,
                  requestId,
                  uid,
                )
              else clearApplicationUserData?.invoke(am, packageName, uid)
            if (res != true) {
              Log.e("ServerContainer", "uid $uid failed to clearUserData for $packageName.")
              false
            } else {
              Log.d("ServerContainer", "uid $uid cleared user data for $packageName.")
              true
            }
          } ?: false
        success
      } else {
        false
      }
    }
  }

  /**
   * Every uid here arrives as an argument from the adapter, so that value, not the binder caller,
   * drives access checks and logs.
   */
  fun createBinderForAdapter(): IPixelImpulseServerForAdapter.Stub =
    object : IPixelImpulseServerForAdapter.Stub() {
      override fun clearUserData(
        packageName: String?,
        restartApplication: Boolean,
        requestId: Long,
        uid: Int,
      ): Boolean {
        return this@ServerContainer.clearUserData(packageName, restartApplication, requestId, uid)
      }

      override fun logBindDuration(
        bindTime: Long,
        elapsedRealtime: Long,
        clientUid: Int,
      ) {
        Log.d("ServerContainer", "logBindDuration from $clientUid")
        // Duration is the gap between the client's elapsedRealtime at bind and receipt here; bind
        // at 5000 ms and receipt at 5120 ms logs 120. elapsedRealtime counts from device boot, so
        // readings from both processes share one clock.
        val receiveTime = SystemClock.elapsedRealtime()
        val callerUid = clientUid
        val targetUid = this@ServerContainer.serverUid
        impulseLogger.log(
          ImpulseUsageLog(
            caller_uid = callerUid,
            callee_uid = targetUid,
            api_name = ApiName.API_SERVICE_BIND,
            usage_start_epoch_millis = bindTime,
            usage_start_uptime_millis = elapsedRealtime,
            usage_duration_millis = receiveTime - elapsedRealtime,
            success = true,
          )
        )
      }

      // Null data skips parsing and registration; the call is still logged with request size 0.
      override fun registerPixelStateListeners(
        uid: Int,
        data: ByteArray?,
      ) {
        this@ServerContainer.registerPixelStateListeners(
          data?.let { PixelStateListenersPerClient.parseFrom(it) },
          uid,
        )
      }

      override fun unregisterAllPixelStateListeners(uid: Int) {
        this@ServerContainer.unregisterAllPixelStateListeners(uid)
      }
    }

  /**
   * Every uid here comes from Binder.getCallingUid, read inside the transaction.
   */
  fun createBinder(): IPixelImpulseServer.Stub =
    object : IPixelImpulseServer.Stub() {
      override fun clearUserData(
        requestId: Long,
        packageName: String?,
        restartApplication: Boolean,
      ): Boolean {
        return this@ServerContainer.clearUserData(
          packageName,
          restartApplication,
          requestId,
          Binder.getCallingUid(),
        )
      }

      override fun logBindDuration(
        bindTime: Long,
        elapsedRealtime: Long,
      ) {
        val clientUid = this@ServerContainer.getCallingUid()
        Log.d("ServerContainer", "logBindDuration from $clientUid")
        val receiveTime = SystemClock.elapsedRealtime()
        val callerUid = clientUid
        val targetUid = this@ServerContainer.serverUid
        impulseLogger.log(
          ImpulseUsageLog(
            caller_uid = callerUid,
            callee_uid = targetUid,
            api_name = ApiName.API_SERVICE_BIND,
            usage_start_epoch_millis = bindTime,
            usage_start_uptime_millis = elapsedRealtime,
            usage_duration_millis = receiveTime - elapsedRealtime,
            success = true,
          )
        )
      }

      override fun registerPixelStateListeners(data: ByteArray?) {
        this@ServerContainer.registerPixelStateListeners(
          data?.let { PixelStateListenersPerClient.parseFrom(it) },
          Binder.getCallingUid(),
        )
      }

      override fun unregisterAllPixelStateListeners() {
        this@ServerContainer.unregisterAllPixelStateListeners(Binder.getCallingUid())
      }
    }

  /**
   * Returns at once; server.notifyClientsOnServerStart runs later as a coroutine on
   * nonBusinessScope.
   */
  fun notifyClientsOnServerStart(userId: Int?) {
    nonBusinessScope.launch {
      server.notifyClientsOnServerStart(userId)
    }
  }

  /**
   * unregisterReceiver throws IllegalArgumentException for a receiver never registered; catching
   * it lets server.onDestroy still run.
   */
  fun onDestroy() {
    try {
      context.unregisterReceiver(onUidRemoveReceiver)
    } catch (e: IllegalArgumentException) {
      Log.d("ServerContainer", "onUidRemoveReceiver have't been registered.")
    }
    server.onDestroy()
  }

  /**
   * Logged for every call, but server.register runs only for non-null data; request size is the
   * serialized proto size, 0 for null.
   */
  fun registerPixelStateListeners(data: PixelStateListenersPerClient?, uid: Int) {
    Log.d("ServerContainer", "registerPixelStateListeners from $uid")
    impulseLogger.log(
      callerUid = uid,
      calleeUid = serverUid,
      apiName = ApiName.API_REGISTER,
      requestSize = data?.getSerializedSize() ?: 0,
    ) {
      data?.let { this@ServerContainer.server.register(uid, it) }
    }
  }

  fun unregisterAllPixelStateListeners(uid: Int) {
    Log.d("ServerContainer", "unregisterPixelStateListeners from $uid")
    impulseLogger.log(
      callerUid = uid,
      calleeUid = serverUid,
      apiName = ApiName.API_UNREGISTER,
    ) {
      val server = this@ServerContainer.server
      // An exception from assertCallerIsAllowed propagates out of the logged block, so
      // unregisterUnsafe is skipped for that uid.
      server.accessManager.assertCallerIsAllowed(server.context, uid)
      server.unregisterUnsafe(uid)
    }
  }

  class OnUidRemoveBroadcastReceiver(
    private val container: ServerContainer,
  ) : BroadcastReceiver() {
    override fun onReceive(
      context: Context?,
      intent: Intent?,
    ) {
      // Null context or intent means there is nothing to check.
      if (context == null || intent == null) return
      // A missing extra gives -1, which never reaches unregisterUnsafe below.
      val uid = intent.getIntExtra(Intent.EXTRA_UID, -1)
      val accessManager = container.accessManager
      // Only uids the access manager has already judged, allowed or denied, are checked further;
      // any other uid is ignored.
      val isCached =
        synchronized(accessManager) {
          accessManager.allowedUids.contains(uid) or accessManager.deniedUids.contains(uid)
        }
      if (!isCached) {
        Log.d("ServerContainer", "uid $uid is not cached.")
        return
      }
      val name = synchronized(accessManager) { accessManager.packageNames[uid] }
      // If the uid still owns its recorded package name, listeners are kept; otherwise, e.g. after
      // reinstall under a new uid, its listeners are removed. A null recorded name never matches,
      // so a cached uid without a name is treated as changed.
      if (context.packageManager.getPackagesForUid(uid)?.contains(name) == true) {
        Log.d("ServerContainer", "$name uid didn't change.")
      } else if (uid != -1) {
        Log.d("ServerContainer", "$name uid changed.")
        container.server.unregisterUnsafe(uid)
      }
    }
  }
}
