/*
 * Builder whose one addition appends package names in bulk to the filter's repeated packages
 * field.
 */
package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AppTaskCallbackListenerFilter$Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder {
  public AppTaskCallbackListenerFilter$Builder(GeneratedMessageLite instance) {
    super(instance);
  }

  /**
   * copyOnWrite runs first so that a message already built keeps its own list; this returns void,
   * so it cannot be chained.
   */
  public final void addAllPackages(Iterable values) {
    copyOnWrite();
    ((AppTaskCallbackListenerFilter) this.instance).addAllPackagesInternal(values);
  }
}
