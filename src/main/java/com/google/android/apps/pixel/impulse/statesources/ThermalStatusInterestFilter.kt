/*
 * Decides whether a thermal status filter accepts the stored status: a null filter accepts it,
 * otherwise the state source's containment check decides.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.power.thermal.impulse.ThermalStatusFilter

class ThermalStatusInterestFilter(private val status: Int) {
  fun invoke(filter: ThermalStatusFilter?): Boolean {
    return filter == null || ThermalStatusStateSource.containsInterestedThermalStatuses(filter, status)
  }
}
