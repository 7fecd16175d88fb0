package com.google.android.apps.pixel.impulse.contri.rule

import android.app.impulse.AppTaskCallbackListenerFilter
import android.content.impulse.ContentObserverListenerFilter
import android.hardware.input.impulse.KeyGestureImpulseEvent
import android.hardware.input.impulse.KeyGestureImpulseEvent.KeyGestureType
import android.hardware.input.impulse.KeyGestureListenerFilter
import android.provider.MediaStore
import android.util.Log

import com.google.android.apps.pixel.impulse.contri.rule.State.Action
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListenerConfig

/** Class that represents a rule to be parsed. */
sealed class Rule {
  /**
   * List of states that represent the current stage of the rule.
   */
  protected val states = mutableListOf<State>()

  /** The current position along the rule. */
  protected var current = 0

  /** Returns the config of the [PixelStateListener] related to the rule. */
  open fun getPixelStateListenerConfig(): PixelStateListenerConfig {
    // The default filter covers completed power toggles, camera and launcher app tasks, and
    // external image changes in MediaStore. Subclasses may override it.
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
        .addAllPackages(listOf("com.google.android.GoogleCamera", "com.google.android.apps.nexuslauncher"))
        .build()
    builder.setAppTaskFilter(appTaskFilter)

    val contentObserverFilter =
      ContentObserverListenerFilter.newBuilder().addUris(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
    builder.setContentObserverFilter(contentObserverFilter)

    return builder.build()
  }

  /**
   * Invoked when the event represented by this rule is detected.
   */
  abstract fun onFinish()

  /**
   * Returns true if the rule should be evaluated, and should take individual limits such as cooldown and counter stopping into consideration.
   */
  abstract suspend fun isAllowed(): Boolean
  
  open fun isEnabled(): Boolean {
    return false
  }

  /**
   * Tag used for logging.
   */
  open fun tag(): String {
    return "DoublePowerShortcutCameraSuccessRule"
  }

  /**
   * Given an event, parse the current state against the current active rule, or reset if the event does not match any state in the current rule. **/
  suspend fun onEventReceived(event: PixelStateChangeEvent) {
    Log.d(tag(), "Parsing event...")
    // Only the current state sees the event. An empty states list throws IndexOutOfBoundsException
    // here, so subclasses must add states before events arrive.
    val action: Action = states.get(current).onEvent(event)
    when (action) {
      Action.STAY -> Log.d(tag(), "Stay -> " + states.get(current).getTag())
      Action.RESET -> {
        Log.d(tag(), "Reset")
        // Every state is reset, not just the current one, so the next pass starts clean.
        for (state in states) {
          state.reset()
        }
        current = 0
      }

      Action.NEXT -> {
        // If this check fails, current is left unchanged, so the same state keeps handling later
        // events.
        if(!isAllowed()) {
          Log.d(tag(), "Rule is not allowed")
          return
        }

        // onEnter receives the event that caused the advance, which states use as their start
        // time.
        if (current < states.size - 1) {
          // Move to the next state.
          states.get(++current).onEnter(event)
          Log.d(tag(), "Next -> " + states.get(current).getTag())
        } else {
          // Invoke onFinish().
          Log.d(tag(), "Next -> Finish")
          // onFinish runs before the reset below, while current still points at the last state.
          onFinish()
          for (state in states) {
            state.reset()
          }
          current = 0
        }
      }
    }
  }
}
