/*
 * Builds a Parcelable.Creator that reads one string from the parcel and returns the matching
 * FanMode entry.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

/** Creator for [FanMode]. */
inline val FanMode.CREATOR.CREATOR: Parcelable.Creator<FanMode>
  get() =
    object : Parcelable.Creator<FanMode> {
      override fun createFromParcel(parcel: Parcel): FanMode {
        val value = parcel.readString()
        // A null or unmatched string falls back to BUILT_IN.
        return FanMode.entries.find { it.value == value } ?: FanMode.BUILT_IN
      }

      override fun newArray(size: Int): Array<FanMode?> {
        return arrayOfNulls(size)
      }
    }
