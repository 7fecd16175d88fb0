/*
 * Starts and stops a set of audio track monitors as a restartable service. start registers each
 * monitor's playback and recording callbacks with its AudioManager and adds the monitor to
 * registeredMonitors; onDestroy unregisters them and removes the monitor from that set. Both do
 * nothing but log when the audio extension service was not declared at construction. Each
 * monitor's isRegistered flag keeps a second start without an onDestroy between them from
 * registering its callbacks again.
 */
package com.google.android.apps.pixel.tabby;

import android.media.AudioManager;
import android.util.Log;

import com.google.android.apps.pixel.tabby.monitor.AudioTrackMonitor;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;

import java.util.Set;

import javax.inject.Provider;

import vendor.google.whitechapel.audio.extension.IAudioExtension;

public final class AudioService implements RestartableService {
    public static final String AUDIO_EXTENSION_SERVICE_NAME = IAudioExtension.DESCRIPTOR + "/default";

    public ManagedExecutionEnvironment env;

    public Provider entryServiceProvider;

    /**
     * Injected monitors to manage; every one is visited on each start and onDestroy.
     */
    public Set<AudioTrackMonitor> monitors;

    /**
     * Monitors handled by start and not yet removed by onDestroy; it is a set, so adding a monitor
     * twice keeps one entry.
     */
    public Set<AudioTrackMonitor> registeredMonitors;

    public static void getRegisteredMonitors$annotations() {}

    /** True when the audio extension HAL service is declared on the device. */
    public boolean isAudioExtensionEnabled;

    @Override
    public ManagedExecutionEnvironment getEnv(){
        return this.env;
    }

    @Override
    public RestartableService newInstance(){
        // Returns a fresh instance from the injected provider rather than this one; the cast
        // throws ClassCastException if the provider yields another type.
        return (AudioService)entryServiceProvider.get();
    }

    @Override
    public void start(){
        Log.i("AS::AudioService", "start");
        // Set once by the factory when the instance is built, so a service declared later is not
        // seen by this instance.
        if (isAudioExtensionEnabled){
            Log.i("AS::AudioService", "Audio extension is enabled");

            for (AudioTrackMonitor monitor : monitors){
                boolean isRegistered = monitor.isRegistered;
                AudioManager.AudioRecordingCallback recordingCallback = monitor.recordingCallback;
                AudioManager.AudioPlaybackCallback playbackCallback = monitor.playbackCallback;
                // A monitor already marked registered is not registered again, but it is still
                // added to registeredMonitors below.
                if(!isRegistered){
                    Log.i("AS::AudioTrackMonitor", "start monitor");
                    // A null handler makes AudioManager deliver the callbacks on the main Looper's
                    // thread.
                    monitor.audioManager.registerAudioPlaybackCallback(playbackCallback, null);
                    monitor.audioManager.registerAudioRecordingCallback(recordingCallback, null);
                    // Report the configurations that are already active at registration time.
                    playbackCallback.onPlaybackConfigChanged(monitor.audioManager.getActivePlaybackConfigurations());
                    recordingCallback.onRecordingConfigChanged(monitor.audioManager.getActiveRecordingConfigurations());
                    // Set only after both registrations and the initial reports, so an exception
                    // in them leaves the monitor marked unregistered.
                    monitor.isRegistered = true;
                }
                registeredMonitors.add(monitor);
            }
        } else {
            Log.i("AS::AudioService", "Audio extension is not enabled, skipping...");
        }
    }

    @Override
    public void onDestroy(){
        Log.i("AS::AudioService", "onDestroy");
        if (isAudioExtensionEnabled){
            Log.i("AS::AudioService", "Audio extension is enabled");
            for (AudioTrackMonitor monitor : monitors){
                // Only monitors marked registered are unregistered, so onDestroy without an
                // earlier start makes no AudioManager calls.
                if(monitor.isRegistered){
                    Log.i("AS::AudioTrackMonitor", "stop monitor");
                    monitor.audioManager.unregisterAudioPlaybackCallback(monitor.playbackCallback);
                    monitor.audioManager.unregisterAudioRecordingCallback(monitor.recordingCallback);
                    monitor.isRegistered = false;
                }
                // Runs for every monitor, registered or not; removing one that is not in the set
                // changes nothing.
                registeredMonitors.remove(monitor);
            }
        } else {
            Log.i("AS::AudioService", "Audio extension is not enabled, skipping...");
        }
    }
}
