/*
 * Lazily builds one shared IProtoLog for the two haptics log groups and sends the level-specific
 * calls e, i, v and w through it. The first getSingleInstance call checks for the viewer config
 * file. If the file exists, it uses a Perfetto-backed logger; if not, it uses a no-config
 * fallback. It then runs sCacheUpdater so the Cache flag arrays match the chosen logger. The
 * static block fills sLogGroups, which supplies the groups handed to the logger. setSingleInstance
 * can replace the instance afterwards.
 */
package com.android.internal.protolog;

import android.os.ServiceManager;
import android.util.Log;
import android.util.Slog;

import com.android.internal.protolog.common.IProtoLog;
import com.android.internal.protolog.common.IProtoLogGroup;
import com.android.internal.protolog.common.LogLevel;
import com.google.android.haptics.ProtoLogGroup;

import java.io.File;
import java.util.TreeMap;

public abstract class ProtoLogImpl_635824400 {
    /**
     * Stays null until getSingleInstance or setSingleInstance sets it; both hold the class lock
     * while writing it.
     */
    public static IProtoLog sServiceInstance = null;
    /**
     * Keyed by group name, so the array built from it lists HAPTICS_DEBUG_STATE before
     * HAPTICS_ERROR.
     */
    public static final TreeMap sLogGroups = new TreeMap();

    // Refreshes the per-group, per-level enabled flags from the given log implementation.
    public static final ProtoLogCacheUpdater sCacheUpdater = log -> {
        // Slot order follows the LogLevel order used below, so slot 4 is the ERROR flag; the
        // arrays are written in place, so readers of the Cache fields see new values without
        // reassignment.
        boolean[] errorEnabled = ProtoLogImpl_635824400$Cache.HAPTICS_ERROR_enabled;
        errorEnabled[0] = log.isEnabled(ProtoLogGroup.HAPTICS_ERROR, LogLevel.VERBOSE);
        errorEnabled[1] = log.isEnabled(ProtoLogGroup.HAPTICS_ERROR, LogLevel.DEBUG);
        errorEnabled[2] = log.isEnabled(ProtoLogGroup.HAPTICS_ERROR, LogLevel.INFO);
        errorEnabled[3] = log.isEnabled(ProtoLogGroup.HAPTICS_ERROR, LogLevel.WARN);
        errorEnabled[4] = log.isEnabled(ProtoLogGroup.HAPTICS_ERROR, LogLevel.ERROR);
        errorEnabled[5] = log.isEnabled(ProtoLogGroup.HAPTICS_ERROR, LogLevel.WTF);
        boolean[] debugStateEnabled = ProtoLogImpl_635824400$Cache.HAPTICS_DEBUG_STATE_enabled;
        debugStateEnabled[0] = log.isEnabled(ProtoLogGroup.HAPTICS_DEBUG_STATE, LogLevel.VERBOSE);
        debugStateEnabled[1] = log.isEnabled(ProtoLogGroup.HAPTICS_DEBUG_STATE, LogLevel.DEBUG);
        debugStateEnabled[2] = log.isEnabled(ProtoLogGroup.HAPTICS_DEBUG_STATE, LogLevel.INFO);
        debugStateEnabled[3] = log.isEnabled(ProtoLogGroup.HAPTICS_DEBUG_STATE, LogLevel.WARN);
        debugStateEnabled[4] = log.isEnabled(ProtoLogGroup.HAPTICS_DEBUG_STATE, LogLevel.ERROR);
        debugStateEnabled[5] = log.isEnabled(ProtoLogGroup.HAPTICS_DEBUG_STATE, LogLevel.WTF);
    };

    /**
     * The first call through any of these helpers may trigger the whole logger setup.
     */
    public static void e(IProtoLogGroup group, long messageHash, long paramsMask, Object... args) {
        getSingleInstance().log(LogLevel.ERROR, group, messageHash, paramsMask, args);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized IProtoLog getSingleInstance() {
        IProtoLog instance = sServiceInstance;
        if (instance != null) {
            return instance;
        }
        Log.i("ProtoLogImpl", "Setting up ProtoLogImpl with viewerConfigPath = /system_ext/etc/adaptivehaptics.protolog.pb");
        IProtoLogGroup[] groups = (IProtoLogGroup[]) sLogGroups.values().toArray(new IProtoLogGroup[0]);
        // A missing config file only logs a wtf and falls back rather than throwing.
        if (!new File("/system_ext/etc/adaptivehaptics.protolog.pb").exists()) {
            Slog.wtf("ProtoLogImpl", "Failed to find viewer config file /system_ext/etc/adaptivehaptics.protolog.pb when setting up ProtoLogImpl. ProtoLog will not work here!");
            sServiceInstance = new NoViewerConfigProtoLogImpl();
        } else {
            ProtoLogDataSource sharedSingleInstanceDataSource = ProtoLog.getSharedSingleInstanceDataSource();
            try {
                // If the constructor throws, sServiceInstance stays null, so a later call retries
                // setup after the RuntimeException propagates.
                ProcessedPerfettoProtoLogImpl processedPerfettoProtoLogImpl = new ProcessedPerfettoProtoLogImpl(sharedSingleInstanceDataSource, "/system_ext/etc/adaptivehaptics.protolog.pb", sCacheUpdater, groups);
                sServiceInstance = processedPerfettoProtoLogImpl;
                processedPerfettoProtoLogImpl.enable();
            } catch (ServiceManager.ServiceNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs on both branches, so the Cache flags stop holding their all-true defaults once
        // setup finishes.
        sCacheUpdater.update(sServiceInstance);
        return sServiceInstance;
    }

    /**
     * i and v always log under HAPTICS_DEBUG_STATE, while e and w take the group from the caller.
     */
    public static void i(long messageHash, long paramsMask, Object... args) {
        getSingleInstance().log(LogLevel.INFO, ProtoLogGroup.HAPTICS_DEBUG_STATE, messageHash, paramsMask, args);
    }

    /**
     * Does not run sCacheUpdater, so the Cache flags keep the previous logger's values; passing
     * null makes the next getSingleInstance call rebuild.
     */
    public static synchronized void setSingleInstance(IProtoLog instance) {
        sServiceInstance = instance;
    }

    public static void v(long messageHash, long paramsMask, Object... args) {
        getSingleInstance().log(LogLevel.VERBOSE, ProtoLogGroup.HAPTICS_DEBUG_STATE, messageHash, paramsMask, args);
    }

    public static void w(IProtoLogGroup group, long messageHash, long paramsMask, Object... args) {
        getSingleInstance().log(LogLevel.WARN, group, messageHash, paramsMask, args);
    }

    static {
        // Registers both groups before any getSingleInstance call reads sLogGroups.
        sLogGroups.put("HAPTICS_ERROR", ProtoLogGroup.HAPTICS_ERROR);
        sLogGroups.put("HAPTICS_DEBUG_STATE", ProtoLogGroup.HAPTICS_DEBUG_STATE);
    }
}
