/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.constants;

public final class ApiArgumentField$Method$Companion {}
