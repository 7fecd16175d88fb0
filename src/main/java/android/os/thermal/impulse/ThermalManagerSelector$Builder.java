/*
 * Protobuf-lite builder for the selector message holding a list of interested thermal events; it
 * adds no setters beyond the inherited builder methods.
 */
package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalManagerSelector$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalManagerSelector, ThermalManagerSelector$Builder> {
    public ThermalManagerSelector$Builder(ThermalManagerSelector defaultInstance) {
        super(defaultInstance);
    }
}
