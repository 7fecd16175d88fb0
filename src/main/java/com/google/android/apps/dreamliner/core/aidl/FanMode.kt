/*
 * Lets a fan mode travel in a Parcel as its string value, restored on read by matching that
 * string.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

enum class FanMode(val value: String) : Parcelable {
  BUILT_IN("built_in"),
  CUSTOM("custom"),
  UNKNOWN("unknown"),
  FIXED("fixed");

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(value)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<FanMode> {
    override fun createFromParcel(source: Parcel): FanMode {
      val fanMode = source.readString()
      // Unmatched or null strings fall back to BUILT_IN, not UNKNOWN.
      return entries.find { it.value == fanMode } ?: BUILT_IN
    }

    override fun newArray(size: Int): Array<FanMode?> {
      return kotlin.arrayOfNulls(size)
    }
  }
}
