/*
 * Exposes a hand-written binder interface through which a bound client can set and query user
 * restrictions, read and write Global, System and Secure settings for a given user, and manage
 * per-SSID Wi-Fi roaming modes. onCreate fetches the UserManager, WifiManager and ContentResolver
 * that onTransact relies on. onTransact decodes each transaction code, reads its arguments in a
 * fixed order, calls the platform API and writes the reply. The binder is created on the first
 * bind and dropped on unbind.
 */
package com.google.android.apps.policysettings

import android.app.Activity
import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.net.wifi.WifiSsid
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ResultReceiver
import android.os.UserHandle
import android.os.UserManager
import android.provider.Settings.Global
import android.provider.Settings.Secure
import android.provider.Settings.System
import android.util.Log

import java.nio.charset.StandardCharsets
import java.util.function.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/** Service exposing user restriction, settings and Wi-Fi roaming APIs over a binder. */
class PolicySettingsService : Service() {
  /**
   * These are set in onCreate and used by the binder; because they are lateinit, reading one
   * before onCreate has run throws.
   */
  internal lateinit var userManager: UserManager
  private lateinit var wifiManager: WifiManager
  private lateinit var contentResolver: ContentResolver
  /**
   * Created lazily in onBind and cleared in onUnbind, so a bind that follows an unbind gets a new
   * binder instance.
   */
  private var binder: PolicySettingsServiceBinder? = null
  /**
   * The roaming-mode result callback runs on IO dispatcher threads rather than on the binder
   * thread that received the call.
   */
  private val executor = Dispatchers.IO.asExecutor()

  override fun onBind(intent: Intent): IBinder {
    if (binder == null) {
      binder = PolicySettingsServiceBinder()
    }
    return binder!!
  }

  override fun onCreate() {
    super.onCreate()
    Log.i(TAG, "Version: 3, tid: ${Thread.currentThread().id}")
    userManager = getSystemService(Context.USER_SERVICE) as UserManager
    wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
    contentResolver = getContentResolver()
  }

  override fun onUnbind(intent: Intent): Boolean {
    binder = null
    // Returning false tells the system not to call onRebind for later binds.
    return false
  }

