/*
 * Builder that AppTaskImpulseEvent.newBuilder returns, created by dynamicMethod on ordinal 4.
 */
package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AppTaskImpulseEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * dynamicMethod passes AppTaskImpulseEvent's DEFAULT_INSTANCE here.
     */
    public AppTaskImpulseEvent$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
