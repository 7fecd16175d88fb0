/*
 * Carries a fan's mode, current, minimum and maximum speeds, and two byte fields across processes
 * as a Parcelable, with the mode nested through FanMode's own string parcel form.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Parcel
import android.os.Parcelable

data class FanInfo(
  val fanMode: FanMode,
  val currentRpm: Int,
  val minimumRpm: Int,
  val maximumRpm: Int,
  val type: Byte,
  val count: Byte,
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      fanMode.writeToParcel(this, flags)
      writeInt(currentRpm)
      writeInt(minimumRpm)
      writeInt(maximumRpm)
      writeByte(type)
      writeByte(count)
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<FanInfo> {
    override fun createFromParcel(source: Parcel): FanInfo {
      return with(source) {
        // Kotlin evaluates named arguments in written order, so these reads must keep the exact
        // sequence writeToParcel uses: mode string, three ints, two bytes.
        FanInfo(
          fanMode = FanMode.CREATOR.createFromParcel(this),
          currentRpm = readInt(),
          minimumRpm = readInt(),
          maximumRpm = readInt(),
          type = readByte(),
          count = readByte(),
        )
      }
    }

    override fun newArray(size: Int): Array<FanInfo?> {
      return kotlin.arrayOfNulls(size)
    }
  }
}
