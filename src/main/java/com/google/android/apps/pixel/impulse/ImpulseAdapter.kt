/*
 * Bound service that hands out an IPixelImpulseServer binder and forwards each call to an adapter
 * interface obtained from ServiceBinderManager by name. Hilt's ServiceComponentManager is created
 * lazily, and onCreate uses it once to fetch the ServiceBinderManager and to build the UserHelper.
 * onBind returns the binder only when this process runs as the current foreground user. Each
 * binder method also rejects callers that are not from the current user before forwarding with the
 * caller's UID.
 */
package com.google.android.apps.pixel.impulse

import android.app.ActivityManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.UserHandle
import android.util.Log

import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer
import com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter
import com.google.android.apps.pixel.impulse.grpc.hilt.UserHelperProvider
import com.google.android.apps.pixel.impulse.grpc.hilt.UserHelper
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
import com.google.android.pixelsystemservice.common.ServiceBinderManager
import com.google.android.pixelsystemservice.common.Utils

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class ImpulseAdapter : Service(), GeneratedComponentManager<Any> {
  companion object {
    private const val TAG = "ImpulseAdapter"
  }

  private val componentManagerLock = Object()
  @Volatile private var componentManager: ServiceComponentManager? = null
  private var injected = false

  /**
   * Double-checked locking: the volatile field lets the unlocked read see a fully built manager.
   * The recheck under the lock means that only one manager is created when threads race.
   */
  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ServiceComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  lateinit var userHelper: UserHelper
  lateinit var mServiceBinderManager: ServiceBinderManager

  private val binder = ImpulseBinder()

  override fun onCreate() {
    if (!injected) {
      // The flag is set before injecting, so a repeated onCreate on this instance skips
      // re-injection.
      injected = true
      val serviceComponent =
        generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
      // The provider result is cast to ServiceBinderManager, so a different type fails here with
      // ClassCastException.
      mServiceBinderManager = serviceComponent.singletonCImpl.serviceBinderManagerProvider.get() as ServiceBinderManager
      userHelper = UserHelperProvider()
    }

    super.onCreate()
  }

  override fun onBind(intent: Intent?): IBinder? {
    if (Utils.DEBUG) {
      Log.d(TAG, "#onBind")
    }

    return when {
      // Example: if this service runs in user 10 while user 0 is in the foreground, onBind returns
      // null and the client gets no binder.
      UserHandle.myUserId() == ActivityManager.getCurrentUser() -> binder
      else -> {
        Log.w(TAG, "#onBind: PSA is not in the current user, return empty binder.")
        null
      }
    }
  }

  // Resolves the adapter-facing server interface published by the system service.
  fun getServiceBinderFromPss(): IPixelImpulseServerForAdapter =
    IPixelImpulseServerForAdapter.Stub.asInterface(
      mServiceBinderManager.get(
        "IPixelImpulseServerForAdapter",
        mServiceBinderManager.mServiceTimeout,
      )
    )!!

  inner class ImpulseBinder : IPixelImpulseServer.Stub() {
    /**
     * When forwarding, the timestamp moves to the last argument and the caller's UID is appended.
     * The result is false on rejection, otherwise the server's answer.
     */
    override fun clearUserData(
      timestamp: Long,
      reason: String?,
      force: Boolean,
    ) =
      when {
        // Binder.getCallingUid is read inside the incoming transaction, so the forwarded UID is
        // the remote caller's.
        !userHelper.isCallingFromCurrentUser() -> {
          Log.w(TAG, "#clearUserData: Not calling from current user")
          false
        }

        else ->
          getServiceBinderFromPss()
            .clearUserData(reason, force, timestamp, Binder.getCallingUid())
      }

    override fun logBindDuration(
      timestamp: Long,
      duration: Long,
    ) {
      when {
        !userHelper.isCallingFromCurrentUser() -> {
          Log.w(TAG, "#logBindDuration: Not calling from current user")
          // A rejected call only logs, and the caller receives no error or result.
          return
        }

        else ->
          getServiceBinderFromPss()
            .logBindDuration(timestamp, duration, Binder.getCallingUid())
      }
    }

    /**
     * The event bytes are passed through unchanged after the caller's UID.
     */
    override fun registerPixelStateListeners(event: ByteArray) {
      when {
        !userHelper.isCallingFromCurrentUser() -> {
          Log.w(
            TAG,
            "#registerPixelStateListeners: Not calling from current user",
          )
        }

        else ->
          getServiceBinderFromPss()
            .registerPixelStateListeners(Binder.getCallingUid(), event)
      }
    }

    /**
     * The caller's UID decides which registrations the server removes.
     */
    override fun unregisterAllPixelStateListeners() {
      when {
        !userHelper.isCallingFromCurrentUser() -> {
          Log.w(
            TAG,
            "#unregisterAllPixelStateListeners: Not calling from current user",
          )
        }

        else ->
          getServiceBinderFromPss()
            .unregisterAllPixelStateListeners(Binder.getCallingUid())
      }
    }
  }
}
