/*
 * Protobuf-lite builder for the filter message, which holds a list of status ints and an
 * all-statuses flag; it declares no setters.
 */
package android.power.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalStatusFilter$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalStatusFilter, ThermalStatusFilter$Builder> {
    public ThermalStatusFilter$Builder(ThermalStatusFilter defaultInstance) {
        super(defaultInstance);
    }
}
