package com.google.android.apps.pixel.dcservice.monitor

import android.os.IBinder
import android.os.ServiceManager
import android.util.Log
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import vendor.google.whitechapel.audio.extension.IAudioExtension

/**
 * Client of the vendor audio HAL extension: connects on first use (see [applySetter]) and hands
 * it the DC states. A dead HAL is dropped, so the next setter connects again.
 */
class AudioHalExtension {
    lateinit var lightweightScope: CoroutineScope
    lateinit var clock: Clock
    lateinit var initMutex: Mutex

    var audioExtension: IAudioExtension? = null

    /** Connects to the HAL unless connected; leaves [audioExtension] null when it is absent. */
    suspend fun initAudioExtensionAidl() {
        initMutex.withLock {
            if (audioExtension != null) return
            try {
                val binder = ServiceManager.waitForDeclaredService(AUDIO_EXTENSION_SERVICE_NAME)
                if (binder == null) {
                    Log.w(TAG, "No $AUDIO_EXTENSION_SERVICE_NAME declared")
                    return
                }
                binder.linkToDeath(IBinder.DeathRecipient { audioExtension = null }, /* flags= */ 0)
                audioExtension = IAudioExtension.Stub.asInterface(binder)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to get audio extension service", e)
            }
        }
    }

    /** Tells the HAL whether any camera is open; runs on [lightweightScope]. */
    fun setIsAnyCameraOn(isAnyCameraOn: Boolean) {
        lightweightScope.launch {
            applySetter("setIsAnyCameraOn") { it.dcHandler.setIsAnyCameraOn(isAnyCameraOn) }
        }
    }

    companion object {
        private const val TAG = "PSS-AudioHalExtension"
        @JvmField
        val AUDIO_EXTENSION_SERVICE_NAME: String = IAudioExtension.DESCRIPTOR + "/default"
    }
}
