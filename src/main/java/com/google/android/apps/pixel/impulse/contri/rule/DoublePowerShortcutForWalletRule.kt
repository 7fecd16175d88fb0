/*
 * Detects a double press of the power key that opens the camera, followed within seconds by
 * opening the wallet app with no new photo taken, then leaving the wallet. When that happens it
 * shows a tips bottom sheet. Four State objects form the chain: a power press, the camera coming
 * to the front within 200 ms, the wallet coming to the front within 10 s, then the wallet leaving
 * or the launcher coming to the front within 5 minutes. The rule and ExpectWalletState share one
 * field: onEventReceived records the highest image id seen, and that state reads it. onFinish
 * waits, checks that only the launcher has resumed, sends the intent and appends the launch time
 * to the data store, which isAllowed later reads to throttle or disable the rule.
 */
package com.google.android.apps.pixel.impulse.contri.rule

import android.app.impulse.AppTaskCallbackListenerFilter
import android.app.usage.UsageEvents
import android.app.usage.UsageEventsQuery
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.impulse.ContentObserverImpulseEvent
import android.content.impulse.ContentObserverListenerFilter
import android.hardware.input.impulse.KeyGestureImpulseEvent
import android.hardware.input.impulse.KeyGestureListenerFilter
import android.provider.MediaStore
import android.util.Log

import com.google.android.apps.pixel.impulse.contri.AudienceManager
import com.google.android.apps.pixel.impulse.contri.SettingsManager
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore.DoublePowerShortcutForCameraData
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore.DoublePowerShortcutForWalletData
import com.google.android.apps.pixel.impulse.contri.proto.ContextualTriggeringMetadata
import com.google.android.apps.pixel.impulse.contri.proto.ContriState
import com.google.android.apps.pixel.impulse.contri.rule.State.Action
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListenerConfig
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * This is the Contextual Triggering rule to monitor two conditions.
 * 1. The double power press shortcut launches camera before launching wallet;
 * 2. No picture is taken with the camera before wallet is launched.
 */
