/*
 * Builder for MovedToBack messages, made by MovedToBack.dynamicMethod on ordinal 4 and cast to
 * this type by newBuilder.
 */
package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AppTaskImpulseEvent$MovedToBack$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * Receives MovedToBack's DEFAULT_INSTANCE.
     */
    public AppTaskImpulseEvent$MovedToBack$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
