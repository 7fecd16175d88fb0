/*
 * Lets a connection status cross processes as a Parcelable by writing only its string value and
 * restoring the matching constant on read.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

enum class ConnectionState(val value: String) : Parcelable {
  DISCONNECTED("disconnected"),
  CONNECTED("connected"),
  UNKNOWN("unknown"),
  CONNECTING("connecting"),
  AUTHENTICATED("authenticated"),
  FINISHED("finished"),
  ERROR("error");

  /**
   * The wire form is the value string, not the ordinal, so reordering constants does not change
   * what a parcel holds.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(value)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<ConnectionState> {
    override fun createFromParcel(source: Parcel): ConnectionState {
      val connectionState = source.readString()
      // A null or unrecognised string yields UNKNOWN rather than an exception.
      return entries.find { it.value == connectionState } ?: UNKNOWN
    }

    override fun newArray(size: Int): Array<ConnectionState?> {
      return kotlin.arrayOfNulls(size)
    }
  }
}
