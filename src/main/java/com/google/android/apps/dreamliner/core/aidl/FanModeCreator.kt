/*
 * Rebuilds a FanMode by reading one string from a Parcel and matching it to an entry's value.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

/** The creator for the [FanMode] enum. */
object FanModeCreator : Parcelable.Creator<FanMode> {
  override fun createFromParcel(parcel: Parcel): FanMode {
    val value = parcel.readString()
    // A null string or one that matches no entry yields BUILT_IN.
    return FanMode.entries.firstOrNull { it.value == value } ?: FanMode.BUILT_IN
  }

  override fun newArray(size: Int): Array<FanMode?> {
    return arrayOfNulls(size)
  }
}
