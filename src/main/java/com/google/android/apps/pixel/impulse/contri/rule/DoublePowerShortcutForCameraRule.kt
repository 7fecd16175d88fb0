/*
 * Watches for a sequence that starts with a double power-press opening Wallet and continues with
 * opening and leaving the camera. After that it may launch a Tips bottom sheet, but only if the
 * user is back on the home screen. isAllowed gates the rule on several checks: the enabled flag,
 * the audience type, the double-press setting, and counters and cooldown timestamps read from
 * ContriDataStore. Four nested State classes each watch one step and answer every event with NEXT,
 * STAY or RESET. onFinish runs on env.scope with backgroundDispatcher and counts finishes in the
 * data store. Only on a qualifying finish does it delay, check the launcher, send the Tips intent
 * and record its timestamp.
 */
package com.google.android.apps.pixel.impulse.contri.rule

import android.app.impulse.AppTaskCallbackListenerFilter
import android.app.usage.UsageEvents
import android.app.usage.UsageEventsQuery
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.hardware.input.impulse.KeyGestureImpulseEvent
import android.hardware.input.impulse.KeyGestureListenerFilter
import android.util.Log

import com.google.android.apps.pixel.impulse.contri.AudienceManager
import com.google.android.apps.pixel.impulse.contri.SettingsManager
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore
import com.google.android.apps.pixel.impulse.contri.proto.ContextualTriggeringMetadata
import com.google.android.apps.pixel.impulse.contri.proto.ContriState
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListenerConfig
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class DoublePowerShortcutForCameraRule : Rule() {
  /**
   * These lateinit dependencies must be assigned before any method reads them, otherwise Kotlin
   * throws UninitializedPropertyAccessException.
   */
  lateinit var context: Context
  lateinit var env: ManagedExecutionEnvironment
  lateinit var contriDataStore: ContriDataStore
  lateinit var audienceManager: AudienceManager
  lateinit var settingsManager: SettingsManager
  lateinit var phenotypeManager: PhenotypeManager
  lateinit var backgroundDispatcher: CoroutineDispatcher
  /**
   * Volatile because isAllowed writes it on backgroundDispatcher while isEnabled may read it from
   * another thread. Once set to false here, nothing in this class sets it back to true.
   */
  @Volatile var enabled = false
  /**
   * Returns true only if every ACTIVITY_RESUMED event between tapTime and now belongs to the
   * launcher package. That includes the case where no such event occurred. A missing
   * UsageStatsManager or a null query result counts as not on the home screen.
   */
  fun isOnHomeScreen(tapTime: Long): Boolean {
    val usageStatsManager = context.getSystemService(UsageStatsManager::class.java) ?: return false
    val usageEvents =
      usageStatsManager.queryEvents(
        UsageEventsQuery.Builder(tapTime, System.currentTimeMillis())
          .setEventTypes(UsageEvents.Event.ACTIVITY_RESUMED)
          .build()
      ) ?: return false
    // One Event instance is refilled by each getNextEvent call rather than allocating a new one
    // per event.
    val event = UsageEvents.Event()
    while (usageEvents.getNextEvent(event)) {
      if (event.packageName != APPLICATION_ID_NEXUS_LAUNCHER) {
        Log.d(TAG, "isOnHomeScreen failed: ${event.packageName}")
        return false
      }
    }
    return true
  }

  /**
   * Subscribes only to completed power-toggle key gestures and to app task changes for Wallet, the
   * camera and the launcher. These are the only event kinds the State classes below compare
   * against.
   */
  override fun getPixelStateListenerConfig(): PixelStateListenerConfig =
    PixelStateListenerConfig.newBuilder()
      .setKeyGestureFilter(
        KeyGestureListenerFilter.newBuilder()
          .addAllowedKeyGestureEvents(
            KeyGestureImpulseEvent.newBuilder()
              .setKeyGestureType(KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER)
              .setAction(KeyGestureImpulseEvent.Action.ACTION_COMPLETE)
          )
      )
      .setAppTaskFilter(
        AppTaskCallbackListenerFilter.newBuilder()
          .addAllPackages(
            listOf(
              PACKAGE_NAME_GOOGLE_WALLET,
              PACKAGE_NAME_GOOGLE_CAMERA,
              APPLICATION_ID_NEXUS_LAUNCHER,
            )
          )
      )
      .build()

  /**
   * Runs on backgroundDispatcher so the data store reads stay off the caller's thread. The checks
   * run in order, and the first failing one returns false. Only the Pixel Switcher, wallet-success
   * and two-launch checks also clear enabled permanently.
   */
  override suspend fun isAllowed(): Boolean =
    withContext(backgroundDispatcher) {
      if (!enabled) return@withContext false
      if (
        audienceManager.audienceType?.switcherType == AudienceManager.SwitcherType.PIXEL_SWITCHER
      ) {
        // Disable the rule if audience type shows Pixel user is in Pixel Switcher.
        enabled = false
        return@withContext false
      }
      // Any setting other than WALLET returns false but leaves enabled untouched, so the rule can
      // pass again if the setting changes.
      if (
        settingsManager.doublePressPowerShortcut !=
          SettingsManager.DoublePressPowerShortcut.WALLET
      )
        return@withContext false

      val doublePowerShortcutForCameraData =
        contriDataStore.getData(
          ContriDataStore.DoublePowerShortcutForCameraData::class.java,
          "double_power_shortcut_for_camera"
        )

      if (doublePowerShortcutForCameraData != null) {
        // Greater than 1 means the rule is turned off from the second recorded wallet success
        // onward.
        if (doublePowerShortcutForCameraData.walletSuccessCount > 1) {
          // disable the rule once the wallet success count exceeds 1.
          enabled = false
          return@withContext false
        }
        val now = System.currentTimeMillis()
        val timestamps = doublePowerShortcutForCameraData.forCameraIntentTimestamps

        // Check on the COOL DOWN TIME elapsed since the previous Tips activity for camera.
        if (timestamps.isNotEmpty()) {
          // The list's last entry is the newest, because onFinish appends each tapTime to the end.
          // For example, with a launch 23 hours ago, elapsed is 23 h, which is below the 1-day
          // cooldown, so the rule is refused.
          val elapsed = now - timestamps.last()

          val requiredDelay =
            if (phenotypeManager.enableContriDebugMode) {
              COOL_DOWN_TIME_FOR_CAMERA_DEBUG_MODE.inWholeMilliseconds
            } else {
              COOL_DOWN_TIME_FOR_CAMERA.inWholeMilliseconds
            }
          if (elapsed < requiredDelay) {
            return@withContext false
          }
        }

        // check on the number of Tips activities launched for camera.
        if (timestamps.size > 1) {
          enabled = false
          return@withContext false
        }
      }
      val doublePowerShortcutForWalletData =
        contriDataStore.getData(
          ContriDataStore.DoublePowerShortcutForWalletData::class.java,
          "double_power_shortcut_for_wallet"
        )

      // Same cooldown pattern, measured from the newest wallet Tips launch: 2 days, or 2 minutes
      // in debug mode. It applies even when no camera data exists yet.
      if (doublePowerShortcutForWalletData != null) {
        // check on the cool down time elapsed since the previous Tips activity for wallet.
        val now = System.currentTimeMillis()
        val timestamps = doublePowerShortcutForWalletData.forWalletIntentTimestamps
        if (timestamps.isNotEmpty()) {
          val elapsed = now - timestamps.last()
          val requiredDelay =
            if (phenotypeManager.enableContriDebugMode) {
              COOL_DOWN_TIME_FOR_WALLET_DEBUG_MODE.inWholeMilliseconds
            } else {
              COOL_DOWN_TIME_FOR_WALLET.inWholeMilliseconds
            }
          if (elapsed < requiredDelay) {
            return@withContext false
          }
        }
      }
      return@withContext true
    }

  override fun tag(): String {
    return TAG
  }

  override fun isEnabled(): Boolean = enabled

  /**
   * Never returns RESET. It stays until a completed power-toggle gesture arrives, and returns null
   * state info so it is left out of the triggering metadata.
   */
  class InitialState : State {
    override fun getTag(): String {
      return "DoublePowerShortcutForCameraRule_InitialState"
    }

    override fun getStateInfo(): ContriState? {
      return null
    }

    override fun onEnter(event: PixelStateChangeEvent) {}

    override fun onEvent(event: PixelStateChangeEvent): State.Action {
      Log.d(TAG, "InitialState | received event")
      if (
        event.getPixelStateSource() == PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE &&
          (event.getKeyGestureEvent().getKeyGestureType() ==
            KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER) &&
          (event.getKeyGestureEvent().getAction() == KeyGestureImpulseEvent.Action.ACTION_COMPLETE)
      ) {
        return State.Action.NEXT
      }
      return State.Action.STAY
    }

    override fun reset() {}
  }

  class ExpectWalletState : State {
    /**
     * Time of the most recent power gesture seen in this state. reset sets it to -1, which forces
     * RESET on the next event until onEnter stores a real time.
     */
    var timestamp: Long = 0

    override fun getTag(): String {
      return "DoublePowerShortcutForCameraRule_ExpectWalletState"
    }

    override fun getStateInfo(): ContriState? {
      return null
    }

    override fun onEnter(event: PixelStateChangeEvent) {
      timestamp = event.getTimestampMs()
    }

    override fun onEvent(event: PixelStateChangeEvent): State.Action {
      Log.d(TAG, "ExpectWalletState | received event")
      // A repeated power gesture refreshes the timestamp instead of advancing, so the 200 ms
      // window is measured from the latest press.
      if (
        event.getPixelStateSource() == PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE &&
          (event.getKeyGestureEvent().getKeyGestureType() ==
            KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER) &&
          (event.getKeyGestureEvent().getAction() == KeyGestureImpulseEvent.Action.ACTION_COMPLETE)
      ) {
        timestamp = event.getTimestampMs()
        return State.Action.STAY
      }

      // The window check comes before the Wallet check. Example: a press at 1000 ms and Wallet
      // moving to front at 1150 ms gives 150 ms, which is not over 200, so the result is NEXT. At
      // 1250 ms the gap is 250 ms and the result is RESET, even though Wallet opened.
      if (
        event.getTimestampMs() - timestamp > TIME_LIMIT_BETWEEN_TWO_WALLET_KEY_PRESS.inWholeMilliseconds ||
          timestamp < 0
      ) {
        return State.Action.RESET
      }
      return if (
        event.getPixelStateSource() == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
          (event.getAppTaskEvent().getMovedToFront().getPackageName() == PACKAGE_NAME_GOOGLE_WALLET)
      ) {
        State.Action.NEXT
      } else {
        State.Action.STAY
      }
    }

    /**
     * The -1 value is what the timestamp < 0 check above detects.
     */
    override fun reset() {
      timestamp = -1
    }
  }

  class ExpectCameraState : State {
    var timestamp: Long = 0

    override fun getTag(): String {
      return "DoublePowerShortcutForCameraRule_ExpectCameraMovedToFront"
    }

    /**
     * Non-null state info, so this state's name and entry time are added to the metadata that
     * onFinish sends to Tips.
     */
    override fun getStateInfo(): ContriState? {
      return ContriState.newBuilder()
        .setStateName(getTag())
        .setStateTimestampMs(timestamp)
        .build()
    }

    override fun onEnter(event: PixelStateChangeEvent) {
      // The entry time is never refreshed by later events, so the 10-second limit counts from when
      // this state was entered, not from the last event.
      timestamp = event.getTimestampMs()
    }

    override fun onEvent(event: PixelStateChangeEvent): State.Action {
      Log.d(TAG, "ExpectCameraState | received event")

      // Transition back to the initial state if time between events exceeds limit.
      if (event.getTimestampMs() - timestamp > TIME_LIMIT_BETWEEN_CAMERA_AND_LAUNCHER.inWholeMilliseconds) {
        return State.Action.RESET
      }

      return when {
        event.getPixelStateSource() == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
          event.getAppTaskEvent().getMovedToFront().getPackageName() ==
            PACKAGE_NAME_GOOGLE_CAMERA -> {
          // camera moves to foreground, go to next state.
          State.Action.NEXT
        }
        else -> State.Action.STAY
      }
    }

    override fun reset() {
      timestamp = -1
    }
  }

  class ExpectLauncherState : State {
    var timestamp: Long = 0

    override fun getTag(): String {
      return "DoublePowerShortcutForCameraRule_ExpectLauncherState"
    }

    override fun getStateInfo(): ContriState? {
      return ContriState.newBuilder()
        .setStateName(getTag())
        .setStateTimestampMs(timestamp)
        .build()
    }

    /**
     * Like the camera state, the 5-minute limit counts from entry and is not extended by STAY
     * events.
     */
    override fun onEnter(event: PixelStateChangeEvent) {
      timestamp = event.getTimestampMs()
    }

    override fun onEvent(event: PixelStateChangeEvent): State.Action {
      Log.d(TAG, "ExpectLauncherState | received event")

      // Reset to the initial state if time between events exceeds limit.
      if (event.getTimestampMs() - timestamp > TIME_LIMIT_BETWEEN_WALLET_AND_CAMERA.inWholeMilliseconds) {
        return State.Action.RESET
      }

      return when {
        // Any one of three app task changes advances the state: the camera moving to back, the
        // camera task being removed, or the launcher moving to front.
        event.getPixelStateSource() == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
          (event.getAppTaskEvent().getMovedToBack().getPackageName() ==
            PACKAGE_NAME_GOOGLE_CAMERA ||
            event.getAppTaskEvent().getRemoved().getPackageName() == PACKAGE_NAME_GOOGLE_CAMERA ||
            event.getAppTaskEvent().getMovedToFront().getPackageName() ==
              APPLICATION_ID_NEXUS_LAUNCHER) -> {
          // camera leaves the foreground or launcher moves to foreground, go to next state.
          State.Action.NEXT
        }
        else -> State.Action.STAY
      }
    }

    override fun reset() {
      timestamp = -1
    }
  }

  override fun onFinish() {
    // Captured before launching the coroutine so that the metadata timestamp, the usage query
    // start and the stored launch time all share the finish moment rather than the later run time.
    val tapTime = System.currentTimeMillis()
    env.scope.launch(backgroundDispatcher) {
      try {
        val doublePowerShortcutForCameraData =
          contriDataStore.getData(
            ContriDataStore.DoublePowerShortcutForCameraData::class.java,
            "double_power_shortcut_for_camera"
          )

        // if this is rule is the first time finish, will store the action and return.
        if (doublePowerShortcutForCameraData == null) {
          // The very first finish only creates the record, seeding the finish count with
          // ON_FINISH_COUNT_THRESHOLD (5), and shows nothing. The next finish sees 5, which is not
          // below 1, and proceeds.
          contriDataStore.putDoublePowerShortcutForCameraData(
            ContriDataStore.DoublePowerShortcutForCameraData(
              forCameraRuleFinishCount = ON_FINISH_COUNT_THRESHOLD
            )
          )
          Log.d(TAG, "onFinish")
          return@launch
        }

        // count this finish and return while the finish count is still below 1.
        if (doublePowerShortcutForCameraData.forCameraRuleFinishCount < 1) {
          // A count of 0 only occurs after a launch reset it. That finish bumps it to 1 and
          // returns, so one more finish is needed before the next launch. If the home-screen check
          // fails, the count is left unchanged and the following finish tries again.
          contriDataStore.putDoublePowerShortcutForCameraData(
            doublePowerShortcutForCameraData.copy(
              forCameraRuleFinishCount = doublePowerShortcutForCameraData.forCameraRuleFinishCount + 1
            )
          )
          Log.d(TAG, "onFinish")
          return@launch
        }

        // Only states with non-null state info are added, which here means the camera and launcher
        // states with their entry timestamps.
        val contextualTriggeringMetadataBuilder =
          ContextualTriggeringMetadata.newBuilder().setTriggeringTimestampMs(tapTime)
        for (state in states) {
          val stateInfo = state.getStateInfo()
          if (stateInfo != null) {
            contextualTriggeringMetadataBuilder.addStateTransition(stateInfo)
          }
        }
        val contextualTriggeringMetadata = contextualTriggeringMetadataBuilder.build()

        // Waits 1500 ms so the usage query window from tapTime to now covers any activity resumed
        // right after the finish. The metadata was already built before this wait.
        delay(1.5.seconds.inWholeMilliseconds)
        val isOnHomeScreen = isOnHomeScreen(tapTime)
        if (isOnHomeScreen) {
          Intent().apply {
              action = ACTION_LAUNCH_BOTTOM_SHEET_DOUBLE_POWER_SHORTCUT_FOR_CAMERA
              `package` = PACKAGE_NAME_TIPS
              putExtra(
                EXTRA_CONTEXTUAL_TRIGGERING_METADATA,
                contextualTriggeringMetadata.toByteArray(),
              )
              // Using += on a fresh Intent's zero flags with two distinct bits gives the same
              // value as OR. NEW_TASK is required when starting an activity from a context that is
              // not an Activity.
              flags += Intent.FLAG_ACTIVITY_NEW_TASK
              flags += Intent.FLAG_ACTIVITY_NO_ANIMATION
              context.startActivity(this)
            }
            .also {
              // This runs only if startActivity returned without throwing. It appends tapTime,
              // which feeds isAllowed's cooldown and two-launch checks, and resets the finish
              // count to 0. It writes over the snapshot read at the start of this coroutine.
              contriDataStore.putDoublePowerShortcutForCameraData(
                doublePowerShortcutForCameraData.copy(
                  forCameraIntentTimestamps =
                    doublePowerShortcutForCameraData.forCameraIntentTimestamps + tapTime,
                  forCameraRuleFinishCount = 0,
                )
              )
            }
        }
        Log.d(TAG, "onFinish")
      } catch (e: Exception) {
        // Any failure, whether reading or writing the data store, querying usage stats or starting
        // the activity, is logged here and nothing is recorded.
        Log.e(TAG, "Failed to start Tips activity", e)
      }
    }
  }

  companion object {
    private const val TAG = "DoublePowerShortcutForCameraRule"

    // For a successful runnion of this rule, three conditions need to be satisfied.
    // 1. User double press power and open Wallet successfully. Power double press and open wallet
    // needs to finish within TIME_LIMIT_BETWEEN_TWO_WALLET_KEY_PRESS.
    // 2. After opening Wallet, user open google camera and return back to home screen successfully.
    // Launch the camera app within TIME_LIMIT_BETWEEN_CAMERA_AND_LAUNCHER.
    // 3. Back to launcher after using camera within TIME_LIMIT_BETWEEN_WALLET_AND_CAMERA.
    private val TIME_LIMIT_BETWEEN_TWO_WALLET_KEY_PRESS = 200.milliseconds
    private val TIME_LIMIT_BETWEEN_CAMERA_AND_LAUNCHER = 10.seconds
    private val TIME_LIMIT_BETWEEN_WALLET_AND_CAMERA = 5.minutes

    private const val PACKAGE_NAME_GOOGLE_WALLET = "com.google.android.apps.walletnfcrel"
    private const val PACKAGE_NAME_GOOGLE_CAMERA = "com.google.android.GoogleCamera"
    private const val PACKAGE_NAME_TIPS = "com.google.android.apps.tips"
    private const val APPLICATION_ID_NEXUS_LAUNCHER = "com.google.android.apps.nexuslauncher"

    private const val ACTION_LAUNCH_BOTTOM_SHEET_DOUBLE_POWER_SHORTCUT_FOR_CAMERA =
      "com.google.android.apps.tips.contextual.triggering.LAUNCH_BOTTOM_SHEET_DOUBLE_POWER_SHORTCUT_FOR_CAMERA"
    private const val EXTRA_CONTEXTUAL_TRIGGERING_METADATA = "metadata"

    /**
     * Used only as the starting finish count for a new record, where any value of at least 1 lets
     * the next finish proceed.
     */
    private const val ON_FINISH_COUNT_THRESHOLD = 5

    /**
     * Minimum gaps after the newest camera or wallet Tips launch before isAllowed passes again.
     * The debug-mode values are chosen when phenotypeManager.enableContriDebugMode is set.
     */
    private val COOL_DOWN_TIME_FOR_CAMERA = 1.days
    private val COOL_DOWN_TIME_FOR_WALLET = 2.days
    private val COOL_DOWN_TIME_FOR_CAMERA_DEBUG_MODE = 1.minutes
    private val COOL_DOWN_TIME_FOR_WALLET_DEBUG_MODE = 2.minutes
  }
}
