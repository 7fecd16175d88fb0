/*
 * Protobuf lite builder for TemperatureRange that declares no field setters and starts from the
 * supplied default instance.
 */
package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class TemperatureRange$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TemperatureRange, TemperatureRange$Builder> {
    public TemperatureRange$Builder(TemperatureRange defaultInstance) {
        super(defaultInstance);
    }
}
