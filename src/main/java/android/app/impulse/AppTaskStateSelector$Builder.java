/*
 * Builder for AppTaskStateSelector, which declares no fields; dynamicMethod creates it on ordinal
 * 4 from DEFAULT_INSTANCE.
 */
package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AppTaskStateSelector$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public AppTaskStateSelector$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
