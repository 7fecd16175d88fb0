/*
 * Counts camera launches that follow a completed power-toggle key gesture and end in a new
 * MediaStore image, storing the running total in ContriDataStore. InitialState returns NEXT on a
 * completed power-toggle gesture, ExpectCameraState on the camera package reaching the front
 * within 200 ms, and ExpectPhotoState on an image whose index exceeds the rule's
 * mediaStoreImageIndex within 60 s. The three states share the rule's cameraTaskIds, while
 * onEventReceived keeps raising mediaStoreImageIndex. onFinish adds one to the stored
 * cameraSuccessCount, and isAllowed refuses the rule once that count reaches 2.
 */
package com.google.android.apps.pixel.impulse.contri.rule

import android.content.impulse.ContentObserverImpulseEvent
import android.hardware.input.impulse.KeyGestureImpulseEvent
import android.provider.MediaStore
import android.util.Log
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore
import com.google.android.apps.pixel.impulse.contri.proto.ContriState
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoublePowerShortcutCameraSuccessRule : Rule() {

    lateinit var env: ManagedExecutionEnvironment
    lateinit var contriDataStore: ContriDataStore
    lateinit var backgroundDispatcher: CoroutineDispatcher
    /**
     * Shared by all three states, which add camera task ids and clear them on reset; it must be
     * assigned before any state runs, or the lateinit access throws.
     */
    lateinit var cameraTaskIds: MutableSet<Int>

    var enabled = false
    /**
     * Highest image index seen so far; it only rises, so deleting images never lowers the bar a
     * new photo must clear.
     */
    var mediaStoreImageIndex = 0

    override suspend fun isAllowed(): Boolean = withContext(backgroundDispatcher) {
        val data = contriDataStore.getData(
            ContriDataStore.DoublePowerShortcutForWalletData::class.java,
            "double_power_shortcut_for_wallet"
        )
        // A stored count of 0 or 1, or no stored data, allows the rule; a count of 2 or more
        // refuses it and also clears enabled as a side effect.
        if (data == null || data.cameraSuccessCount < 2) {
            true
        } else {
            enabled = false
            false
        }
    }

    override val isEnabled: Boolean
        get() = enabled

    override suspend fun onEventReceived(event: PixelStateChangeEvent) {
        super.onEventReceived(event)
        when (event.pixelStateSource) {
            PixelStateSource.PIXEL_STATE_SOURCE_CONTENT_OBSERVER -> {
                val photoIndex = photoIndex(event.contentObserverEvent)
                // Keeping the maximum rather than the latest value means an update to an older
                // image, say index 10 after 42, leaves the index at 42.
                if (photoIndex != null && photoIndex > mediaStoreImageIndex) {
                    mediaStoreImageIndex = photoIndex
                }
            }

            else -> {}
        }
    }

    /**
     * Rules updates wallet count and enable state.
     */
    override fun onFinish() {
        // The read and write run on a launched coroutine, so onFinish returns before the new count
        // is stored.
        env.scope.launch(backgroundDispatcher) {
            val data = contriDataStore.getData(
                ContriDataStore.DoublePowerShortcutForWalletData::class.java,
                "double_power_shortcut_for_wallet"
            )
            // With no stored data, the first finish writes 1, which stays below the limit of 2
            // checked in isAllowed.
            if (data == null) {
                contriDataStore.putDoublePowerShortcutForWalletData(
                    ContriDataStore.DoublePowerShortcutForWalletData(
                        cameraSuccessCount = 1,
                    )
                )
                Log.d(TAG, "onFinish")
            } else {
                contriDataStore.putDoublePowerShortcutForWalletData(
                    data.copy(
                        cameraSuccessCount = data.cameraSuccessCount + 1,
                    )
                )
                // This checks the count before the increment, so an old value of 1 stores 2 and
                // disables the rule, matching the limit in isAllowed.
                if (data.cameraSuccessCount >= 1) {
                    enabled = false
                }
                Log.d(TAG, "onFinish")
            }
        }
    }

    internal class InitialState(private val rule: DoublePowerShortcutCameraSuccessRule) : State {

        override val tag: String = "DoublePowerShortcutCameraSuccessRule_InitialState"

        override val stateInfo: ContriState? = null

        override fun onEnter(event: PixelStateChangeEvent) {
            // Do nothing.
        }

        override fun onEvent(event: PixelStateChangeEvent): State.Action {
            Log.d(TAG, "InitialState | received event")
            when (event.pixelStateSource) {
                PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE -> {
                    // Only a completed toggle-power gesture counts; any other gesture or action
                    // keeps the state where it is.
                    if (
                        event.keyGestureEvent.keyGestureType ==
                        KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER &&
                        event.keyGestureEvent.action == KeyGestureImpulseEvent.Action.ACTION_COMPLETE
                    ) {
                        return State.Action.NEXT
                    } else {
                        return State.Action.STAY
                    }
                }

                else -> {
                    return State.Action.STAY
                }
            }
        }

        override fun reset() {
            // Clearing here drops camera task ids left over from an earlier attempt.
            this.rule.cameraTaskIds.clear()
        }
    }

    internal class ExpectCameraState(
        private val rule: DoublePowerShortcutCameraSuccessRule
    ) : State {

        override val tag: String = "DoublePowerShortcutCameraSuccessRule_ExpectCameraState"

        override val stateInfo: ContriState? = null

        var timestamp: Long = 0L

        override fun onEnter(event: PixelStateChangeEvent) {
            timestamp = event.timestampMs
        }

        override fun onEvent(event: PixelStateChangeEvent): State.Action {
            Log.d(TAG, "ExpectCameraState | received event")
            if (
                event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_KEY_GESTURE &&
                event.keyGestureEvent.keyGestureType ==
                KeyGestureImpulseEvent.KeyGestureType.KEY_GESTURE_TYPE_TOGGLE_POWER &&
                event.keyGestureEvent.action == KeyGestureImpulseEvent.Action.ACTION_COMPLETE
            ) {
                // A repeated gesture restarts the 200 ms window instead of advancing the state.
                timestamp = event.timestampMs
                return State.Action.STAY
            }

            // With entry at 1000 ms, an event at 1201 ms gives 201 > 200 and resets. The value -1
            // written by reset also forces a reset, except for a power gesture, which is handled
            // above and refreshes the timestamp.
            if (event.timestampMs - timestamp > 200 || timestamp < 0) {
                return State.Action.RESET
            }

            when (event.pixelStateSource) {
                PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK -> {
                    if (
                        event.appTaskEvent.movedToFront.packageName ==
                        CAMERA_PACKAGE_NAME
                    ) {
                        // The task id is recorded so ExpectPhotoState can tell when the last
                        // camera task is removed.
                        rule.cameraTaskIds.add(event.appTaskEvent.movedToFront.taskId)
                        return State.Action.NEXT
                    }

                    return State.Action.STAY
                }

                else -> {
                    return State.Action.STAY
                }
            }
        }

        override fun reset() {
            // -1 marks the state as reset, which the timestamp < 0 check in onEvent treats as
            // expired.
            timestamp = -1L
            rule.cameraTaskIds.clear()
        }
    }

    internal class ExpectPhotoState(
        private val rule: DoublePowerShortcutCameraSuccessRule
    ) : State {

        override val tag: String = "DoublePowerShortcutCameraSuccessRule_ExpectPhotoState"

        override val stateInfo: ContriState? = null

        var timestamp: Long = 0L

        override fun onEnter(event: PixelStateChangeEvent) {
            timestamp = event.timestampMs
        }

        override fun onEvent(event: PixelStateChangeEvent): State.Action {
            Log.d(TAG, "ExpectPhotoState | received event")
            // The 60 s window runs from entry and is not refreshed by later events in this state.
            if (event.timestampMs - timestamp > 60_000L) {
                return State.Action.RESET
            }
            when (event.pixelStateSource) {
                PixelStateSource.PIXEL_STATE_SOURCE_CONTENT_OBSERVER -> {
                    val photoIndex = photoIndex(event.contentObserverEvent)
                    // onEventReceived raises mediaStoreImageIndex to this same value, so this
                    // check passes only if the state sees the event before the rule's handler
                    // does.
                    if (photoIndex != null && photoIndex > rule.mediaStoreImageIndex) {
                        return State.Action.NEXT
                    }
                }

                else -> {}
            }

            // The checks run in order. A camera task coming to front is tracked and stays. Removal
            // of a camera task resets once none remain tracked. The camera moving to back, or the
            // launcher coming to front, resets.
            return if (
                event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
                event.appTaskEvent.movedToFront.packageName == CAMERA_PACKAGE_NAME
            ) {
                rule.cameraTaskIds.add(event.appTaskEvent.movedToFront.taskId)
                State.Action.STAY
            } else if (
                event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
                event.appTaskEvent.removed.packageName == CAMERA_PACKAGE_NAME
            ) {
                // For tracked ids {5, 7}, removing 5 stays and removing 7 then resets; removing an
                // untracked id still resets if the set is already empty.
                rule.cameraTaskIds.remove(event.appTaskEvent.removed.taskId)
                if (rule.cameraTaskIds.isEmpty()) {
                    State.Action.RESET
                } else {
                    State.Action.STAY
                }
            } else if (
                event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
                (
                    event.appTaskEvent.movedToBack.packageName ==
                        CAMERA_PACKAGE_NAME ||
                        event.appTaskEvent.movedToFront.packageName ==
                        LAUNCHER_PACKAGE_NAME
                    )
            ) {
                State.Action.RESET
            } else {
                State.Action.STAY
            }
        }

        override fun reset() {
            timestamp = -1L
            rule.cameraTaskIds.clear()
        }
    }

    companion object {
        private const val TAG = "DoublePowerShortcutCameraSuccessRule"
        private const val CAMERA_PACKAGE_NAME = "com.google.android.GoogleCamera"
        private const val LAUNCHER_PACKAGE_NAME = "com.google.android.apps.nexuslauncher"

        /**
         * Both the observed prefix and the changed URI must start with the external images content
         * URI. The last path segment is then parsed, so ".../images/media/42" yields 42, while a
         * URI ending in a non-numeric segment such as "media" yields null.
         */
        fun photoIndex(event: ContentObserverImpulseEvent): Int? {
            if (event.observingUriPrefix.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                if (event.changedUri.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                    return event.changedUri
                        .split("/")
                        .last()
                        .toIntOrNull()
                }
            }
            return null
        }
    }
}
