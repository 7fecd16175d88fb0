/*
 * Counts how often the user opens the wallet with the power-key shortcut and then stays in it for
 * a while, and stops watching once that has happened twice. The base Rule feeds each event to the
 * state at its current index and moves forward on NEXT. The states here run in order: a completed
 * power toggle, the wallet coming to the front within 200 ms, then leaving the wallet or showing
 * the launcher between 3 seconds and 10 minutes later. On the last NEXT, onFinish adds one to a
 * persisted counter, and isAllowed and onFinish both clear enabled once that counter reaches the
 * limit.
 */
package com.google.android.apps.pixel.impulse.contri.rule

import android.app.impulse.AppTaskCallbackListenerFilter
import android.hardware.input.impulse.KeyGestureImpulseEvent
import android.hardware.input.impulse.KeyGestureImpulseEvent.KeyGestureType
import android.hardware.input.impulse.KeyGestureListenerFilter
import android.util.Log

import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore
import com.google.android.apps.pixel.impulse.contri.proto.ContriState
import com.google.android.apps.pixel.impulse.contri.rule.State.Action
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListenerConfig
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This is an event trigger that waits for an event to trigger an action.
 */
@Singleton
class DoublePowerShortcutWalletSuccessRule
  @Inject
  constructor(
    val env: ManagedExecutionEnvironment,
    val contriDataStore: ContriDataStore,
    val backgroundDispatcher: CoroutineDispatcher,
  ) : Rule() {
    // Starts true and is only ever set to false, by isAllowed or onFinish on the background
    // dispatcher, so a disabled rule stays off until a new instance is made.
    var enabled = true

    // Unlike the base config, this filter watches the wallet and launcher packages and adds no
    // content observer filter.
    override fun getPixelStateListenerConfig(): PixelStateListenerConfig {
      val builder = PixelStateListenerConfig.newBuilder()

      val keyGestureFilter =
        KeyGestureListenerFilter.newBuilder()
          .addAllowedKeyGestureEvents(
            KeyGestureImpulseEvent.newBuilder()
              .setKeyGestureType(KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER)
              .setAction(KeyGestureImpulseEvent.Action.ACTION_COMPLETE)
          )
          .build()
      builder.setKeyGestureFilter(keyGestureFilter)

      val appTaskFilter =
        AppTaskCallbackListenerFilter.newBuilder()
          .addAllPackages(listOf(PACKAGE_NAME_WALLET, PACKAGE_NAME_LAUNCHER))
          .build()
      builder.setAppTaskFilter(appTaskFilter)

      return builder.build()
    }

    override fun isEnabled(): Boolean {
      return enabled
    }

    // The base Rule calls this on every NEXT, not only the last one, so a used-up rule stops even
    // the first step from advancing.
    override suspend fun isAllowed(): Boolean {
      return withContext(backgroundDispatcher) {
        // The same data class and key are used in onFinish, which ties this read to that write.
        val data =
          contriDataStore.getData(
            ContriDataStore.DoublePowerShortcutForCameraData::class.java,
            "double_power_shortcut_for_camera",
          )
        // No stored record means no success has been saved yet, so the rule may run.
        if (data == null) {
          return@withContext true
        }

        if (data.walletSuccessCount >= REQUIRED_WALLET_SUCCESS_COUNT) {
          enabled = false
          return@withContext false
        }

        return@withContext true
      }
    }

    override fun onFinish() {
      // The write happens in a coroutine on env.scope, so onFinish returns at once and the base
      // Rule resets its states before the counter is stored.
      env.scope.launch(backgroundDispatcher) {
        val data =
          contriDataStore.getData(
            ContriDataStore.DoublePowerShortcutForCameraData::class.java,
            "double_power_shortcut_for_camera",
          )
        // The first success stores REQUIRED_WALLET_SUCCESS_COUNT - 1, which is 1, so the second
        // success brings the count to the limit.
        if (data == null) {
          contriDataStore.putDoublePowerShortcutForCameraData(
            ContriDataStore.DoublePowerShortcutForCameraData(
              walletSuccessCount = REQUIRED_WALLET_SUCCESS_COUNT - 1
            )
          )
          Log.d(tag(), "onFinish")
          return@launch
        }

        contriDataStore.putDoublePowerShortcutForCameraData(
          data.copy(walletSuccessCount = data.walletSuccessCount + 1)
        )

        // This compares the count read before the increment. With a stored 1, the new value is 2,
        // so the rule turns off at once instead of waiting for the next isAllowed call.
        if (data.walletSuccessCount >= REQUIRED_WALLET_SUCCESS_COUNT - 1) {
          // Once achieved required counts, we can stop waiting for this rule.
          enabled = false
        }

        Log.d(tag(), "onFinish")
      }
    }

    override fun tag(): String {
      return TAG
    }

    // The order of the list sets the order of the steps: index 0 waits for the power gesture,
    // index 1 for the wallet, and index 2 for leaving it.
    init {
      states += InitialState()
      states += ExpectWalletState(ON_EVENT_STATE_TYPE_EXPECT_WALLET_VIEW_RECEIVED)
      states += ExpectWalletState(ON_EVENT_STATE_TYPE_EXPECT_LAUNCHER_VIEW_RECEIVED)
    }

    /**
     * The initial state. Waits for a double press on the power button.
     */
    class InitialState : State {
      override fun onEnter(event: PixelStateChangeEvent) {}

      override fun onEvent(event: PixelStateChangeEvent): Action {
        Log.d(TAG, "InitialState | received event")
        // check double power shortcut
        if (
          event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE &&
            event.keyGestureEvent.keyGestureType == KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER &&
            event.keyGestureEvent.action == KeyGestureImpulseEvent.Action.ACTION_COMPLETE
        ) {
          return Action.NEXT
        }

        return Action.STAY
      }

      override fun getTag(): String {
        return TAG + "_InitialState"
      }

      override fun reset() {}

      override fun getStateInfo(): ContriState? {
        return null
      }
    }

    /**
     * Waits either for the wallet to come to the front after the power shortcut, or for the user
     * to leave the wallet afterwards, depending on [type].
     */
    class ExpectWalletState(private val type: Byte) : State {

      /**
       * Holds the time of the event that entered this state, or of the latest power press. reset
       * sets it to -1 as a marker.
       */
      var timestamp = 0L

      override fun onEnter(event: PixelStateChangeEvent) {
        timestamp = event.timestampMs
      }

      override fun onEvent(event: PixelStateChangeEvent): Action {
        if (type == ON_EVENT_STATE_TYPE_EXPECT_LAUNCHER_VIEW_RECEIVED) {
          Log.d(TAG, "ExpectLauncherState | received event")
          // 10000 * 60 is 600000 ms, so any event that comes more than 10 minutes after the wallet
          // opened sends the rule back to the start.
          if (event.timestampMs - timestamp > 10000 * 60) {
            // Reset if more than 10 minutes have passed.
            return Action.RESET
          }

          // wallet left or launcher shown
          if (
            event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
              (event.appTaskEvent.movedToBack.packageName == PACKAGE_NAME_WALLET ||
                event.appTaskEvent.removed.packageName == PACKAGE_NAME_WALLET ||
                event.appTaskEvent.movedToFront.packageName == PACKAGE_NAME_LAUNCHER)
          ) {
            // The user must have stayed in the wallet for at least 3000 ms. For example, entering
            // at t=1000 and leaving at t=3500 gives 2500 ms and a reset, while leaving at t=4000
            // counts.
            if (event.timestampMs - timestamp >= 3000)
              return Action.NEXT // received launcher event over threshold means success
            else return Action.RESET // received launcher event too early, means failed
          }

          return Action.STAY
        }

        // ON_EVENT_STATE_TYPE_EXPECT_WALLET_VIEW_RECEIVED
        Log.d(TAG, "ExpectWalletState | received event")
        // This time check runs before the event is examined, so any event that arrives more than
        // 200 ms after the last power press resets the rule, even a wallet event.
        if (event.timestampMs - timestamp > 200 || timestamp < 0) {
          // Reset if the wallet was not opened within 200ms of the last power press, or if the
          // state was reset.
          return Action.RESET
        }

        // received another power press
        if (
          event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE &&
            event.keyGestureEvent.keyGestureType == KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER &&
            event.keyGestureEvent.action == KeyGestureImpulseEvent.Action.ACTION_COMPLETE
        ) {
          // Each further power press restarts the 200 ms window, so a run of presses keeps this
          // state alive.
          timestamp = event.timestampMs
          return Action.STAY
        }

        // received wallet event
        if (
          event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
            event.appTaskEvent.movedToFront.packageName == PACKAGE_NAME_WALLET
        ) {
          return Action.NEXT
        }

        return Action.STAY
      }

      override fun getTag(): String {
        return if (type == ON_EVENT_STATE_TYPE_EXPECT_LAUNCHER_VIEW_RECEIVED)
          TAG + "_ExpectLauncherState"
        else TAG + "_ExpectWalletState"
      }

      override fun reset() {
        timestamp = -1
      }

      /**
       * Every branch returns null, so neither variant of this state reports any ContriState.
       */
      override fun getStateInfo(): ContriState? {
        when (type) {
          ON_EVENT_STATE_TYPE_EXPECT_WALLET_VIEW_RECEIVED -> {
            return null
          }
          ON_EVENT_STATE_TYPE_EXPECT_LAUNCHER_VIEW_RECEIVED -> {
            return null
          }
          else -> {
            return null
          }
        }
      }
    }

    companion object {
      private const val TAG = "DoublePowerShortcutWalletSuccessRule"
      private const val PACKAGE_NAME_LAUNCHER = "com.google.android.apps.nexuslauncher"
      private const val PACKAGE_NAME_WALLET = "com.google.android.apps.walletnfcrel"

      /**
       * The state after the initial state. Waits for the wallet app to come to the front.
       */
      private const val ON_EVENT_STATE_TYPE_EXPECT_WALLET_VIEW_RECEIVED: Byte = 0
      /**
       * The state after the wallet was opened. Waits for the wallet to be left for the launcher.
       */
      private const val ON_EVENT_STATE_TYPE_EXPECT_LAUNCHER_VIEW_RECEIVED: Byte = 1
      /**
       * This is compared with the persisted walletSuccessCount in both isAllowed and onFinish.
       */
      private const val REQUIRED_WALLET_SUCCESS_COUNT = 2
    }
  }
