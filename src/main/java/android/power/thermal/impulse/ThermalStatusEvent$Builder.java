/*
 * Builder for the thermal status event; its one setter writes the status into the message and sets
 * bit 0 of that message's bitField0_.
 */
package android.power.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalStatusEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalStatusEvent, ThermalStatusEvent$Builder> {
    public ThermalStatusEvent$Builder(ThermalStatusEvent defaultInstance) {
        super(defaultInstance);
    }

    public ThermalStatusEvent$Builder setThermalStatus(int value) {
        // Copies the message first if it was already built, so earlier build results stay
        // unchanged.
        copyOnWrite();
        ThermalStatusEvent._$$Nest$msetThermalStatus(instance, value);
        return this;
    }
}
