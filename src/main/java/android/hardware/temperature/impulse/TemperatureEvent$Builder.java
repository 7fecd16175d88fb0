/*
 * Builds TemperatureEvent messages through the protobuf lite builder, appending float readings in
 * bulk.
 */
package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class TemperatureEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TemperatureEvent, TemperatureEvent$Builder> {
    public TemperatureEvent$Builder(TemperatureEvent defaultInstance) {
        super(defaultInstance);
    }

    public TemperatureEvent$Builder addAllTemperature(Iterable<? extends Float> values) {
        // Detaches from the shared default instance before mutating, so that instance stays
        // untouched.
        copyOnWrite();
        instance.addAllTemperature$1(values);
        return this;
    }
}
