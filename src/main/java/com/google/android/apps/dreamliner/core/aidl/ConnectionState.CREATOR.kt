/*
 * Builds a Parcelable.Creator that reads one string from the parcel and returns the first
 * ConnectionState entry whose value equals it.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

inline val ConnectionState.CREATOR.CREATOR: Parcelable.Creator<ConnectionState>
  get() = object : Parcelable.Creator<ConnectionState> {
    override fun createFromParcel(parcel: Parcel): ConnectionState {
      val value = parcel.readString()
      // Null or unknown strings yield UNKNOWN.
      return ConnectionState.entries.firstOrNull { it.value == value }
        ?: ConnectionState.UNKNOWN
    }

    override fun newArray(size: Int): Array<ConnectionState?> {
      return arrayOfNulls(size)
    }
  }
