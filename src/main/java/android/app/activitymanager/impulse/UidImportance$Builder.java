/*
 * Fluent builder over a UidImportance message: each getter reads the wrapped instance, and each
 * setter first calls copyOnWrite, then delegates to the message setter, which also marks that
 * field as set.
 */
package android.app.activitymanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class UidImportance$Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<UidImportance, UidImportance$Builder> {
  public UidImportance$Builder(UidImportance instance) {
    super(instance);
  }

  public int getUid() {
    return instance.getUid();
  }

  /**
   * copyOnWrite must come before the change so that a message already returned by build() is not
   * altered; returning this lets calls chain, e.g. newBuilder().setUid(10).setImportance(100).
   */
  public UidImportance$Builder setUid(int value) {
    copyOnWrite();
    instance.setUid(value);
    return this;
  }

  public int getImportance() {
    return instance.getImportance();
  }

  public UidImportance$Builder setImportance(int value) {
    copyOnWrite();
    instance.setImportance(value);
    return this;
  }

  public String getPackageName() {
    return instance.getPackageName();
  }

  public UidImportance$Builder setPackageName(String value) {
    copyOnWrite();
    instance.setPackageName(value);
    return this;
  }

  public long getTimestampMs() {
    return instance.getTimestampMs();
  }

  public UidImportance$Builder setTimestampMs(long value) {
    copyOnWrite();
    instance.setTimestampMs(value);
    return this;
  }
}
