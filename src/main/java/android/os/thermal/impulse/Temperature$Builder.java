package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * newBuilder() reaches this through createBuilder, passing the shared DEFAULT_INSTANCE.
 */
public final class Temperature$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Temperature, Temperature$Builder> {
    public Temperature$Builder(Temperature defaultInstance) {
        super(defaultInstance);
    }
}
