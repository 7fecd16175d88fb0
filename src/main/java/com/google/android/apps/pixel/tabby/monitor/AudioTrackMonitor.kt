/*
 * Tracks whether any audio playback or capture is in progress and reports changes of that combined
 * flag to the audio HAL extension. The playback and recording callbacks each launch a coroutine on
 * lightweightScope. Under one shared mutex, each updates its own half of the state and recomputes
 * the OR of both halves. The HAL is called only when the combined value flips. The lateinit scope
 * and extension must be set before either callback fires.
 */
package com.google.android.apps.pixel.tabby.monitor

import android.media.AudioManager
import android.media.AudioPlaybackConfiguration
import android.media.AudioRecordingConfiguration
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AudioTrackMonitor {

    lateinit var lightweightScope: CoroutineScope
    lateinit var audioManager: AudioManager
    lateinit var audioHalExtension: AudioHalExtension

    @JvmField var isRegistered = false
    var isAnyPlaybackActive = false
    var isAnyCaptureActive = false
    var isAnyTrackActive = false

    /**
     * Serializes both callbacks' coroutines, so the two halves and the cached combined flag are
     * read and written together even when launches run concurrently.
     */
    val mutex = Mutex()

    suspend fun notifyAudioHal(isAnyTrackActive: Boolean) {
        Log.i(TAG, "isAnyActiveTrack: $isAnyTrackActive")
        audioHalExtension.setIsAnyActiveTrack(isAnyTrackActive)
    }

    /** Callback which notifies audio hal when playback configs change. */
    @JvmField val playbackCallback =
        object : AudioManager.AudioPlaybackCallback() {
            override fun onPlaybackConfigChanged(configs: List<AudioPlaybackConfiguration>) {
                lightweightScope.launch {
                    mutex.withLock {
                        // Only players in the started state count; paused or stopped entries, or
                        // an empty list, leave playback inactive.
                        isAnyPlaybackActive =
                            configs.any { config ->
                                config.playerState == AudioPlaybackConfiguration.PLAYER_STATE_STARTED
                            }
                        val isAnyActiveTrack = isAnyPlaybackActive || isAnyCaptureActive
                        // If playback stops while capture continues, the OR stays true, so no HAL
                        // call is made.
                        if (isAnyTrackActive != isAnyActiveTrack) {
                            notifyAudioHal(isAnyActiveTrack)
                            isAnyTrackActive = isAnyActiveTrack
                        }
                    }
                }
            }
        }

    /** Callback which notifies audio hal when recording configs change. */
    @JvmField val recordingCallback =
        object : AudioManager.AudioRecordingCallback() {
            override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>) {
                lightweightScope.launch {
                    mutex.withLock {
                        // Any reported recording configuration counts as active capture, whatever
                        // its state.
                        isAnyCaptureActive = configs.isNotEmpty()
                        val isAnyActiveTrack = isAnyPlaybackActive || isAnyCaptureActive
                        if (isAnyTrackActive != isAnyActiveTrack) {
                            notifyAudioHal(isAnyActiveTrack)
                            isAnyTrackActive = isAnyActiveTrack
                        }
                    }
                }
            }
        }

    companion object {
        private const val TAG = "AS::AudioTrackMonitor"
    }
}
