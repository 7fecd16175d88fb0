package com.google.android.apps.pixel.vibrator;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one real-time haptics session per client token: create makes a new session for the
 * token, replacing any earlier one, destroy drops it, and onDestroy drops them all.
 */
public final class HapticsSessionManager {
    private final Map<IBinder, IRealTimeHapticsSession> sessions = new HashMap<>();

    public synchronized IRealTimeHapticsSession createSession(RealTimeHapticsSessionConfig config, IBinder token) {
        IRealTimeHapticsSession session = new IRealTimeHapticsSession$Stub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        sessions.put(token, session);
        return session;
    }

    public synchronized void destroySession(IBinder token) {
        sessions.remove(token);
    }

    public synchronized void onDestroy() {
        sessions.clear();
    }

    @Override
    public synchronized String toString() {
        return "HapticsSessionManager(sessions=" + sessions.size() + ")";
    }
}
