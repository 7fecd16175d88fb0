/*
 * Holds shared default request values, each built once in the static initializer when the class
 * first loads: a 5000 ms timeout, an empty usage argument Bundle, a health argument Bundle with
 * three preset keys, and a list of two method ids.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.constants;

import android.os.Bundle;

import java.time.Duration;
import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

public abstract class ApiArgumentValueConstants {
    public static final Duration DEFAULT_TIMEOUT_DURATION_VALUE;
    public static final Bundle DEFAULT_ARGUMENT_BATTERY_USAGE;
    public static final Bundle DEFAULT_ARGUMENT_BATTERY_HEALTH;
    public static final List DEFAULT_METHOD_IDS_VALUE;

    static {
        DEFAULT_TIMEOUT_DURATION_VALUE = Duration.ofMillis(5000L);
        DEFAULT_ARGUMENT_BATTERY_USAGE = new Bundle();
        Bundle bundle = new Bundle();
        bundle.putBoolean("input_battery_health_use_with_algorithm", true);
        bundle.putInt("input_battery_health_argument_use_with_algorithm", 9);
        bundle.putBoolean("input_battery_health_use_native_method_if_use_with_algorithm_failed", true);
        DEFAULT_ARGUMENT_BATTERY_HEALTH = bundle;
        // The usage id comes first, then the health id, each read from getId on its constant.
        DEFAULT_METHOD_IDS_VALUE = CollectionsKt__CollectionsKt.listOf(new Integer[]{Integer.valueOf(ApiArgumentField$Method.INPUT_METHOD_BATTERY_USAGE.getId()), Integer.valueOf(ApiArgumentField$Method.INPUT_METHOD_BATTERY_HEALTH.getId())});
    }
}
