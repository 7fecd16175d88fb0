/*
 * Describes a dock by manufacturer, model, serial, get-info support flag, orientation and type,
 * with equality over all six fields. The full constructor sets them all. After the no-arg
 * constructor, the lateinit strings, orientation and type must be assigned before equals, hashCode
 * or toString run, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.google.android.apps.dreamliner.core.wireless.model

class DockInfo() {

  lateinit var manufacturer: String
  lateinit var model: String
  lateinit var serial: String
  var isGetInfoSupported = false
  lateinit var orientation: Orientation
  lateinit var type: DockType

  constructor(
    manufacturer: String,
    model: String,
    serial: String,
    isGetInfoSupported: Boolean,
    orientation: Orientation,
    type: DockType,
  ) : this() {
    this.manufacturer = manufacturer
    this.model = model
    this.serial = serial
    this.isGetInfoSupported = isGetInfoSupported
    this.orientation = orientation
    this.type = type
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DockInfo) return false

    if (manufacturer != other.manufacturer) return false
    if (model != other.model) return false
    if (serial != other.serial) return false
    if (isGetInfoSupported != other.isGetInfoSupported) return false
    if (orientation != other.orientation) return false
    if (type != other.type) return false

    return true
  }

  /**
   * Folds each field in the same order as equals, as result = 31 * result + field hash, so equal
   * objects hash equally; for example, two fields hashing to 1 and 2 give 31*1+2 = 33.
   */
  override fun hashCode(): Int {
    var result = manufacturer.hashCode()
    result = 31 * result + model.hashCode()
    result = 31 * result + serial.hashCode()
    result = 31 * result + isGetInfoSupported.hashCode()
    result = 31 * result + orientation.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "DockInfo(" +
      "manufacturer=$manufacturer, " +
      "model=$model, " +
      "serial=$serial, " +
      "isGetInfoSupported=$isGetInfoSupported, " +
      "orientation=$orientation, " +
      "type=$type" +
      ")"
  }
}
