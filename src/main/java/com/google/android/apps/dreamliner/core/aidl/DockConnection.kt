package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

/**
 * A class representing a [DockConnection].
 *
 * This is a parcelable object used to exchange information with Dreamliner service about the
 * connected docks regardless of their types. All docks connected to the phone will be included in
 * this object.
 *
 * There could be [PixelDock] object or [WpcDock] object or both inside this object.
 */
data class DockConnection(
  val state: ConnectionState,
  val pixelDock: PixelDock?,
  val wpcDock: WpcDock?
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    state.writeToParcel(dest, flags)
    // Each optional dock is preceded by a presence flag. createFromParcel reads in this exact
    // order, so a reorder on one side corrupts every later field.
    dest.writeBoolean(pixelDock != null)
    pixelDock?.writeToParcel(dest, flags)

    dest.writeBoolean(wpcDock != null)
    wpcDock?.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DockConnection> {
    /**
     * Argument order mirrors writeToParcel: state, then the Pixel flag and dock, then the WPC flag
     * and dock.
     */
    override fun createFromParcel(parcel: Parcel) =
      DockConnection(
        ConnectionStateCreator.createFromParcel(parcel),
        if (parcel.readBoolean()) PixelDock.createFromParcel(parcel) else null,
        if (parcel.readBoolean()) WpcDock.createFromParcel(parcel) else null,
      )

    override fun newArray(size: Int): Array<DockConnection?> {
      return arrayOfNulls(size)
    }
  }
}
