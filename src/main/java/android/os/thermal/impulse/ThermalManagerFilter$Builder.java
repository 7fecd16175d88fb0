/*
 * Builder for ThermalManagerFilter with no setters; dynamicMethod builds it around the default
 * instance, whose event list starts empty.
 */
package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalManagerFilter$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalManagerFilter, ThermalManagerFilter$Builder> {
    public ThermalManagerFilter$Builder(ThermalManagerFilter defaultInstance) {
        super(defaultInstance);
    }
}
