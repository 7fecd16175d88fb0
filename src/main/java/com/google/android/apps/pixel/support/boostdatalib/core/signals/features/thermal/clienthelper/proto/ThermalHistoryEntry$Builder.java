/*
 * Builder for one thermal history record holding a timestamp, a temperature tier and a
 * temperature, stored as protobuf fields 1, 2 and 3; setters chain and getters read the builder's
 * current message.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalHistoryEntry$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalHistoryEntry, ThermalHistoryEntry$Builder> {
    public ThermalHistoryEntry$Builder(ThermalHistoryEntry defaultInstance) {
        super(defaultInstance);
    }

    public final ThermalHistoryEntry$Builder setHistoryTemperature(float value) {
        // Every setter clones the message first via copyOnWrite, so the shared default instance is
        // never changed.
        copyOnWrite();
        ThermalHistoryEntry._$$Nest$msetHistoryTemperature(this.instance, value);
        return this;
    }

    /**
     * No range check is made: any int tier is stored as given, including negative values.
     */
    public final ThermalHistoryEntry$Builder setHistoryTemperatureTier(int value) {
        copyOnWrite();
        ThermalHistoryEntry._$$Nest$msetHistoryTemperatureTier(this.instance, value);
        return this;
    }

    /**
     * The timestamp is stored unchanged; this code does not check which clock or epoch it uses.
     */
    public final ThermalHistoryEntry$Builder setHistoryTimestampMillis(long value) {
        copyOnWrite();
        ThermalHistoryEntry._$$Nest$msetHistoryTimestampMillis(this.instance, value);
        return this;
    }

    public final long getHistoryTimestampMillis() {
        return this.instance.getHistoryTimestampMillis();
    }

    public final int getHistoryTemperatureTier() {
        return this.instance.getHistoryTemperatureTier();
    }

    public final float getHistoryTemperature() {
        return this.instance.getHistoryTemperature();
    }
}
