package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

/**
 * A class representing dock info [DockInfo].
 *
 * This is a parcelable object used to exchange information with Dreamliner service about
 * dock information (manufacturer, model, serial number and accessory type).
 */
data class DockInfo(
  val manufacturer: String,
  val model: String,
  val serial: String,
  val accessoryType: Int,
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(manufacturer)
    dest.writeString(model)
    dest.writeString(serial)
    dest.writeInt(accessoryType)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DockInfo> {
    /**
     * Fields are read positionally in write order: three strings, then the int. A null string
     * becomes empty, so fields are never null after unparceling.
     */
    override fun createFromParcel(parcel: Parcel): DockInfo =
      DockInfo(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
      )

    override fun newArray(size: Int): Array<DockInfo?> {
      return arrayOfNulls(size)
    }
  }
}
