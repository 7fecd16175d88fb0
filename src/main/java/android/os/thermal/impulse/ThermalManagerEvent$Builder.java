package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * newBuilder() reaches this through createBuilder, passing the shared DEFAULT_INSTANCE.
 */
public final class ThermalManagerEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalManagerEvent, ThermalManagerEvent$Builder> {
    public ThermalManagerEvent$Builder(ThermalManagerEvent defaultInstance) {
        super(defaultInstance);
    }
}
