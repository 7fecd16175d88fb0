/*
 * Relays device signals to a context hub nano app and runs a one-time notification flow driven by
 * a magnetic accessory detector sensor. start does nothing unless supportSignalHub passes. Behind
 * a config flag, it registers the sensor listener, an action receiver and a settings observer. It
 * then calls init at once, or after locked boot completes; init hooks device-state changes and
 * sends the current orientation. Orientation, device state and the hinge-angle setting each become
 * a numbered event sent through sendEventToNanoApp, which lazily opens one shared
 * ContextHubClient. Sensor readings choose which notification to show or dismiss, with shown-once
 * flags kept in device-protected shared preferences, and onDestroy releases each resource and
 * nulls its field.
 */
package com.google.android.pixelsystemservice.sensor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.devicestate.DeviceState
import android.hardware.devicestate.DeviceStateManager
import android.hardware.location.ContextHubClient
import android.hardware.location.ContextHubManager
import android.hardware.location.ContextHubTransaction
import android.hardware.location.NanoAppMessage
import android.os.Build
import android.os.SystemProperties
import android.os.UserHandle
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.android.pixelsystemservice.R
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService

import dagger.internal.DelegateFactory

import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.asCoroutineDispatcher

class SignalHubManager constructor(
  private val mContext: Context,
  private val mEnv: ManagedExecutionEnvironment,
  broadcastReceiverManagerFactory: BroadcastReceiverManager_Factory_Impl
) : RestartableService, SensorEventListener {

  /* SensorEventListener */
  private lateinit var mSensorManager: SensorManager
  /**
   * Set only when registerListener returned true; onDestroy uses it as the sole guard before
   * touching the lateinit mSensorManager, which is assigned only on the config-enabled path in
   * start.
   */
  private var mSensorManagerListenerRegistered = false
  /**
   * First sensor listed with MAG_ACCESSORY_DETECTOR_SENSOR_TYPE; it stays null when the device
   * lists none, and then no listener is registered.
   */
  private var mMagAccessoryDetectorSensor: Sensor? = null

  /* RestartableService */
  var mProvider: DelegateFactory<*>? = null

  private var mDeviceStateManager: DeviceStateManager? = null
  /**
   * Created in init so device-state callbacks run one at a time on their own thread; onDestroy
   * shuts it down.
   */
  private var mDeviceStateExecutorService: ExecutorService? = null
  /**
   * Non-null only while waiting for locked boot; SignalHubReceiver clears it after running init,
   * and onDestroy unregisters it if it is still set.
   */
  var mBootStateReceiver: BroadcastReceiver? = null
  /**
   * One callback instance is shared by every client that getOrCreateContextHubClient creates.
   */
  private val mContextHubClientCallback: SignalHubClientCallback = SignalHubClientCallback()
  private var mContextHubClient: ContextHubClient? = null
  /**
   * Forwards the new device-state identifier as one byte with event ID 2; toByte keeps only the
   * low eight bits, so an identifier of 200 arrives as -56.
   */
  private val mDeviceStateCallback = DeviceStateManager.DeviceStateCallback { state: DeviceState ->
    sendEventToNanoApp(SIGNAL_HUB_REAR_DISPLAY_EVENT_ID, byteArrayOf(state.identifier.toByte()))
  }

  /**
   * Receives the click, enable and disable actions fired by the notification's PendingIntents;
   * show and dismiss actions never arrive by broadcast and are dispatched directly from
   * onSensorChanged.
   */
  private val mBroadcastReceiver: BroadcastReceiver = SignalHubReceiver(this, SignalHubReceiver.TYPE_NOTIFICATION)
  private val mBroadcastReceiverManager = BroadcastReceiverManager(
    broadcastReceiverManagerFactory.delegateFactory.contextProvider.module.applicationContext, mEnv
  )
  /**
   * Device-protected storage keeps the shown-once flags readable while the user is still locked,
   * since sensor events and init can arrive before unlock.
   */
  private val mSharedPreferences: SharedPreferences = mContext.createDeviceProtectedStorageContext()
    .getSharedPreferences(sSignalHubSharedPreferences, Context.MODE_PRIVATE)
  /**
   * Created on the first dispatched intent and reused for every later one.
   */
  private var mRobustOpenCloseDetectionSettingNotification: RobustOpenCloseDetectionSettingNotification? = null
  private var mMagAccessorySettingChangeObserver: SignalHubSettingObserver? = null

  /**
   * True only when the config flag is on and the secure setting for the current user is nonzero;
   * an absent setting reads as 0, so detection defaults to disabled.
   */
  val isRobustOpenCloseDetectionEnabled: Boolean
    get() = (mContext.resources.getBoolean(R.bool.config_robust_open_close_detection_setting_enabled)
      && Settings.Secure.getIntForUser(mContext.contentResolver, sHingeAngleLideventFilterSettings, 0, UserHandle.USER_CURRENT) != 0)

  override fun start() {
    if (!supportSignalHub()) {
      return
    }

    // Sensor, receiver and observer all depend on this config flag; without it, only the
    // device-state and orientation path in init runs.
    if (mContext.resources.getBoolean(R.bool.config_robust_open_close_detection_setting_enabled)) {
      mSensorManager = mContext.getSystemService(SensorManager::class.java)
      val sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL)
      for (s in sensors) {
        if (s.type == MAG_ACCESSORY_DETECTOR_SENSOR_TYPE) {
          mMagAccessoryDetectorSensor = s
          break
        }
      }
      // The listener is registered only if a matching sensor exists, and the flag is set only if
      // registration succeeds.
      if (mMagAccessoryDetectorSensor != null && mSensorManager.registerListener(this, mMagAccessoryDetectorSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
        mSensorManagerListenerRegistered = true
      }
      val broadcastReceiverIntentFilter = IntentFilter()
      // A failed receiver registration is printed and swallowed, so the observer and the boot
      // steps still run.
      try {
        broadcastReceiverIntentFilter.addAction(ACTION_CLICK_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED)
        broadcastReceiverIntentFilter.addAction(ACTION_CLICK_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED)
        broadcastReceiverIntentFilter.addAction(ACTION_DISABLE_ROBUST_OPEN_CLOSE_DETECTION_SETTING)
        broadcastReceiverIntentFilter.addAction(ACTION_ENABLE_ROBUST_OPEN_CLOSE_DETECTION_SETTING)
        mBroadcastReceiverManager.context.registerReceiverForAllUsers(
          mBroadcastReceiver, broadcastReceiverIntentFilter, null, null, Context.RECEIVER_NOT_EXPORTED
        )
        // The receiver list is shared with BroadcastReceiverManager, so additions take its lock.
        synchronized(mBroadcastReceiverManager.receivers) {
          mBroadcastReceiverManager.receivers.add(mBroadcastReceiver)
        }
      } catch (e: Throwable) {
        e.printStackTrace()
      }
      mMagAccessorySettingChangeObserver = SignalHubSettingObserver(
        this,
        mEnv.getExecutor(mEnv.mainDispatcher)
      )
      // Observes the setting for every user; notifyForDescendants is false, so only changes to
      // this exact URI trigger it.
      mContext.contentResolver.registerContentObserver(
        Settings.Secure.getUriFor(sHingeAngleLideventFilterSettings),
        false, mMagAccessorySettingChangeObserver, UserHandle.USER_ALL
      )
    }

    // When the service starts after boot has completed, init runs at once; otherwise it waits for
    // ACTION_LOCKED_BOOT_COMPLETED.
    if (SystemProperties.get("sys.boot_completed") == "1") {
      init()
    } else {
      mBootStateReceiver = SignalHubReceiver(this, SignalHubReceiver.TYPE_BOOT)
      val bootCompletedReceiverIntentFilter = IntentFilter()
      bootCompletedReceiverIntentFilter.addAction(Intent.ACTION_LOCKED_BOOT_COMPLETED)
      // Priority 1000 puts this receiver early in the order of ordered-broadcast delivery for the
      // boot action.
      bootCompletedReceiverIntentFilter.priority = 1000
      mContext.registerReceiver(mBootStateReceiver, bootCompletedReceiverIntentFilter)
    }
  }

  /**
   * Each call creates a new executor and registers the callback again, so it is meant to run once
   * per start, either from start or from the boot receiver.
   */
  fun init() {
    mDeviceStateManager = mContext.getSystemService(DeviceStateManager::class.java)
    mDeviceStateManager?.let {
      val deviceStateExecutorService = Executors.newSingleThreadExecutor()
      mDeviceStateExecutorService = deviceStateExecutorService
      val executor: Executor = mEnv.getExecutor(deviceStateExecutorService.asCoroutineDispatcher())
      it.registerCallback(executor, mDeviceStateCallback)
    } ?: Log.i(TAG, "DeviceStateManager not supported on this device.")

    // Sends the current orientation so the nano app starts with a known value instead of waiting
    // for the next configuration change.
    onConfigurationChanged(mContext.resources.configuration)
  }

  /**
   * Gate for start and for every nano-app message; it is true on devices with the feature flag or
   * when the build fingerprint contains "robolectric".
   */
  fun supportSignalHub(): Boolean {
    return mContext.packageManager
      .hasSystemFeature("com.google.android.feature.PIXEL_2022_EXPERIENCE")
      || Build.FINGERPRINT.contains("robolectric")
  }

  /**
   * Sends the setting value as one byte under event ID 3; onSensorChanged passes 1 when detection
   * is enabled and 0 otherwise.
   */
  fun handleHingeAngleLideventFilterSettingChange(newSettingVal: Int) {
    sendEventToNanoApp(
      SIGNAL_HUB_HINGE_ANGLE_LIDEVENT_SETTING_CHANGE_EVENT_ID, byteArrayOf(newSettingVal.toByte())
    )
  }

  val contextHubClient: ContextHubClient?
    get() = mContextHubClient

  /**
   * Synchronized so callers on different threads create at most one client; only the first listed
   * hub is used, and a missing manager or an empty hub list throws UnsupportedOperationException,
   * which sendEventToNanoApp catches.
   */
  @Synchronized
  fun getOrCreateContextHubClient(): ContextHubClient {
    mContextHubClient?.let { return it }
    val contextHubManager = mContext.getSystemService(ContextHubManager::class.java)
      ?: throw UnsupportedOperationException("ContextHubManager not supported.")
    if (contextHubManager.contextHubs.isEmpty()) {
      throw UnsupportedOperationException("ContextHub not supported.")
    }
    val client = contextHubManager.createClient(contextHubManager.contextHubs[0], mContextHubClientCallback)
    mContextHubClient = client
    return client
  }

  /**
   * Single entry for direct calls from onSensorChanged and for broadcasts from SignalHubReceiver;
   * a null intent or action returns early, and an unlisted action only creates the helper.
   */
  fun dispatchRobustOpenCloseDetectionSettingNotificationIntent(intent: Intent?) {
    if (intent == null || intent.action == null) {
      return
    }
    Log.d(TAG, "onReceive: ${intent.action}")
    if (mRobustOpenCloseDetectionSettingNotification == null) {
      mRobustOpenCloseDetectionSettingNotification = RobustOpenCloseDetectionSettingNotification(
        mContext, mEnv.getExecutor(mEnv.mainDispatcher)
      )
    }
    when (intent.action) {
      ACTION_SHOW_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED -> showMagAccessoryNotification(
        mRobustOpenCloseDetectionSettingNotification!!, true
      )
      ACTION_DISMISS_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED -> mRobustOpenCloseDetectionSettingNotification!!.dismissMagAccessoryNotification(
        true
      )
      ACTION_CLICK_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED -> mRobustOpenCloseDetectionSettingNotification!!.onClickNotification(
        true
      )
      // Enabling writes 1 for the current user and removes the attached notification that offered
      // the switch; the disable branch below mirrors this with 0 and the removed notification.
      ACTION_ENABLE_ROBUST_OPEN_CLOSE_DETECTION_SETTING -> {
        Settings.Secure.putIntForUser(
          mRobustOpenCloseDetectionSettingNotification!!.context.contentResolver,
          sHingeAngleLideventFilterSettings, 1, UserHandle.USER_CURRENT
        )
        mRobustOpenCloseDetectionSettingNotification!!.dismissMagAccessoryNotification(true)
      }
      ACTION_SHOW_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED -> showMagAccessoryNotification(
        mRobustOpenCloseDetectionSettingNotification!!, false
      )
      ACTION_DISMISS_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED -> mRobustOpenCloseDetectionSettingNotification!!.dismissMagAccessoryNotification(
        false
      )
      ACTION_CLICK_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED -> mRobustOpenCloseDetectionSettingNotification!!.onClickNotification(
        false
      )
      ACTION_DISABLE_ROBUST_OPEN_CLOSE_DETECTION_SETTING -> {
        Settings.Secure.putIntForUser(
          mRobustOpenCloseDetectionSettingNotification!!.context.contentResolver,
          sHingeAngleLideventFilterSettings, 0, UserHandle.USER_CURRENT
        )
        mRobustOpenCloseDetectionSettingNotification!!.dismissMagAccessoryNotification(false)
      }
      else -> {}
    }
  }

  /**
   * The attached flag picks title, text, click action and button action together, so the two
   * variants never mix their resources.
   */
  private fun showMagAccessoryNotification(
    notification: RobustOpenCloseDetectionSettingNotification,
    attached: Boolean
  ) {
    val titleResId =
      if (attached) notification.attachedNotificationTitleResId else notification.removedNotificationTitleResId
    try {
      // Creating the channel on every show keeps it present; an existing channel with this ID is
      // updated rather than duplicated.
      val channel = NotificationChannel(
        NOTIFICATION_CHANNEL_ID, "Robust open/close detection", NotificationManager.IMPORTANCE_DEFAULT
      )
      notification.notificationManager?.createNotificationChannel(channel)
      val text = notification.context.getString(
        if (attached) notification.attachedNotificationTextResId else notification.removedNotificationTextResId
      )
      val builder = NotificationCompat.Builder(notification.context, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(android.R.drawable.ic_info)
        .setContentTitle(notification.context.getString(titleResId))
        .setContentText(text)
        .setContentIntent(
          RobustOpenCloseDetectionSettingNotification.createPendingIntent(
            notification.context,
            if (attached) ACTION_CLICK_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED
            else ACTION_CLICK_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED
          )
        )
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setSilent(true)
      val buttonText = notification.context.getString(
        if (attached) notification.enableButtonNotificationResId else notification.disableButtonNotificationResId
      )
      // The button turns the setting on from the attached notification and off from the removed
      // one.
      val buttonIntent = RobustOpenCloseDetectionSettingNotification.createPendingIntent(
        notification.context,
        if (attached) ACTION_ENABLE_ROBUST_OPEN_CLOSE_DETECTION_SETTING
        else ACTION_DISABLE_ROBUST_OPEN_CLOSE_DETECTION_SETTING
      )
      builder.addAction(0, buttonText, buttonIntent)
        .setLocalOnly(true)
      notification.overrideNotificationAppName(builder)
      // Showing one notification dismisses the other one
      notification.dismissMagAccessoryNotification(!attached)
      // The title resource ID doubles as the notification ID, so the two variants are separate
      // entries under one tag and can be dismissed independently.
      notification.notificationManager?.notifyAsUser(
        NOTIFICATION_TAG, titleResId, builder.build(), UserHandle.CURRENT
      )
    } catch (e: Throwable) {
      // Any failure while building or posting is printed and dropped, so the calling sensor event
      // or intent dispatch is never interrupted.
      e.printStackTrace()
    }
  }

  /**
   * eventIndex becomes the message type the nano app receives (1 orientation, 2 device state, 3
   * setting); a missing hub logs a warning and drops the event, and a failed send is only logged.
   */
  fun sendEventToNanoApp(eventIndex: Int, eventBytes: ByteArray) {
    if (!supportSignalHub()) {
      return
    }
    val contextHubClient: ContextHubClient = try {
      Log.i(TAG, "sendEventToNanoApp $eventIndex ${Arrays.toString(eventBytes)}")
      getOrCreateContextHubClient()
    } catch (e: UnsupportedOperationException) {
      Log.w(TAG, "Cannot find Context Hub.", e)
      return
    }
    val result = contextHubClient.sendMessageToNanoApp(
      NanoAppMessage.createMessageToNanoApp(
        MAGNETIC_ACCESSORY_SERVICE_NANO_APP_ID,
        eventIndex,
        eventBytes
      )
    )
    if (result != ContextHubTransaction.RESULT_SUCCESS) {
      Log.e(TAG, "Could not send message to nano app.")
    }
  }

  override fun getEnv(): ManagedExecutionEnvironment {
    return mEnv
  }

  override fun newInstance(): RestartableService =
    mProvider?.get() as RestartableService

  /**
   * Orientation goes out as one byte with event ID 1 on every configuration change, even when only
   * other fields changed.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    if (!supportSignalHub()) {
      return
    }

    sendEventToNanoApp(
      SIGNAL_HUB_ORIENTATION_EVENT_ID, byteArrayOf(newConfig.orientation.toByte()))
  }

  /**
   * For example, value 2 with the setting off and TURN_ON_NOTIFICATION unset shows the attached
   * notification and stores the flag, so every later 2 returns early; with the setting on, it
   * dismisses the removed notification instead. Value 1 mirrors this with the other flag and
   * setting state.
   */
  override fun onSensorChanged(event: SensorEvent) {
    if (!mContext.getResources().getBoolean(
        R.bool.config_robust_open_close_detection_setting_enabled
      )
    ) {
      return
    }

    if (event.sensor.type == MAG_ACCESSORY_DETECTOR_SENSOR_TYPE) {
      // Value 0 resends the current setting as event 3 and falls through, matching neither check
      // below.
      if (event.values[0] == 0f) {
        handleHingeAngleLideventFilterSettingChange(if (isRobustOpenCloseDetectionEnabled) 1 else 0)
      }
      if (event.values[0] == 2.0f) {
        // Once the opened flag is stored, value 2 does nothing, including the dismiss branch.
        if (mSharedPreferences.getBoolean(SHAREDPREF_OPENED_NOTIFICATION, false)) {
          return
        }
        if (!isRobustOpenCloseDetectionEnabled) {
          dispatchRobustOpenCloseDetectionSettingNotificationIntent(
            Intent(ACTION_SHOW_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED)
          )
          mSharedPreferences.edit().putBoolean(SHAREDPREF_OPENED_NOTIFICATION, true).apply()
        } else {
          dispatchRobustOpenCloseDetectionSettingNotificationIntent(
            Intent(ACTION_DISMISS_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED)
          )
        }
      } else if (event.values[0] == 1.0f) {
        if (mSharedPreferences.getBoolean(SHAREDPREF_CLOSED_NOTIFICATION, false)) {
          return
        }
        if (isRobustOpenCloseDetectionEnabled) {
          dispatchRobustOpenCloseDetectionSettingNotificationIntent(
            Intent(ACTION_SHOW_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED)
          )
          mSharedPreferences.edit().putBoolean(SHAREDPREF_CLOSED_NOTIFICATION, true).apply()
        } else {
          dispatchRobustOpenCloseDetectionSettingNotificationIntent(
            Intent(ACTION_DISMISS_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED)
          )
        }
      }
    }
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    // do nothing
  }

  /**
   * Each release is guarded and its field nulled, so a second call does nothing, and a start that
   * returned early leaves nothing to release.
   */
  override fun onDestroy() {
    if (mBootStateReceiver != null) {
      mContext.unregisterReceiver(mBootStateReceiver)
      mBootStateReceiver = null
    }
    if (mContextHubClient != null) {
      mContextHubClient!!.close()
      mContextHubClient = null
    }
    if (mDeviceStateManager != null) {
      mDeviceStateManager!!.unregisterCallback(mDeviceStateCallback)
      mDeviceStateManager = null
    }
    if (mDeviceStateExecutorService != null) {
      mDeviceStateExecutorService!!.shutdown()
      mDeviceStateExecutorService = null
    }
    // The flag also guarantees that mSensorManager was initialized, because start sets the flag
    // only after assigning it.
    if (mSensorManagerListenerRegistered) {
      mSensorManager.unregisterListener(this, mMagAccessoryDetectorSensor)
      mSensorManagerListenerRegistered = false
    }
    if (mMagAccessorySettingChangeObserver != null) {
      mContext.contentResolver.unregisterContentObserver(mMagAccessorySettingChangeObserver!!)
      mMagAccessorySettingChangeObserver = null
    }
  }

  companion object {
    const val TAG = "SigHubManager"
    const val MAGNETIC_ACCESSORY_SERVICE_NANO_APP_ID: Long = 5147455389092028431L
    // Sensor type of the magnetic accessory detector
    const val MAG_ACCESSORY_DETECTOR_SENSOR_TYPE = 131093
    /**
     * Message types passed to sendEventToNanoApp; the nano app tells events apart by these values.
     */
    const val SIGNAL_HUB_ORIENTATION_EVENT_ID = 1
    const val SIGNAL_HUB_REAR_DISPLAY_EVENT_ID = 2
    const val SIGNAL_HUB_HINGE_ANGLE_LIDEVENT_SETTING_CHANGE_EVENT_ID = 3
    const val NOTIFICATION_CHANNEL_ID = "robust_open_close_detection_setting_notification_channel"
    const val NOTIFICATION_TAG = "robust_open_close_detection"
    const val ACTION_SHOW_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED =
      "pixelsystemservice.sensor.action.showRobustOpenCloseDetectionSettingNotificationAttached"
    const val ACTION_DISMISS_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED =
      "pixelsystemservice.sensor.action.dismissRobustOpenCloseDetectionSettingNotificationAttached"
    const val ACTION_SHOW_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED =
      "pixelsystemservice.sensor.action.showRobustOpenCloseDetectionSettingNotificationRemoved"
    const val ACTION_DISMISS_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED =
      "pixelsystemservice.sensor.action.dismissRobustOpenCloseDetectionSettingNotificationRemoved"
    const val ACTION_CLICK_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_ATTACHED =
      "pixelsystemservice.sensor.action.clickRobustOpenCloseDetectionSettingNotificationAttached"
    const val ACTION_CLICK_ROBUST_OPEN_CLOSE_DETECTION_SETTING_NOTIFICATION_REMOVED =
      "pixelsystemservice.sensor.action.clickRobustOpenCloseDetectionSettingNotificationRemoved"
    const val ACTION_ENABLE_ROBUST_OPEN_CLOSE_DETECTION_SETTING =
      "pixelsystemservice.sensor.action.enableRobustOpenCloseDetectionSetting"
    const val ACTION_DISABLE_ROBUST_OPEN_CLOSE_DETECTION_SETTING =
      "pixelsystemservice.sensor.action.disableRobustOpenCloseDetectionSetting"
    /**
     * Preference keys for the shown-once flags of the attached notification (sensor value 2) and
     * the removed notification (sensor value 1).
     */
    const val SHAREDPREF_OPENED_NOTIFICATION = "TURN_ON_NOTIFICATION"
    const val SHAREDPREF_CLOSED_NOTIFICATION = "TURN_OFF_NOTIFICATION"
    const val sSignalHubSharedPreferences = "signal_hub_shared_prefs"
    /**
     * Secure setting key read by isRobustOpenCloseDetectionEnabled, written by the enable and
     * disable actions, and observed from start.
     */
    const val sHingeAngleLideventFilterSettings = "hinge_angle_lidevent_enabled"
  }
}
