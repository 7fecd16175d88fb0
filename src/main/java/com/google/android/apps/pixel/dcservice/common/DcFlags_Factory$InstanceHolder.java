/*
 * Keeps one shared DcFlags_Factory, which holds no state of its own.
 */
package com.google.android.apps.pixel.dcservice.common;

public abstract class DcFlags_Factory$InstanceHolder {
  public static final DcFlags_Factory INSTANCE = new DcFlags_Factory();
}
