/*
 * Registers one camera availability callback with the system CameraManager and hands each open or
 * close event, keyed by camera id, to CameraStatusHandler in a coroutine launched on
 * lightweightScope. cameraManager, lightweightScope and cameraStatusHandler must be set before
 * events arrive. A null cameraManager makes both start and stop log and return. The registered
 * flag makes a repeated start or stop return without calling CameraManager again.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.hardware.camera2.CameraManager
import android.text.TextUtils
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.android.pixelsystemservice.common.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraOpenCloseMonitor : CallbackMonitor {
    companion object {
        private const val TAG = "CameraOpenCloseMonitor"
        private fun log(msg: String) {
            if (Utils.DEBUG) Log.i( /* tag= */TAG, msg)
        }
    }
    override fun proxyIntentAction(): String {
        return "com.google.android.apps.pixel.dcservice.monitor.ACTION_IS_ANY_CAMERA_ON"
    }

    @VisibleForTesting
    fun setCameraManagerForTest(cameraManager: CameraManager?) {
        this.cameraManager = cameraManager
    }

    override fun startMonitor() {
        if (cameraManager == null) {
            log("startMonitor: CameraOpenCloseMonitor is not supported!")
            return
        }
        // A second start returns here, so the callback is not added twice.
        if (registered) return
        log("startMonitor called")
        try {
            cameraManager?.registerAvailabilityCallback(callback,  /* handler= */null)
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to run registerCallback", e)
        }
        registered = true
    }

    override fun stopMonitor() {
        if (cameraManager == null) {
            log("stopMonitor: CameraOpenCloseMonitor is not supported!")
            return
        }
        if (!registered) return
        log("stopMonitor called")
        try {
            cameraManager?.unregisterAvailabilityCallback(callback)
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to run unregisterCallback", e)
        }
        registered = false
    }

    private var registered: Boolean = false

    @JvmField
    var cameraManager: CameraManager? = null
    /**
     * Reading this or cameraStatusHandler before it is set throws
     * UninitializedPropertyAccessException, so both must be set before startMonitor.
     */
    lateinit var lightweightScope: CoroutineScope

    lateinit var cameraStatusHandler:CameraStatusHandler

    /**
     * One callback instance is kept so that stopMonitor unregisters the same object that
     * startMonitor registered.
     */
    private val callback = object : CameraManager.AvailabilityCallback() {
        override fun onCameraClosed(cameraId: String) {
            val logMessage = TextUtils.formatSimple("onCameraClosed: %s", cameraId)
            if (Utils.DEBUG) {
                Log.i(TAG, logMessage)
            }

            // The suspend call runs in a coroutine, outside the callback, and the handler's mutex
            // lets only one set update run at a time.
            lightweightScope.launch{ cameraStatusHandler.onCameraClosed(cameraId)}
        }

        override fun onCameraOpened(cameraId: String, packageId: String) {
            val logMessage = TextUtils.formatSimple("onCameraOpened: %s", cameraId)
            if (Utils.DEBUG) {
                Log.i(TAG, logMessage)
            }

            // packageId is dropped here, so the handler receives only the camera id.
            lightweightScope.launch{ cameraStatusHandler.onCameraOpened(cameraId)}
        }
    }
}
