package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.clienthelper.constants;

/** Companion class. */
public final class ApiArgumentField$MoistureStatus$Companion {
}
