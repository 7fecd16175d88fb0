package com.google.android.apps.pixel.impulse.contri

import android.app.impulse.AppTaskCallbackListenerFilter
import android.content.impulse.ContentObserverListenerFilter
import android.hardware.input.impulse.KeyGestureListenerFilter
import android.provider.MediaStore
import com.google.android.apps.pixel.impulse.contri.rule.Rule
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateListenerConfig
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * This class manages a set of rules for context recognition.
 *
 * It takes a set of rules where each rule defines a specific context that can be
 * recognized based on input signals.
 *
 * @property [rules] A set of [Rule] objects. Each rule is responsible for a specific type of context.
 * @property [backgroundDispatcher] The coroutine dispatcher used for running suspend calls on the
 *     background thread.
 * @property [env] The managed execution environment of the hub.
 * @property [mutex] The mutex used to synchronize access to the [rules].
 */
class ContriSignalHub {
  /**
   * Must be assigned before either method runs. Reading an unset lateinit throws
   * UninitializedPropertyAccessException.
   */
  lateinit var rules: Set<Rule>

  lateinit var backgroundDispatcher: CoroutineDispatcher
  lateinit var env: ManagedExecutionEnvironment
  lateinit var mutex: Mutex

  /**
   * Handles a state change event.
   *
   * This function locks the [mutex] to synchronize access to the [rules].
   * It iterates through all the [rules] of the hub and passes the incoming [stateChangeEvent] to any rule
   * that is currently enabled.
   *
   * @param [stateChangeEvent] The [PixelStateChangeEvent] representing the event that occurred.
   */
  suspend fun onStateChangeEvent(stateChangeEvent: PixelStateChangeEvent) {
    withContext(backgroundDispatcher) {
      // The lock is held for the whole pass, so rules never see two events at once. Each rule's
      // enabled state is read per event, at dispatch time.
      mutex.withLock() {
        rules.forEach { rule ->
          if (rule.isEnabled()) {
            rule.onEventReceived(stateChangeEvent)
          }
        }
      }
    }
  }

  /**
   * Gets the pixel state listener used to set up event-based signals.
   *
   * If there are no rules, it returns the default [PixelStateListener] instance.
   * Otherwise, it merges all the `PixelStateListenerConfig`s from each rule into a single
   * configuration, ensuring that all required listeners (e.g., key gestures, app tasks, content observer URIs)
   * are registered.
   *
   * @return The combined [PixelStateListener] for all rules.
   */
  fun getPixelStateListener(): PixelStateListener {
    // With no rules, the result carries no listener name and no config.
    if (rules.isEmpty()) {
      return PixelStateListener.getDefaultInstance()
    }
    val builder = PixelStateListener.newBuilder().setListenerName("Vessel.ContriSignalHub")

    var combinedListenerConfig = PixelStateListenerConfig.newBuilder()
    // A rule without a given filter leaves that combined filter untouched. A filter no rule sets
    // stays unset in the result.
    rules.forEach { rule ->
      val ruleListenerConfig = rule.pixelStateListenerConfig
      if (ruleListenerConfig.hasKeyGestureFilter()) {
        // An unset filter on the builder reads as empty, so the first rule contributes only its
        // own list. For example, with A = [1, 2] then B = [2, 3], this gives [2, 3] + [1, 2],
        // which becomes [2, 3, 1] after distinct.
        val allowedEvents =
          ruleListenerConfig.keyGestureFilter.allowedKeyGestureEventsList +
            combinedListenerConfig.keyGestureFilter.allowedKeyGestureEventsList
        combinedListenerConfig.setKeyGestureFilter(
          KeyGestureListenerFilter.newBuilder().addAllAllowedKeyGestureEvents(allowedEvents.distinct())
        )
      }
      if (ruleListenerConfig.hasAppTaskFilter()) {
        val allowedPackages =
          ruleListenerConfig.appTaskFilter.packagesList +
            combinedListenerConfig.appTaskFilter.packagesList
        // Packages are merged the same way: the new rule's list first, duplicates dropped.
        combinedListenerConfig.setAppTaskFilter(
          AppTaskCallbackListenerFilter.newBuilder().addAllPackages(allowedPackages.distinct())
        )
      }
      if (ruleListenerConfig.hasContentObserverFilter()) {
        val allowedUris =
          ruleListenerConfig.contentObserverFilter.urisList +
            combinedListenerConfig.contentObserverFilter.urisList
        combinedListenerConfig.setContentObserverFilter(
          ContentObserverListenerFilter.newBuilder().addAllUris(allowedUris.distinct()).build()
        )
      }
    }
    return builder.setListenerConfig(combinedListenerConfig.build()).build()
  }

  companion object {
    init {
      // Resolves the external images content URI when the class is loaded.
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
    }
  }
}
