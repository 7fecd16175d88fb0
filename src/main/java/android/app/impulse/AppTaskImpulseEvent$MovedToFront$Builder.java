/*
 * Builder for MovedToFront messages; newBuilder casts the object that dynamicMethod creates on
 * ordinal 4 to this type.
 */
package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AppTaskImpulseEvent$MovedToFront$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * Receives MovedToFront's DEFAULT_INSTANCE.
     */
    public AppTaskImpulseEvent$MovedToFront$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
