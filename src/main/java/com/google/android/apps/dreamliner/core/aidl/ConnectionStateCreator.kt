/*
 * Rebuilds a ConnectionState from a string read out of a Parcel by matching it against each
 * entry's value.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

/** The creator for the [ConnectionState] enum. */
object ConnectionStateCreator : Parcelable.Creator<ConnectionState> {
  override fun createFromParcel(parcel: Parcel): ConnectionState {
    val value = parcel.readString()
    // A null string or one that matches no entry falls back to UNKNOWN.
    return ConnectionState.entries.firstOrNull { it.value == value } ?: ConnectionState.UNKNOWN
  }

  override fun newArray(size: Int): Array<ConnectionState?> {
    return arrayOfNulls(size)
  }
}