  /** Service binder class. */
  private inner class PolicySettingsServiceBinder :
    Binder(), android.os.IInterface {
    override fun asBinder(): IBinder {
      return this
    }

    /**
     * Registers this object under DESCRIPTOR so that queryLocalInterface in the same process can
     * return it directly.
     */
    init {
      attachInterface(this, DESCRIPTOR)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      // Only codes in the application call range carry an interface token to check; system codes
      // such as INTERFACE_TRANSACTION arrive without one.
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(DESCRIPTOR)
      }
      // Answers the descriptor query a client uses to confirm which interface it is talking to.
      if (code == IBinder.INTERFACE_TRANSACTION) {
        reply!!.writeString(DESCRIPTOR)
        return true
      }
      when (code) {
        TRANSACTION_setUserRestriction -> {
          // Arguments are read in the order the client wrote them: key, flag, user id.
          // enforceNoDataAvail then throws if any bytes are left, so a client with a different
          // layout fails instead of being read partway.
          val key = data.readString()!!
          val value = data.readBoolean()
          val userId = data.readInt()
          data.enforceNoDataAvail()
          // The raw user id is wrapped in a UserHandle, so the restriction applies to that user
          // only.
          userManager.setUserRestriction(key, value, UserHandle.of(userId))
          reply!!.writeNoException()
          return true
        }
        TRANSACTION_hasUserRestriction -> {
          val key = data.readString()!!
          val userId = data.readInt()
          data.enforceNoDataAvail()
          val value = userManager.hasUserRestriction(key, UserHandle.of(userId))
          reply!!.writeNoException()
          reply.writeBoolean(value)
          return true
        }
        TRANSACTION_putStringForUserToGlobalSettings -> {
          val key = data.readString()!!
          val value = data.readString()!!
          val userId = data.readInt()
          data.enforceNoDataAvail()
          Global.putStringForUser(contentResolver, key, value, userId)
          reply!!.writeNoException()
          return true
        }
        TRANSACTION_getStringForUserFromGlobalSettings -> {
          val key = data.readString()!!
          val userId = data.readInt()
          data.enforceNoDataAvail()
          // A setting that does not exist comes back as null and is written to the reply as a null
          // string.
          val value: String? = Global.getStringForUser(contentResolver, key, userId)
          reply!!.writeNoException()
          reply.writeString(value)
          return true
        }
        TRANSACTION_putStringForUserToSystemSettings -> {
          val key = data.readString()!!
          val value = data.readString()!!
          val userId = data.readInt()
          data.enforceNoDataAvail()
          System.putStringForUser(contentResolver, key, value, userId)
          reply!!.writeNoException()
          return true
        }
        TRANSACTION_getStringForUserFromSystemSettings -> {
          val key = data.readString()!!
          val userId = data.readInt()
          data.enforceNoDataAvail()
          val value: String? = System.getStringForUser(contentResolver, key, userId)
          reply!!.writeNoException()
          reply.writeString(value)
          return true
        }
        TRANSACTION_putStringForUserToSecureSettings -> {
          val key = data.readString()!!
          val value = data.readString()!!
          val userId = data.readInt()
          data.enforceNoDataAvail()
          Secure.putStringForUser(contentResolver, key, value, userId)
          reply!!.writeNoException()
          return true
        }
        TRANSACTION_getStringForUserFromSecureSettings -> {
          val key = data.readString()!!
          val userId = data.readInt()
          data.enforceNoDataAvail()
          val value: String? = Secure.getStringForUser(contentResolver, key, userId)
          reply!!.writeNoException()
          reply.writeString(value)
          return true
        }
        TRANSACTION_setPerSsidRoamingMode -> {
          val ssid = data.readString()!!
          val roamingMode = data.readInt()
          data.enforceNoDataAvail()
          // The SSID text becomes its UTF-8 bytes, so "Home" turns into a 4-byte WifiSsid; no
          // quotes are added or stripped.
          val wifiSsid = WifiSsid.fromBytes(ssid.toByteArray(charset = StandardCharsets.UTF_8))
          wifiManager.setPerSsidRoamingMode(wifiSsid, roamingMode)
          reply!!.writeNoException()
          return true
        }
        TRANSACTION_removePerSsidRoamingMode -> {
          val ssid = data.readString()!!
          data.enforceNoDataAvail()
          val wifiSsid = WifiSsid.fromBytes(ssid.toByteArray(charset = StandardCharsets.UTF_8))
          wifiManager.removePerSsidRoamingMode(wifiSsid)
          reply!!.writeNoException()
          return true
        }
        TRANSACTION_getPerSsidRoamingModes -> {
          // The client supplies a ResultReceiver because the platform delivers the roaming modes
          // asynchronously through a Consumer.
          val resultReceiver = data.readTypedObject(ResultReceiver.CREATOR)!!
          data.enforceNoDataAvail()
          try {
            // The binder reply is written before the map arrives. The receiver later gets
            // RESULT_OK and a bundle that maps each SSID key to its integer roaming mode.
            wifiManager.getPerSsidRoamingModes(executor, Consumer { map ->
              val bundle = Bundle()
              map.forEach { key, value -> bundle.putInt(key, value) }
              resultReceiver.send(Activity.RESULT_OK, bundle)
            })
          } catch (e: Exception) {
            // Only exceptions thrown while starting the request are caught here, and they send
            // RESULT_CANCELED with an empty bundle.
            resultReceiver.send(Activity.RESULT_CANCELED, Bundle())
          }
          reply!!.writeNoException()
          return true
        }
        TRANSACTION_getServiceVersion -> {
          reply!!.writeNoException()
          // Version 3 is the same value that onCreate logs.
          reply.writeInt(3)
          return true
        }
      }
      // Codes not handled above, such as other system transactions, go to the default Binder
      // handling.
      return super.onTransact(code, data!!, reply, flags)
    }
  }
  companion object {
    private const val TAG = "PolicySettingsService"
    private const val DESCRIPTOR = "com.google.android.apps.policysettings.aidl.IPolicySettingsService"
    /**
     * The codes start at FIRST_CALL_TRANSACTION, which is 1, so setUserRestriction is 1 and
     * getServiceVersion is 12; this order must match the client's interface definition.
     */
    private const val TRANSACTION_setUserRestriction = IBinder.FIRST_CALL_TRANSACTION + 0
    private const val TRANSACTION_hasUserRestriction = IBinder.FIRST_CALL_TRANSACTION + 1
    private const val TRANSACTION_putStringForUserToGlobalSettings = IBinder.FIRST_CALL_TRANSACTION + 2
    private const val TRANSACTION_getStringForUserFromGlobalSettings = IBinder.FIRST_CALL_TRANSACTION + 3
    private const val TRANSACTION_putStringForUserToSystemSettings = IBinder.FIRST_CALL_TRANSACTION + 4
    private const val TRANSACTION_getStringForUserFromSystemSettings = IBinder.FIRST_CALL_TRANSACTION + 5
    private const val TRANSACTION_putStringForUserToSecureSettings = IBinder.FIRST_CALL_TRANSACTION + 6
    private const val TRANSACTION_getStringForUserFromSecureSettings = IBinder.FIRST_CALL_TRANSACTION + 7
    private const val TRANSACTION_setPerSsidRoamingMode = IBinder.FIRST_CALL_TRANSACTION + 8
    private const val TRANSACTION_removePerSsidRoamingMode = IBinder.FIRST_CALL_TRANSACTION + 9
    private const val TRANSACTION_getPerSsidRoamingModes = IBinder.FIRST_CALL_TRANSACTION + 10
    private const val TRANSACTION_getServiceVersion = IBinder.FIRST_CALL_TRANSACTION + 11
  }
}
