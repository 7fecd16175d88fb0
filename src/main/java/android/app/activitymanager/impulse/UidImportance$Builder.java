package android.app.activitymanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class UidImportance$Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<UidImportance, UidImportance$Builder> {
  /**
   * newBuilder() obtains this builder seeded with the shared default instance.
   */
  public UidImportance$Builder(UidImportance instance) {
    super(instance);
  }
}
