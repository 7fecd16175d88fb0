/*
 * Loads tuning numbers for the detectors into one static map, keyed by the int constants below.
 * For each key, reloadProperties reads a string resource and an optional debug system property
 * with the same stem. getProperty turns whichever value applies into an Integer or a Float.
 * Readers call the static getInt and getFloat, which return -1 for every key until
 * reloadProperties has run with mContext set.
 */
package com.google.android.haptics.detector;

import android.content.Context;
import android.os.SystemProperties;

import com.android.internal.protolog.ProtoLog;
import com.google.android.haptics.ProtoLogGroup;
import com.google.android.pixelsystemservice.R;

import java.util.HashMap;

public final class StateDetectorConfig {

    public static final int LOW_INTENSITY = 0;
    public static final int MEDIUM_INTENSITY = 1;
    public static final int HIGH_INTENSITY = 2;
    public static final int STILL_TIME_THRESHOLD = 3;
    public static final int WINDOW_WIDTH_NS = 4;
    public static final int MOTION_CONFIDENCE_THRESHOLD = 5;
    public static final int STILL_CONFIDENCE_THRESHOLD = 6;
    public static final int VAR_THRESHOLD = 7;
    public static final int VAR_THRESHOLD_DELTA = 8;
    public static final int LOUD_DB_THRESHOLD = 9;
    public static final int QUIET_DURATION = 10;
    public static final int LOUD_DURATION = 11;
    public static final int DARK_LUX_THRESHOLD = 12;
    public static final int SAMPLING_RATE_HZ = 13;
    public static final int LIGHT_SENSOR_EXPOSURE = 14;

    /**
     * Prefix for the override properties; for example, LOW_INTENSITY can be overridden by
     * debug.adaptive_haptics.low.
     */
    private static final String ADAPTIVE_HAPTICS_PROPERTY = "debug.adaptive_haptics.";

    /**
     * Static so getInt and getFloat work without an instance; each value is an Integer or a Float
     * depending on how its text parsed.
     */
    public static final HashMap<Integer, Number> sConfigs = new HashMap();

    /**
     * Must be set before reloadProperties, because getProperty calls getResources on it and a null
     * context throws NullPointerException.
     */
    public Context mContext;

    /**
     * Returns the resource value, overridden by the system property when that is set and
     * parses. Returns -1 if neither value can be parsed.
     */
    public final Number getProperty(int resId, String propName) {
        // Starts at -1 so that a resource that fails both parses leaves -1 unless the property
        // supplies a value.
        Number num = -1;
        String value = mContext.getResources().getString(resId);
        // Integer is tried first, so "3" stays Integer 3, while "0.5" or a number beyond int range
        // such as "3000000000" falls through to Float (3.0E9).
        try {
            num = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                num = Float.parseFloat(value);
            } catch (NumberFormatException e2) {
                ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "Can't parse %s to a valid value.", value);
            }
        }
        // An unset property reads as empty and keeps the resource value. A property that fails to
        // parse is logged and also keeps it; for example, resource "5" with property "abc" returns
        // 5.
        value = SystemProperties.get(propName);
        if (value.isEmpty()) return num;
        try {
            num = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                num = Float.parseFloat(value);
            } catch (NumberFormatException e2) {
                ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "Can't parse %s to a valid value.", value);
            }
        }
        return num;
    }

    /**
     * Rewrites all fifteen keys in place; a key whose texts both fail to parse is stored as -1
     * rather than left absent.
     */
    public final void reloadProperties() {
        sConfigs.put(LOW_INTENSITY,
                getProperty(R.string.low_intensity, ADAPTIVE_HAPTICS_PROPERTY + "low"));
        sConfigs.put(MEDIUM_INTENSITY,
                getProperty(R.string.medium_intensity, ADAPTIVE_HAPTICS_PROPERTY + "medium"));
        sConfigs.put(HIGH_INTENSITY,
                getProperty(R.string.high_intensity, ADAPTIVE_HAPTICS_PROPERTY + "high"));
        sConfigs.put(STILL_TIME_THRESHOLD,
                getProperty(
                        R.string.still_time_threshold_ns,
                        ADAPTIVE_HAPTICS_PROPERTY + "still_time_threshold_ns"));
        sConfigs.put(
                WINDOW_WIDTH_NS,
                getProperty(
                        R.string.window_width_ns, ADAPTIVE_HAPTICS_PROPERTY + "window_width_ns"));
        sConfigs.put(
                MOTION_CONFIDENCE_THRESHOLD,
                getProperty(
                        R.string.motion_confidence_threshold,
                        ADAPTIVE_HAPTICS_PROPERTY + "motion_confidence_threshold"));
        sConfigs.put(
                STILL_CONFIDENCE_THRESHOLD,
                getProperty(
                        R.string.still_confidence_threshold,
                        ADAPTIVE_HAPTICS_PROPERTY + "still_confidence_threshold"));
        sConfigs.put(
                VAR_THRESHOLD,
                getProperty(R.string.var_threshold, ADAPTIVE_HAPTICS_PROPERTY + "var_threshold"));
        sConfigs.put(
                VAR_THRESHOLD_DELTA,
                getProperty(
                        R.string.var_threshold_delta,
                        ADAPTIVE_HAPTICS_PROPERTY + "var_threshold_delta"));
        sConfigs.put(
                LOUD_DB_THRESHOLD,
                getProperty(
                        R.string.loud_decibel, ADAPTIVE_HAPTICS_PROPERTY + "loud_decibel"));
        sConfigs.put(
                QUIET_DURATION,
                getProperty(
                        R.string.quiet_exposure_duration,
                        ADAPTIVE_HAPTICS_PROPERTY + "quiet_exposure_duration"));
        sConfigs.put(
                LOUD_DURATION,
                getProperty(
                        R.string.loud_exposure_duration,
                        ADAPTIVE_HAPTICS_PROPERTY + "loud_exposure_duration"));
        sConfigs.put(
                DARK_LUX_THRESHOLD,
                getProperty(
                        R.string.dark_lux,
                        ADAPTIVE_HAPTICS_PROPERTY + "dark_lux"));
        sConfigs.put(
                SAMPLING_RATE_HZ,
                getProperty(
                        R.string.sampling_rate_hz,
                        ADAPTIVE_HAPTICS_PROPERTY + "sampling_rate_hz"));
        // Stored under LIGHT_SENSOR_EXPOSURE but read from the exposure_duration resource and
        // property.
        sConfigs.put(
                LIGHT_SENSOR_EXPOSURE,
                getProperty(
                        R.string.exposure_duration,
                        ADAPTIVE_HAPTICS_PROPERTY + "exposure_duration"));
    }

    /** Returns -1 if not exists. */
    public static int getInt(int key) {
        // intValue truncates a stored Float, so 2.7 returns 2; the -1 default is an Integer.
        return sConfigs.getOrDefault(key, -1).intValue();
    }

    /** Returns -1 if not exists. */
    public static float getFloat(int key) {
        // A stored Integer 3 returns 3.0, and a missing key returns -1.0.
        return sConfigs.getOrDefault(key, -1).floatValue();
    }
}
