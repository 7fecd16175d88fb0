/*
 * Carries a WPC dock's seven strings across a Parcel. writeToParcel writes them in declaration
 * order and CREATOR reads them back in that same order, so both must change together.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

/**
 * A class representing a [WpcDock].
 *
 * This is a parcelable object used to exchange information with Dreamliner service about the
 * connected WPC dock.
 */
data class WpcDock(
  val txId: String,
  val issuer: String,
  val qiId: String,
  val firmwareVersion: String,
  val firmwareVersionExtra: String,
  val otaFirmwareVersion: String,
  val otaFirmwareVersionExtra: String
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(txId)
    dest.writeString(issuer)
    dest.writeString(qiId)
    dest.writeString(firmwareVersion)
    dest.writeString(firmwareVersionExtra)
    dest.writeString(otaFirmwareVersion)
    dest.writeString(otaFirmwareVersionExtra)
  }

  /**
   * Returns 0 because only strings are written and no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WpcDock> {
    /**
     * A null string read back becomes an empty string, so the rebuilt object never holds null.
     */
    override fun createFromParcel(parcel: Parcel): WpcDock =
      WpcDock(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
      )

    /**
     * Every slot in the returned array starts out null.
     */
    override fun newArray(size: Int): Array<WpcDock?> {
      return arrayOfNulls(size)
    }
  }
}
