/*
 * Turns platform key gesture events into state change events and passes them on to listeners whose
 * key gesture filters accept them. The outer state source builds one platform connection per
 * filter. Each connection registers an InputManager listener that runs on the source's background
 * executor. That listener copies each KeyGestureEvent into a KeyGestureImpulseEvent and checks it
 * against the connection's allowed patterns with matches. On a match it calls onStateChange, which
 * delivers the event to each listener whose own patterns accept it.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.content.Context
import android.hardware.input.InputManager
import android.hardware.input.InputManager.KeyGestureEventListener
import android.hardware.input.KeyGestureEvent
import android.hardware.input.impulse.KeyGestureImpulseEvent
import android.hardware.input.impulse.KeyGestureListenerFilter
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.local.ImpulseLoggerImpl
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import java.time.Clock
import java.time.Instant
import javax.inject.Inject

class KeyGestureStateSource(base: ImpulseLoggerBase, source: StateSource) :
    ImpulseStateSource(base, source) {

  /**
   * Used to create each KeyGesturePlatformConnection, including the ones built when a listener's
   * filter changes.
   */
  @Inject lateinit var context: Context

  /**
   * Supplies the timestamp attached to each reported state change.
   */
  @Inject lateinit var clock: Clock

  @Inject lateinit var impulseLogger: ImpulseLoggerImpl

  /**
   * This is an inner class, so it reads the outer source's impulseLogger, clock and
   * backgroundExecutor, and those must be injected or set before a connection is built.
   */
  inner class KeyGesturePlatformConnection(
      private val context: Context,
      private val listenerFilter: KeyGestureListenerFilter?,
  ) : ToPlatformConnection(impulseLogger, StateSource.STATE_SOURCE_KEY_GESTURE) {

    /**
     * getSystemService can return null, so connect and disconnectAndClearCachedState use safe
     * calls and do nothing when no InputManager is available.
     */
    private val inputManager by lazy { context.getSystemService(InputManager::class.java) }

    private val keyGestureEventListener = KeyGestureEventListener { keyGestureEvent: KeyGestureEvent
      ->
      Log.d(TAG, "KeyGestureEvent: $keyGestureEvent")

      val keyGestureImpulseEvent: KeyGestureImpulseEvent =
          KeyGestureImpulseEvent.newBuilder()
              .apply {
                setDeviceId(keyGestureEvent.deviceId)
                // Key codes are kept in platform order, because matches compares whole lists and
                // order matters there.
                addAllKeyCodes(keyGestureEvent.keycodes.asList())
                // Raw platform gesture codes become named types; any code not listed here becomes
                // KEY_GESTURE_TYPE_UNKNOWN, so an allowed pattern cannot single it out by type.
                keyGestureType =
                    when (keyGestureEvent.keyGestureType) {
                      5 -> KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_LAUNCH_ASSISTANT
                      57 -> KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_GLOBAL_ACTIONS
                      11 -> KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_SCREENSHOT_CHORD
                      34 -> KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER
                      18 -> KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_VOLUME_UP
                      19 -> KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_VOLUME_DOWN
                      else -> KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_UNKNOWN
                    }
                action =
                    when (keyGestureEvent.action) {
                      1 -> KeyGestureImpulseEvent.Action.ACTION_START
                      2 -> KeyGestureImpulseEvent.Action.ACTION_COMPLETE
                      else -> KeyGestureImpulseEvent.Action.ACTION_UNKNOWN
                    }
                // Cancelled is always added before long press, which keeps flag lists comparable
                // with the ordered equality check in matches.
                val flags: MutableList<KeyGestureImpulseEvent.Flag> = ArrayList()
                if (keyGestureEvent.isCancelled) {
                  flags.add(KeyGestureImpulseEvent.Flag.FLAG_CANCELLED)
                }
                if (keyGestureEvent.isLongPress) {
                  flags.add(KeyGestureImpulseEvent.Flag.FLAG_LONG_PRESS)
                }
                addAllFlags(flags)
              }
              .build()
      // Report the event only if it matches one of the allowed event patterns.
      if (listenerFilter != null &&
          !listenerFilter.allowedKeyGestureEventsList.isNullOrEmpty()) {
        // When the filter is null or has no allowed patterns, nothing is reported; the event is
        // only logged.
        for (allowedEvent in listenerFilter.allowedKeyGestureEventsList) {
          if (!matches(allowedEvent, keyGestureImpulseEvent)) {
            continue
          }

          // Each listener gets the event only if one of its own allowed patterns matches it.
          onStateChange(
              { _: Int, _, filter: KeyGestureListenerFilter ->
                filter.allowedKeyGestureEventsList.any { matches(it, keyGestureImpulseEvent) }
              },
              { _: Int, _: String ->
                PixelStateChangeEvent.newBuilder()
                    .apply { setKeyGestureEvent(keyGestureImpulseEvent) }
              },
              Instant.ofEpochMilli(clock.millis()),
          )
          // Leaving after the first matching pattern means one platform event produces at most one
          // onStateChange call, even if several patterns match.
          return@KeyGestureEventListener
        }
      }
    }

    override fun connect() {
      // Callbacks run on the outer source's background executor, not on the thread that calls
      // connect.
      inputManager?.registerKeyGestureEventListener(
          this@KeyGestureStateSource.backgroundExecutor,
          keyGestureEventListener,
      )

      Log.d(TAG, "Connected")
    }

    override fun disconnectAndClearCachedState() {
      // Unregisters the same listener instance that connect registered, so both calls must happen
      // on the same connection object.
      inputManager?.unregisterKeyGestureEventListener(keyGestureEventListener)
      Log.d(TAG, "Disconnected")
    }
  }

  override fun getListenerFilter(listener: PixelStateListener): KeyGestureListenerFilter =
      listener.listenerConfig.keyGestureFilter

  @VisibleForTesting
  fun setupConnectionForTest() {
    // Stores a connection under a fixed key; the default filter has no allowed patterns, so this
    // connection reports no events.
    connections["SINGLETON"] =
        KeyGesturePlatformConnection(context, KeyGestureListenerFilter.getDefaultInstance())
  }

  override fun getStateSelector(listener: PixelStateListener) =
      listener.stateSelector.keyGestureSelector

  override fun getPixelStateSource(): PixelStateSource =
      PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE

  override fun updateDataConnectionOnListenerFilterChange(
      listenerUid: Int,
      listenerId: String,
      oldFilter: KeyGestureListenerFilter,
      newFilter: KeyGestureListenerFilter,
  ) {
    // The factory ignores its argument and always builds the new connection from newFilter.
    updateDataConnectionOnListenerFilterChangeInternal(
        listenerUid,
        listenerId,
        oldFilter,
        newFilter,
    ) { _: KeyGestureListenerFilter -> KeyGesturePlatformConnection(context, newFilter) }
  }

  /**
   * Returns an empty builder, because needReplayObservation returning false means no replay is
   * collected for key gestures.
   */
  override fun collectReplayObservation(
      listenerFilter: KeyGestureListenerFilter,
      listenerId: String,
  ): PixelStateChangeEvent.Builder = PixelStateChangeEvent.newBuilder()

  override fun needReplayObservation(listenerFilter: KeyGestureListenerFilter, listenerId: String) =
      false

  companion object {
    private const val TAG = "KeyGestureStateSource"

    /**
     * Fields that the allowed pattern leaves unset or empty act as wildcards, but flags must
     * always match exactly. For example, a pattern with only type
     * KEY_GESTURE_TYPE_SCREENSHOT_CHORD matches that type from any device, with any keys and any
     * action, but only if the event has no flags. An event flagged FLAG_LONG_PRESS fails the final
     * check.
     */
    private fun matches(
        allowedEvent: KeyGestureImpulseEvent,
        keyGestureImpulseEvent: KeyGestureImpulseEvent,
    ): Boolean {
      if (allowedEvent.hasDeviceId() && allowedEvent.deviceId != keyGestureImpulseEvent.deviceId) {
        return false
      }
      if (allowedEvent.keyCodesList.isNotEmpty() &&
          keyGestureImpulseEvent.keyCodesList != allowedEvent.keyCodesList) {
        return false
      }
      if (allowedEvent.hasKeyGestureType() &&
          allowedEvent.keyGestureType != keyGestureImpulseEvent.keyGestureType) {
        return false
      }
      if (allowedEvent.hasAction() && allowedEvent.action != keyGestureImpulseEvent.action) {
        return false
      }
      return allowedEvent.flagsList == keyGestureImpulseEvent.flagsList
    }
  }
}
