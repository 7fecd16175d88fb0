/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.constants;

public final class ApiArgumentField$Method$Companion {
}
