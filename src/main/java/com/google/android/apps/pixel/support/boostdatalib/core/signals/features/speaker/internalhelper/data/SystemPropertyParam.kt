package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker.internalhelper.data

/** Data class corresponding to system property parameters.*/
data class SystemPropertyParam(val source: String, val outputField: String)
