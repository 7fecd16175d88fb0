package com.google.android.apps.pixel.dcservice.monitor

import android.text.TextUtils
import android.util.Log
import com.google.android.pixelsystemservice.common.Utils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Handle the camera open close status, maintain a [Set] of the opened camera and notify the
 * AudioHal extension.
 */
open class CameraStatusHandler{

    companion object {
        private const val TAG = "CameraStatusHandler"
    }


    /**
     * Serializes opens and closes so each set check, update and notification runs as one step.
     */
    private val mutex = Mutex()

    @JvmField
    val openedCameraSet = mutableSetOf<String>()

    lateinit var audioHalExtension: AudioHalExtension

    /**
     * Called when a camera is closed. The camera is only removed if it was recorded as
     * opened; the AudioHal is notified once no camera remains opened.
     */
    open suspend fun onCameraClosed(cameraId: String) {

        mutex.withLock {
            try {
                val logMessage = TextUtils.formatSimple(
                    "onCameraClosed, camera_id: %s, openedCameraSet: %s",
                    cameraId,
                    openedCameraSet.toString()
                )
                if (Utils.DEBUG) Log.i(TAG, logMessage)
                // Closing an id that was never recorded is ignored. Returning from inside withLock
                // still releases the mutex.
                if (!openedCameraSet.contains(cameraId)) {
                    if (Utils.DEBUG)  Log.i(TAG, "the camera is not opened yet!")
                    return
                }
                // Removed before notifying, so the id stays removed even if the notification
                // throws.
                openedCameraSet.remove(cameraId)
                // For example, closing "0" from {"0","1"} leaves {"1"} with no notification, and
                // then closing "1" sends false.
                if (openedCameraSet.isEmpty()) {
                    notifyAudioHal(/* isAnyCameraOn= */false)
                }
            } catch (throwable: Throwable) {
                Log.e(TAG, "Failed to run onCameraClosed", throwable)
            }

        }
    }

    /**
     * Called when a camera is opened. The AudioHal is notified when the first camera
     * gets opened.
     */
    open suspend fun onCameraOpened(cameraId: String) {
        mutex.withLock {
            try {
                val logMessage = TextUtils.formatSimple(
                    "onCameraOpened, camera_id: %s, openedCameraSet: %s",
                    cameraId,
                    openedCameraSet.toString()
                )
                if (Utils.DEBUG) Log.i(TAG, logMessage)
                if (openedCameraSet.contains(cameraId)) {
                    if (Utils.DEBUG) Log.i(TAG, "the camera is already opened!")
                    return
                }
                // The notification comes before the add, so if it throws the id is not recorded
                // and the next open retries it. For example, opening "0" on an empty set sends
                // true, and then opening "1" sends nothing.
                if (openedCameraSet.isEmpty()) {
                    notifyAudioHal(/* isAnyCameraOn= */true)
                }
                openedCameraSet.add(cameraId)
            } catch (t:Throwable) {
                Log.e(TAG, "Failed to run onCameraOpened", t)
            }
        }
    }

    /**
     * Takes no lock itself; here it is only called while the mutex is held.
     */
    fun notifyAudioHal(isAnyCameraOn: Boolean) {
        audioHalExtension.setIsAnyCameraOn(isAnyCameraOn)
    }

}
