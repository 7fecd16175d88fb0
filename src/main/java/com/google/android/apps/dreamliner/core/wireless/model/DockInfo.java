/*
 * Mutable value holder for six dock attributes, all public fields with no constructor, whose
 * equals, hashCode and toString each cover all six fields.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public final class DockInfo {
  public String manufacturer;

  public String model;

  public String serial;

  public boolean isGetInfoSupported;

  public Orientation orientation;

  public DockType type;

  /**
   * Every field must match: strings compare by content, orientation and type by reference. A null
   * string field on this object makes equals throw NullPointerException.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof DockInfo))
      return false;
    if (!this.manufacturer.equals(((DockInfo)other).manufacturer))
      return false;
    if (!this.model.equals(((DockInfo)other).model))
      return false;
    if (!this.serial.equals(((DockInfo)other).serial))
      return false;
    if ((this.isGetInfoSupported != ((DockInfo)other).isGetInfoSupported))
      return false;
    if (this.orientation != ((DockInfo)other).orientation)
      return false;
    if (this.type != ((DockInfo)other).type)
      return false;

    return true;
  }

  public String toString() {
    return "DockInfo(manufacturer=" +
            this.manufacturer +
            ", model=" +
            this.model +
            ", serial=" +
            this.serial +
            ", isGetInfoSupported=" +
            this.isGetInfoSupported +
            ", orientation=" +
            this.orientation +
            ", type=" +
            this.type +
            ')';
  }

  /**
   * Folds the same six fields as equals, in declaration order, multiplying the running result by
   * 31 before each addition, so equal docks hash equally. Any null field throws
   * NullPointerException here.
   */
  public int hashCode() {
    int result = this.manufacturer.hashCode();
    result = result * 31 + this.model.hashCode();
    result = result * 31 + this.serial.hashCode();
    result = result * 31 + Boolean.hashCode(this.isGetInfoSupported);
    result = result * 31 + this.orientation.hashCode();
    result = result * 31 + this.type.hashCode();
    return result;
  }
}
