package com.android.internal.protolog;

import android.util.Log;

import com.android.internal.protolog.common.IProtoLogGroup;

/**
 * Stand-in for the platform's com.android.internal.protolog.ProtoLog (Android 16), which SDK 35
 * lacks: init registers nothing, and each level writes the formatted message to android.util.Log
 * under the group's tag while the group is enabled and logs to logcat.
 */
public class ProtoLog {
    public static boolean REQUIRE_PROTOLOGTOOL = true;

    public static void init(IProtoLogGroup... groups) {
    }

    public static void v(IProtoLogGroup group, String messageString, Object... args) {
        log(Log.VERBOSE, group, messageString, args);
    }

    public static void d(IProtoLogGroup group, String messageString, Object... args) {
        log(Log.DEBUG, group, messageString, args);
    }

    public static void i(IProtoLogGroup group, String messageString, Object... args) {
        log(Log.INFO, group, messageString, args);
    }

    public static void w(IProtoLogGroup group, String messageString, Object... args) {
        log(Log.WARN, group, messageString, args);
    }

    public static void e(IProtoLogGroup group, String messageString, Object... args) {
        log(Log.ERROR, group, messageString, args);
    }

    public static void wtf(IProtoLogGroup group, String messageString, Object... args) {
        log(Log.ASSERT, group, messageString, args);
    }

    private static void log(int priority, IProtoLogGroup group, String messageString, Object... args) {
        if (group.isEnabled() && group.isLogToLogcat()) {
            Log.println(priority, group.getTag(), String.format(messageString, args));
        }
    }
}
