/*
 * Formats a log line as the class name in square brackets, a space, then the message.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.util.logutil;

public abstract class Logger {
    public static String getLogMessage(String className, String message) {
        return "[" + className + "] " + message;
    }
}
