/*
 * Protobuf lite builder for the importance-listener filter message; it declares no setters, so
 * only inherited build, copy and merge support is available.
 */
package android.app.activitymanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AmOnUidImportanceListenerFilter$Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<AmOnUidImportanceListenerFilter, AmOnUidImportanceListenerFilter$Builder> {
  public AmOnUidImportanceListenerFilter$Builder(AmOnUidImportanceListenerFilter instance) {
    super(instance);
  }
}
