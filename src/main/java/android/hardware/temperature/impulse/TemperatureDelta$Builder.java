package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Only dynamicMethod case 4 constructs this, always passing DEFAULT_INSTANCE as the prototype.
 */
public final class TemperatureDelta$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TemperatureDelta, TemperatureDelta$Builder> {
    public TemperatureDelta$Builder(TemperatureDelta defaultInstance) {
        super(defaultInstance);
    }
}
