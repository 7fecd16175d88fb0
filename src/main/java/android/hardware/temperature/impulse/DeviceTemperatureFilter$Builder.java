package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Only dynamicMethod case 4 constructs this, always passing DEFAULT_INSTANCE as the prototype.
 */
public final class DeviceTemperatureFilter$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DeviceTemperatureFilter, DeviceTemperatureFilter$Builder> {
    public DeviceTemperatureFilter$Builder(DeviceTemperatureFilter defaultInstance) {
        super(defaultInstance);
    }
}