class DoublePowerShortcutForWalletRule
@Inject
constructor(
  private val env: ManagedExecutionEnvironment,
  private val context: Context,
  private val backgroundDispatcher: CoroutineDispatcher,
  private val contriDataStore: ContriDataStore,
  private val phenotypeManager: PhenotypeManager,
  private val settingsManager: SettingsManager,
  private val audienceManager: AudienceManager,
) : Rule() {

  // All intervals here are in milliseconds unless noted; STRICT_TIMEOUT_MSEC is 300 × 1000 = 300
  // 000 ms.
  private companion object {
    // power press to camera launch timeout.
    const val TIMEOUT_MSEC = 200L
    // timeout for leaving wallet after it was launched.
    const val STRICT_TIMEOUT_MSEC = 300L * 1000L // 5 mins
    // camera launch to wallet launch timeout.
    const val WALLET_TIMEOUT_MSEC = 10_000L
    const val TAG = "DoublePowerShortcutForWalletRule"
    // minimum interval between two bottom sheet launches, in days (minutes in debug mode).
    const val FOR_WALLET_MIN_LAUNCH_INTERVAL = 1
    // minimum interval since the last camera bottom sheet launch, in days (minutes in debug mode).
    const val FOR_CAMERA_MIN_LAUNCH_INTERVAL = 2
    /**
     * Delay before the home-screen check in launchBottomSheet, so the user has time to settle
     * after leaving the wallet.
     */
    const val BOTTOM_SHEET_DELAY_MSEC = 1500L
    const val CAMERA_PACKAGE = "com.google.android.GoogleCamera"
    const val WALLET_PACKAGE = "com.google.android.apps.walletnfcrel"
    const val LAUNCHER_PACKAGE = "com.google.android.apps.nexuslauncher"
    const val TIPS_PACKAGE = "com.google.android.apps.tips"
    /**
     * Intent action that the tips package receives; the serialized ContextualTriggeringMetadata
     * travels under METADATA_EXTRA.
     */
    const val LAUNCH_BOTTOM_SHEET_DOUBLE_POWER_SHORTCUT_FOR_WALLET =
      "com.google.android.apps.tips.contextual.triggering.LAUNCH_BOTTOM_SHEET_DOUBLE_POWER_SHORTCUT_FOR_WALLET"
    const val METADATA_EXTRA = "metadata"
    /**
     * Keys under which ContriDataStore keeps the wallet-rule and camera-rule data that isAllowed
     * reads.
     */
    const val DOUBLE_POWER_SHORTCUT_FOR_WALLET_RULE = "double_power_shortcut_for_wallet"
    const val DOUBLE_POWER_SHORTCUT_FOR_CAMERA_RULE = "double_power_shortcut_for_camera"

    // Returns the media store id of the changed image, or null if the change is not an image.
    fun ContentObserverImpulseEvent.photoIndex(): Int? {
      // Both the observed URI and the changed URI must sit under the external images URI; a change
      // to video or audio yields null. The id is the last path segment, so a changed URI ending in
      // "/42" gives 42, and a non-numeric segment gives null.
      val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
      if (observingUriPrefix.startsWith(images) && changedUri.startsWith(images)) {
        return changedUri.split("/").last().toIntOrNull()
      }
      return null
    }
  }

  // Once set to false by isAllowed, nothing in this class sets it back to true, so the rule stays
  // off for the life of this instance. It is volatile because isAllowed writes it on
  // backgroundDispatcher.
  @Volatile var enabled = true
  // Highest MediaStore image id seen so far; it only grows. A photo taken while the camera is open
  // shows up as an id above this value.
  private var mediaStoreImageIndex = 0

  private object InitialState : State {
    override fun onEnter(event: PixelStateChangeEvent) {}

    override fun onEvent(event: PixelStateChangeEvent): Action {
      Log.d(TAG, "InitialState | received event")
      // Only a completed power-toggle key gesture starts the chain; every other event keeps the
      // rule idle.
      if (
        event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE &&
          event.keyGestureEvent.keyGestureType ==
            KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER &&
          event.keyGestureEvent.action == KeyGestureImpulseEvent.Action.ACTION_COMPLETE
      ) {
        return Action.NEXT
      }
      return Action.STAY
    }

    override fun reset() {}

    override val tag = "${TAG}_InitialState"

    override val stateInfo: ContriState? = null
  }

  // Timestamp is the time of the latest power press, set on entry and again on each further press.
  private class ExpectCameraState : State {
    private var timestamp = 0L

    override fun onEnter(event: PixelStateChangeEvent) {
      timestamp = event.timestampMs
    }

    override fun onEvent(event: PixelStateChangeEvent): Action {
      Log.d(TAG, "ExpectCameraState | received event")
      // A second or third press restarts the 200 ms window instead of failing, so a triple press
      // still counts.
      if (
        event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE &&
          event.keyGestureEvent.keyGestureType ==
            KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER &&
          event.keyGestureEvent.action == KeyGestureImpulseEvent.Action.ACTION_COMPLETE
      ) {
        // Allow triple power press
        timestamp = event.timestampMs
        return Action.STAY
      }
      // For a press at 1000 ms, a camera event at 1150 returns NEXT, and any event at 1250 returns
      // RESET. The timeout is checked before the camera test, so a late camera launch still
      // resets. After reset() the timestamp is -1, which also forces RESET.
      if (event.timestampMs - timestamp > TIMEOUT_MSEC || timestamp < 0L) {
        return Action.RESET
      }
      if (
        event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
          event.appTaskEvent.movedToFront.packageName == CAMERA_PACKAGE
      ) {
        return Action.NEXT
      }
      return Action.STAY
    }

    override fun reset() {
      timestamp = -1L
    }

    override val tag = "${TAG}_ExpectCameraState"

    override val stateInfo: ContriState? = null
  }

  private class ExpectLauncherState : State {
    private var timestamp = 0L

    override fun onEnter(event: PixelStateChangeEvent) {
      timestamp = event.timestampMs
    }

    override fun onEvent(event: PixelStateChangeEvent): Action {
      Log.d(TAG, "ExpectLauncherState | received event")
      // Entered when the wallet reaches the front. Any event more than 300 000 ms later resets
      // instead of finishing.
      if (event.timestampMs - timestamp > STRICT_TIMEOUT_MSEC) {
        return Action.RESET
      }
      // Leaving the wallet counts in any of three ways: the wallet moved to the back, the wallet
      // task removed, or the launcher brought to the front.
      if (
        event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
          (event.appTaskEvent.movedToBack.packageName == WALLET_PACKAGE ||
            event.appTaskEvent.removed.packageName == WALLET_PACKAGE ||
            event.appTaskEvent.movedToFront.packageName == LAUNCHER_PACKAGE)
      ) {
        return Action.NEXT
      }
      return Action.STAY
    }

    override fun reset() {
      timestamp = -1L
    }

    override val tag = "${TAG}_ExpectLauncherState"

    /**
     * Reports the entry time of this state; onFinish collects it into the metadata.
     */
    override val stateInfo: ContriState
      get() =
        ContriState.newBuilder()
          .apply {
            stateName = "${TAG}_ExpectLauncherState"
            stateTimestampMs = timestamp
          }
          .build()
  }

  // Holds the rule so it can read the shared mediaStoreImageIndex.
  private class ExpectWalletState(
    val rule: DoublePowerShortcutForWalletRule
  ) : State {
    private var timestamp = 0L

    override fun onEnter(event: PixelStateChangeEvent) {
      timestamp = event.timestampMs
    }

    override fun onEvent(event: PixelStateChangeEvent): Action {
      Log.d(TAG, "ExpectWalletState | received event")
      // Timestamp is when the camera came to the front. For entry at T, a wallet launch at T+9000
      // returns NEXT, and any event after T+10 000 resets.
      if (event.timestampMs - timestamp > WALLET_TIMEOUT_MSEC) {
        return Action.RESET
      }
      // An image id above the recorded maximum means a picture was taken after the camera opened,
      // which breaks the "no photo" condition.
      if (
        event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_CONTENT_OBSERVER &&
          event.contentObserverEvent.photoIndex()?.let { it > rule.mediaStoreImageIndex } == true
      ) {
        return Action.RESET
      }
      if (
        event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
          event.appTaskEvent.movedToFront.packageName == WALLET_PACKAGE
      ) {
        return Action.NEXT
      }
      return Action.STAY
    }

    override fun reset() {
      timestamp = -1L
    }

    override val tag = "${TAG}_ExpectWalletState"

    override val stateInfo: ContriState
      get() =
        ContriState.newBuilder()
          .apply {
            stateName = "${TAG}_ExpectWalletState"
            stateTimestampMs = timestamp
          }
          .build()
  }

  // The list order matches the order in which events are expected: power press, camera, wallet,
  // leaving the wallet.
  override val states =
    listOf(
      InitialState,
      ExpectCameraState(),
      ExpectWalletState(this),
      ExpectLauncherState()
    )

  override val isEnabled: Boolean
    get() = enabled

  override fun tag(): String = TAG

  // The checks run in order and the first failure wins. Failures that turn enabled off are
  // permanent; the others only block this attempt.
  override suspend fun isAllowed(): Boolean =
    withContext(backgroundDispatcher) {
      if (!enabled) {
        return@withContext false
      }
      // Users on the switcher audience never see this tip.
      if (audienceManager.audienceType?.switcherType == AudienceManager.SwitcherType.PIXEL_SWITCHER) {
        enabled = false
        return@withContext false
      }
      // The rule applies only when the double-press shortcut is set to camera and the wallet is
      // available.
      if (settingsManager.doublePressPowerShortcut != SettingsManager.DoublePressPowerShortcut.CAMERA) return@withContext false
      if (!settingsManager.isWalletAvailable) return@withContext false
      val forWalletData: DoublePowerShortcutForWalletData? =
        contriDataStore.getData(
          DoublePowerShortcutForWalletData::class.java,
          DOUBLE_POWER_SHORTCUT_FOR_WALLET_RULE
        )
      forWalletData?.let {
        // Per the stored counter, a value above 1 turns the rule off for good.
        if (it.cameraSuccessCount > 1) {
          enabled = false
          return@withContext false
        } else {
          if (it.forWalletIntentTimestamps.isNotEmpty()) {
            val millisSinceLastForWalletLaunch =
              System.currentTimeMillis() - it.forWalletIntentTimestamps.last()
            // This is 86 400 000 ms normally and 60 000 ms in debug mode. For example, a sheet
            // shown 23 hours ago blocks this attempt.
            val forWalletMinLaunchInterval: Long =
              if (phenotypeManager.enableContriDebugMode) {
                FOR_WALLET_MIN_LAUNCH_INTERVAL.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
              } else {
                FOR_WALLET_MIN_LAUNCH_INTERVAL.toDuration(DurationUnit.DAYS).inWholeMilliseconds
              }
            if (millisSinceLastForWalletLaunch < forWalletMinLaunchInterval) return@withContext false
          }
          // Two or more recorded launches turn the rule off. This runs after the interval check,
          // so the second sheet's record only disables the rule once its interval has passed.
          if (it.forWalletIntentTimestamps.size > 1) {
            enabled = false
            return@withContext false
          }
        }
      }
      val forCameraData: DoublePowerShortcutForCameraData? =
        contriDataStore.getData(
          DoublePowerShortcutForCameraData::class.java,
          DOUBLE_POWER_SHORTCUT_FOR_CAMERA_RULE
        )
      // The camera rule's last bottom sheet blocks this rule for 172 800 000 ms, or 120 000 ms in
      // debug mode. With no camera data, nothing blocks.
      forCameraData?.let {
        if (it.forCameraIntentTimestamps.isNotEmpty()) {
          val millisSinceLastForCameraLaunch =
            System.currentTimeMillis() - it.forCameraIntentTimestamps.last()
          val forCameraMinLaunchInterval: Long =
            if (phenotypeManager.enableContriDebugMode) {
              FOR_CAMERA_MIN_LAUNCH_INTERVAL.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
            } else {
              FOR_CAMERA_MIN_LAUNCH_INTERVAL.toDuration(DurationUnit.DAYS).inWholeMilliseconds
            }
          if (millisSinceLastForCameraLaunch < forCameraMinLaunchInterval)
            return@withContext false
        }
      }
      return@withContext true
    }

  override suspend fun onEventReceived(event: PixelStateChangeEvent) {
    super.onEventReceived(event)
    // The index is raised only after super.onEventReceived returns, and only when the new id is
    // higher, so out-of-order notifications never lower it.
    if (event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_CONTENT_OBSERVER) {
      event.contentObserverEvent.photoIndex()?.let {
        if (it > mediaStoreImageIndex) {
          mediaStoreImageIndex = it
        }
      }
    }
  }

  override fun onFinish() {
    val recordTimestampMs = System.currentTimeMillis()
    // Only the two timed states return a non-null stateInfo, so the metadata holds the
    // wallet-state entry followed by the launcher-state entry, in list order.
    val contextualTriggeringMetadata =
      ContextualTriggeringMetadata.newBuilder()
        .apply {
          triggeringTimestampMs = recordTimestampMs
          for (state in states) {
            state.stateInfo?.let { addStateTransition(it) }
          }
        }
        .build()
    val bytes = contextualTriggeringMetadata.toByteArray()
    // The launch runs on env.scope so onFinish returns at once; any exception from the delay, the
    // query or startActivity is logged and dropped.
    env.scope.launch(backgroundDispatcher) {
      try {
        launchBottomSheet(bytes, recordTimestampMs)
        Log.d(TAG, "onFinish")
      } catch (e: Exception) {
        Log.e(TAG, "Failed to start Tips activity", e)
      }
    }
  }

  private suspend fun launchBottomSheet(bytes: ByteArray, recordTimestampMs: Long) {
    // Wait before checking whether the user is on the home screen.
    delay(BOTTOM_SHEET_DELAY_MSEC)
    // If anything other than the launcher resumed since the rule finished, no sheet is shown and
    // nothing is recorded, so the throttling data changes only on a real launch.
    if (isOnHomeScreen(recordTimestampMs)) {
      val intent =
        Intent().apply {
          action = LAUNCH_BOTTOM_SHEET_DOUBLE_POWER_SHORTCUT_FOR_WALLET
          `package` = TIPS_PACKAGE
          putExtra(METADATA_EXTRA, bytes)
          flags += Intent.FLAG_ACTIVITY_NEW_TASK
          flags += Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
      context.startActivity(intent)
      // The finish time is appended to the stored list, or a new record is created when none
      // exists; isAllowed reads this list to throttle the rule.
      contriDataStore.getData(
        DoublePowerShortcutForWalletData::class.java,
        DOUBLE_POWER_SHORTCUT_FOR_WALLET_RULE
      )?.let {
        contriDataStore.putDoublePowerShortcutForWalletData(
          it.copy(forWalletIntentTimestamps = it.forWalletIntentTimestamps + recordTimestampMs)
        )
      }
        ?: contriDataStore.putDoublePowerShortcutForWalletData(
          DoublePowerShortcutForWalletData(
            forWalletIntentTimestamps = listOf(recordTimestampMs)
          )
        )
    }
  }

  // Returns true if only the launcher has been resumed since beginTime.
  private fun isOnHomeScreen(beginTime: Long): Boolean {
    // Only ACTIVITY_RESUMED events from beginTime to now are scanned. No events at all counts as
    // being on the home screen, while a missing service or a null query result gives false.
    context
      .getSystemService(UsageStatsManager::class.java)
      ?.queryEvents(
        UsageEventsQuery.Builder(beginTime, System.currentTimeMillis())
          .setEventTypes(UsageEvents.Event.ACTIVITY_RESUMED)
          .build()
      )
      ?.let { events ->
        val curEvent = UsageEvents.Event()
        while (events.getNextEvent(curEvent)) {
          if (curEvent.packageName != LAUNCHER_PACKAGE) {
            Log.d(TAG, "isOnHomeScreen failed: ${curEvent.packageName}")
            return false
          }
        }
        return true
      }
    return false
  }

  // The three filters cover exactly the events the states test: completed power-toggle gestures,
  // task changes of the camera, wallet and launcher packages, and changes under the images URI,
  // which feed photoIndex.
  override fun getPixelStateListenerConfig(): PixelStateListenerConfig {
    val media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
    return PixelStateListenerConfig.newBuilder()
      .setKeyGestureFilter(
        KeyGestureListenerFilter.newBuilder()
          .addAllowedKeyGestureEvents(
            KeyGestureImpulseEvent.newBuilder()
              .setKeyGestureType(KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER)
              .setAction(KeyGestureImpulseEvent.Action.ACTION_COMPLETE)
              .build()
          )
          .build()
      )
      .apply {
        appTaskFilter =
          AppTaskCallbackListenerFilter.newBuilder()
            .addAllPackages(
              listOf(
                CAMERA_PACKAGE,
                WALLET_PACKAGE,
                LAUNCHER_PACKAGE,
              )
            )
            .build()
      }
      .setContentObserverFilter(
        ContentObserverListenerFilter.newBuilder()
          .addUris(media)
          .build()
      )
      .build()
  }
}
