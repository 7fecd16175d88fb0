/*
 * Protobuf-lite builder for the selector message, which declares no fields, so this builder adds
 * nothing to the inherited methods.
 */
package android.power.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalStatusSelector$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalStatusSelector, ThermalStatusSelector$Builder> {
    public ThermalStatusSelector$Builder(ThermalStatusSelector defaultInstance) {
        super(defaultInstance);
    }
}
