/*
 * Keeps the DC service's DeviceConnectivityService bound while a call is active. A call is active
 * when the stored telephony call state is non-zero, or when some started playback has a qualifying
 * usage. The first switch to active binds with BIND_AUTO_CREATE. Leaving the active state posts a
 * delayed unbind on the handler, and renewed activity cancels it. Call-state changes, playback
 * changes and flag updates all go through updateServiceBinding, which reads handler without a null
 * check, so handler must be assigned before the first event arrives. The constructor registers a
 * flag callback on the shared DcFlags, and only unbindService releases the binding.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.android.apps.pixel.dcservice.common.DcFlags;
import com.google.android.apps.pixel.dcservice.common.DcFlags.FlagUpdateCallback;
import com.google.android.pixelsystemservice.common.Utils;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioControlCenterNotifier {
    static final String ACC_SERVICE_NAME = "com.google.android.apps.pixel.dcservice.service.DeviceConnectivityService";
    static final int DELAY_TO_UNBIND_SERVICE_DEFAULT_MS = 60000;
    static final String FLAG_BIND_ACC_ADDITIONAL_AUDIO_USAGES = "AUDIO#BIND_ACC_ADDITIONAL_AUDIO_USAGES";
    static final String FLAG_DCSERVICE_CALLING_CRASH_RESTART_MAX_RETRY_COUNTS = "AUDIO#DCSERVICE_CALLING_CRASH_RESTART_MAX_RETRY_COUNTS";
    static final String FLAG_DELAY_TO_UNBIND_SERVICE_MS = "AUDIO#DELAY_TO_UNBIND_SERVICE_MS";
    /**
     * Playback usages that qualify without any flag; the AUDIO#BIND_ACC_ADDITIONAL_AUDIO_USAGES
     * flag can add more.
     */
    public static final ImmutableSet BIND_AUDIO_CONTROL_CENTER_AUDIO_USAGES = ImmutableSet.of(2, 3, 6);

    public final AudioManager audioManager;
    public final Context context;
    /**
     * Last state passed to onCallStateChanged, starting at 0; any non-zero value counts as an
     * active telephony call.
     */
    public int currentCallState;
    public final DcFlags dcFlags;
    final FlagUpdateCallback flagUpdateCallback;
    public Handler handler;
    /**
     * Edge flag for the active state: bindService only runs on a false-to-true change, so repeated
     * active events don't bind again.
     */
    public boolean hasActiveTargetUsage;
    public final LogWrapper logger;
    public final PackageManager packageManager;
    /**
     * Disconnects seen since the last unbind; unbindService resets it to 0.
     */
    int serviceDisconnectCount;
    public ServiceConnection serviceConnection;
    /**
     * One shared instance, so hasCallbacks and removeCallbacks in updateServiceBinding find the
     * pending unbind by identity.
     */
    public final Runnable unbindServiceRunnable = new Runnable() {
        @Override
        public final void run() {
            AudioControlCenterNotifier.this.unbindService();
        }
    };

    public AudioControlCenterNotifier(Context context, AudioManager audioManager, PackageManager packageManager, DcFlags dcFlags, LogWrapper logger) {
        this.currentCallState = 0;
        this.hasActiveTargetUsage = false;
        this.serviceDisconnectCount = 0;
        this.context = context;
        this.audioManager = audioManager;
        this.packageManager = packageManager;
        this.dcFlags = dcFlags;
        this.logger = logger;
        // The callback holds this notifier and the audio manager so it can re-evaluate bindings
        // when flags change.
        AudioControlCenterNotifierFlagUpdateCallback audioControlCenterNotifierFlagUpdateCallback = new AudioControlCenterNotifierFlagUpdateCallback();
        audioControlCenterNotifierFlagUpdateCallback.notifier = this;
        audioControlCenterNotifierFlagUpdateCallback.audioManager = audioManager;
        this.flagUpdateCallback = audioControlCenterNotifierFlagUpdateCallback;
        // Adds the callback under the DcFlags lock, the same lock AudioEntryService.onDestroy
        // takes to remove it.
        synchronized (dcFlags) {
            dcFlags.flagUpdateCallbacks.add(audioControlCenterNotifierFlagUpdateCallback);
        }
    }

    public static void log(String message) {
        if (Utils.DEBUG) {
            Log.i("AudioControlCenterNotifier", message);
        }
    }

    public ServiceConnection getServiceConnectionForTest() {
        return serviceConnection;
    }

    /**
     * Returns true at the first non-null configuration that has attributes, has player state 2,
     * and has a qualifying usage; an empty list or no match gives false.
     */
    public final boolean hasActiveVoipCall(List activePlaybackConfigurations) {
        Iterator it = activePlaybackConfigurations.iterator();
        while (it.hasNext()) {
            AudioPlaybackConfiguration config = (AudioPlaybackConfiguration) it.next();
            if (config != null && config.getAudioAttributes() != null && config.getPlayerState() == 2) {
                int usage = config.getAudioAttributes().getUsage();
                // Usages outside the built-in set only count when listed in the flag
                if (!BIND_AUDIO_CONTROL_CENTER_AUDIO_USAGES.contains(usage)) {
                    // A missing flag counts as an empty list, so only the built-in usages qualify.
                    List list = (List) this.dcFlags.longListFlags.get("AUDIO#BIND_ACC_ADDITIONAL_AUDIO_USAGES");
                    if (list == null) {
                        list = new ArrayList();
                    }
                    // contains uses equals, so the usage is boxed as a Long to match Long entries;
                    // an Integer box would never match them.
                    if (!list.contains(Long.valueOf((long) usage))) {
                        continue;
                    }
                }
                int uid = config.getClientUid();
                if (uid > 0) {
                    this.packageManager.getPackagesForUid(uid);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Does not use a playback list from the caller; it queries the audio manager for the current
     * configurations and combines them with the new call state.
     */
    public final void onCallStateChanged(int newState) {
        boolean hasActiveVoipCall;
        log("onCallStateChanged, new state=" + newState);
        this.currentCallState = newState;
        hasActiveVoipCall = hasActiveVoipCall(this.audioManager.getActivePlaybackConfigurations());
        updateServiceBinding(hasActiveVoipCall, this.currentCallState != 0);
    }

    /**
     * Clears the field before unbinding, so the next active event sees null and binds again. An
     * exception from unbindService is only logged, and the field stays null.
     */
    public final void unbindService() {
        ServiceConnection serviceConnection = this.serviceConnection;
        this.serviceConnection = null;
        if (serviceConnection != null) {
            try {
                this.context.unbindService(serviceConnection);
            } catch (Exception e) {
                Log.e("AudioControlCenterNotifier", "Failed to unbindService!", e);
            }
            log("Try to unbind DC service");
        }
        this.serviceDisconnectCount = 0;
    }

    /**
     * Active input cancels any pending unbind. If a connection survived a cancelled unbind, it is
     * reused without rebinding. For example, a call ends, an unbind is scheduled 60000 ms later,
     * and a new call starts 10 s after that: the unbind is removed, and because serviceConnection
     * is not null, bindService is skipped.
     */
    public final void updateServiceBinding(boolean hasActiveVoipCall, boolean hasActiveTelephonyCall) {
        if (hasActiveVoipCall || hasActiveTelephonyCall) {
            log("Has active call, hasActiveVoipCall=" + hasActiveVoipCall + ", hasActiveTelephonyCall=" + hasActiveTelephonyCall);
            if (this.handler.hasCallbacks(this.unbindServiceRunnable)) {
                this.handler.removeCallbacks(this.unbindServiceRunnable);
            }
            if (!this.hasActiveTargetUsage) {
                this.hasActiveTargetUsage = true;
                if (this.serviceConnection == null) {
                    this.serviceConnection = new ServiceConnection() {
                        @Override
                        public final void onServiceConnected(ComponentName name, IBinder binder) {
                            log("onServiceConnected");
                        }

                        @Override
                        public final void onServiceDisconnected(ComponentName name) {
                            log("onServiceDisconnected");
                            if (serviceConnection != null) {
                                serviceDisconnectCount++;
                                log("DC-Service crash. serviceDisconnectCount=" + serviceDisconnectCount);
                            }
                            Long l = dcFlags.longFlags.get("AUDIO#DCSERVICE_CALLING_CRASH_RESTART_MAX_RETRY_COUNTS");
                            // A negative limit means unlimited restarts
                            long maxRetryCounts = -1L;
                            if (l != null) {
                                maxRetryCounts = l.longValue();
                            }
                            // With a limit of 2, the third disconnect makes the count 3, which is
                            // greater than 2, so the notifier unbinds; with a limit of 0, the
                            // first disconnect unbinds.
                            if (maxRetryCounts >= 0L && serviceDisconnectCount > maxRetryCounts) {
                                log("serviceDisconnectCount meets maxRetryCounts! UnbindService");
                                unbindService();
                            }
                        }
                    };
                    // An explicit package and class target this one service component.
                    Intent intent = new Intent("com.google.android.apps.pixel.dcservice.service.ACTION_BIND");
                    intent.setClassName("com.google.android.apps.pixel.dcservice", ACC_SERVICE_NAME);
                    this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
                    log("Try to bind DC service for audio events");
                }
            }
        } else {
            this.hasActiveTargetUsage = false;
            // Posting only when no unbind is pending keeps the first deadline; repeated inactive
            // events don't push it later.
            if (this.serviceConnection != null && !this.handler.hasCallbacks(this.unbindServiceRunnable)) {
                log("No active audio event, delay to unbind DC service");
                Handler handler = this.handler;
                Runnable runnable = this.unbindServiceRunnable;
                // The flag overrides the default 60000 ms delay, for example 5000 unbinds 5 s
                // after activity ends.
                Long l = this.dcFlags.longFlags.get("AUDIO#DELAY_TO_UNBIND_SERVICE_MS");
                long delayToUnbind = 60000;
                if (l != null) {
                    delayToUnbind = l.longValue();
                }
                handler.postDelayed(runnable, delayToUnbind);
            }
        }
    }
}
