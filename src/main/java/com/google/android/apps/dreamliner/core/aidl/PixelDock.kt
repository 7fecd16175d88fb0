package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

/**
 * A class representing a [PixelDock].
 *
 * This is a parcelable object used to exchange information with Dreamliner service about the
 * connected Pixel dock.
 */
data class PixelDock(
  val txId: String,
  val dockInfo: DockInfo,
  val fanInfo: FanInfo?,
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(txId)
    dockInfo.writeToParcel(dest, flags)
    // DockInfo is non-null and always written. FanInfo is optional, so a flag tells the reader
    // whether it follows.
    dest.writeBoolean(fanInfo != null)
    fanInfo?.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PixelDock> {
    /**
     * Reads txId, DockInfo, then the fan flag in write order. A null txId becomes an empty string.
     */
    override fun createFromParcel(parcel: Parcel): PixelDock =
      PixelDock(
        parcel.readString() ?: "",
        DockInfo.createFromParcel(parcel),
        if (parcel.readBoolean()) FanInfo.createFromParcel(parcel) else null,
      )

    override fun newArray(size: Int): Array<PixelDock?> {
      return arrayOfNulls(size)
    }
  }
}
