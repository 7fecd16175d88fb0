/*
 * Builder for Removed messages, made by Removed.dynamicMethod on ordinal 4 and cast to this type
 * by newBuilder.
 */
package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AppTaskImpulseEvent$Removed$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * Receives Removed's DEFAULT_INSTANCE from dynamicMethod.
     */
    public AppTaskImpulseEvent$Removed$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
