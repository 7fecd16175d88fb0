/*
 * Builder for ThermalManagerEvent that appends Temperature messages; each add calls copyOnWrite,
 * then a static helper that swaps an unmodifiable list for a mutable copy with twice its size as
 * capacity before adding.
 */
package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalManagerEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalManagerEvent, ThermalManagerEvent$Builder> {
    public ThermalManagerEvent$Builder(ThermalManagerEvent defaultInstance) {
        super(defaultInstance);
    }

    /**
     * A null value throws NullPointerException before anything is added to the list.
     */
    public ThermalManagerEvent$Builder addTemperatures(Temperature value) {
        copyOnWrite();
        ThermalManagerEvent._$$Nest$maddTemperatures(instance, value);
        return this;
    }

    public ThermalManagerEvent$Builder addAllTemperatures(Iterable<? extends Temperature> values) {
        copyOnWrite();
        ThermalManagerEvent._$$Nest$maddAllTemperatures(instance, values);
        return this;
    }
}
