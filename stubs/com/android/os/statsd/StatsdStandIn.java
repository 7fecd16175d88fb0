package com.android.os.statsd;

import android.os.IPullAtomCallback;
import android.os.IPullAtomResultReceiver;
import android.os.IStatsManagerService;
import android.os.RemoteException;
import android.os.StatsFrameworkInitializer;
import android.os.StatsServiceManager;
import android.util.StatsEventParcel;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for statsd's manager service ("statsmanager", IStatsManagerService), which the host
 * lacks. Once {@link #prepareHost()} has run and the start or a test has added it to the host's
 * service manager under {@link #NAME}, StatsManager's setPullAtomCallback registers with it; {@link #pull(int)} pulls an atom the way statsd does,
 * through the registered IPullAtomCallback, and returns the events the app sent back.
 */
public final class StatsdStandIn extends IStatsManagerService.Default {
    private final Map<Integer, IPullAtomCallback> pullers = new HashMap<>();

    public static final String NAME = "statsmanager";

    /** Gives the host the stats service manager that the statsd module sets up on a device. */
    public static void prepareHost() {
        if (StatsFrameworkInitializer.getStatsServiceManager() == null) {
            StatsFrameworkInitializer.setStatsServiceManager(new StatsServiceManager());
        }
    }

    @Override
    public synchronized void registerPullAtomCallback(int atomTag, long coolDownMillis,
            long timeoutMillis, int[] additiveFields, IPullAtomCallback callback) {
        pullers.put(atomTag, callback);
    }

    @Override
    public synchronized void unregisterPullAtomCallback(int atomTag) {
        pullers.remove(atomTag);
    }

    /** Returns the pulled events, or null when nothing is registered or the pull failed. */
    public StatsEventParcel[] pull(int atomTag) throws RemoteException {
        IPullAtomCallback callback;
        synchronized (this) {
            callback = pullers.get(atomTag);
        }
        if (callback == null) {
            return null;
        }
        StatsEventParcel[][] result = new StatsEventParcel[1][];
        callback.onPullAtom(atomTag, new IPullAtomResultReceiver.Stub() {
            @Override
            public void pullFinished(int tag, boolean success, StatsEventParcel[] output) {
                result[0] = success ? output : null;
            }
        });
        return result[0];
    }
}
