package com.google.android.apps.pixel.impulse.gerrit.local

/**
 * The thermal proxy the thermal manager source gets: the platform thermal service, temperature
 * conversion with a timestamp, and the event listener.
 */
typealias ImpulseThermalService = `LocalModule$provideThermalService$1`
