/*
 * Builder for ThermalInterestedEvent with no setters; the message's dynamicMethod creates it
 * around the default instance, which is all it carries.
 */
package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalInterestedEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalInterestedEvent, ThermalInterestedEvent$Builder> {
    public ThermalInterestedEvent$Builder(ThermalInterestedEvent defaultInstance) {
        super(defaultInstance);
    }
}
