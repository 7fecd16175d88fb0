/*
 * Tracks whether any audio player is in the started state and passes that single flag to the audio
 * HAL extension. startMonitor registers a playback callback and seeds it with the current
 * configurations; stopMonitor unregisters it, and the registered flag makes repeated calls to
 * either one no-ops. Each callback launches a coroutine on lightweightScope that, under a mutex,
 * recomputes the flag and calls the extension setter only when the flag differs from the cached
 * value. The lateinit audioManager, audioHalExtension and lightweightScope must be assigned before
 * startMonitor runs.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.media.AudioManager
import android.media.AudioPlaybackConfiguration
import android.util.Log
import com.google.android.pixelsystemservice.common.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Monitors audio playback. */
class AudioPlaybackMonitor : CallbackMonitor {
    override fun startMonitor() {
        if (registered) return
        if (Utils.DEBUG) Log.i(TAG, "startMonitor called")
        audioManager.registerAudioPlaybackCallback(callback, null /* handler */)
        // Registering does not report playback that is already in progress, so the current
        // configurations are fed once through the same callback path.
        callback.onPlaybackConfigChanged(audioManager.activePlaybackConfigurations)
        registered = true
    }

    override fun stopMonitor() {
        if (!registered) return
        if (Utils.DEBUG) Log.i(TAG, "stopMonitor called")
        audioManager.unregisterAudioPlaybackCallback(callback)
        registered = false
    }

    override fun proxyIntentAction(): String =
        "com.google.android.apps.pixel.dcservice.monitor.ACTION_IS_ANY_PLAYBACK_ACTIVE"

    private var isAnyPlaybackActive = false
    private val callback = Callback(this)
    private var registered = false
    /**
     * Serializes the launched updates so two callbacks cannot both read the old cached value and
     * then issue conflicting setter calls.
     */
    private val mutex = Mutex()
    lateinit var audioHalExtension: AudioHalExtension
    lateinit var audioManager: AudioManager
    lateinit var lightweightScope: CoroutineScope

    private class Callback(private val monitor: AudioPlaybackMonitor) :
        AudioManager.AudioPlaybackCallback() {
        override fun onPlaybackConfigChanged(configs: List<AudioPlaybackConfiguration>) {
            monitor.lightweightScope.launch {
                monitor.mutex.withLock {
                    runCatching {
                        // For example, one paused player and one started player yield true, and an
                        // empty list yields false.
                        val isAnyPlaybackActive =
                            configs.isNotEmpty() &&
                                configs.any { it.playerState == AudioPlaybackConfiguration.PLAYER_STATE_STARTED }
                        // Only calls setter when the value has changed.
                        if (monitor.isAnyPlaybackActive != isAnyPlaybackActive) {
                            // The cache is updated only when the setter succeeds. If the
                            // extension is missing or the setter fails, the cached value stays as
                            // it was, so the next differing result calls the setter again.
                            val sent =
                                monitor.audioHalExtension.applySetter("setIsAnyPlaybackActive") {
                                    it.setIsAnyPlaybackActive(isAnyPlaybackActive)
                                }
                            if (sent) monitor.isAnyPlaybackActive = isAnyPlaybackActive
                        }
                    }.onFailure { Log.e(TAG, "Failed to run onPlaybackConfigChanged", it) }
                }
            }
        }
    }

    private companion object {
        private const val TAG = "AudioPlaybackMonitor"
    }
}
