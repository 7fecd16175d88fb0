/*
 * Fills in a ChargingStatusHistory message field by field through chained setters. Each setter
 * first calls copyOnWrite, so the instance it edits is one this builder is allowed to change and
 * not a message already handed out. It then passes that instance to the matching static setter on
 * ChargingStatusHistory, which writes the private field directly, and returns this so calls can be
 * chained. The copy step must come before the write in every setter, because the write goes
 * straight into the field with nothing else guarding the instance.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ChargingStatusHistory$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ChargingStatusHistory, ChargingStatusHistory$Builder> {
    /**
     * Receives the prototype message; ChargingStatusHistory.newBuilder reaches this constructor
     * through dynamicMethod's builder case, which passes the shared default instance.
     */
    public ChargingStatusHistory$Builder(ChargingStatusHistory lite) {
        super(lite);
    }

    /**
     * Like the other scalar setters, the value is stored exactly as given, with no range or sign
     * check, so a negative current such as -5 is kept as -5.
     */
    public final ChargingStatusHistory$Builder setAdapterMaxCurrentUa(long adapterMaxCurrentUa) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetAdapterMaxCurrentUa(this.instance, adapterMaxCurrentUa);
        return this;
    }

    public final ChargingStatusHistory$Builder setAdapterMaxVoltageUv(long adapterMaxVoltageUv) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetAdapterMaxVoltageUv(this.instance, adapterMaxVoltageUv);
        return this;
    }

    public final ChargingStatusHistory$Builder setAdapterType(int adapterType) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetAdapterType(this.instance, adapterType);
        return this;
    }

    /**
     * Start and end levels are stored independently; nothing checks that the end level is at or
     * above the start level, so start 80 and end 20 are both kept.
     */
    public final ChargingStatusHistory$Builder setBatteryLevelEnd(int batteryLevelEnd) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetBatteryLevelEnd(this.instance, batteryLevelEnd);
        return this;
    }

    public final ChargingStatusHistory$Builder setBatteryLevelStart(int batteryLevelStart) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetBatteryLevelStart(this.instance, batteryLevelStart);
        return this;
    }

    /**
     * Minimum and maximum temperatures are separate fields, and a maximum below the minimum is
     * accepted unchanged.
     */
    public final ChargingStatusHistory$Builder setBatteryMaxTemperature(int batteryMaxTemperature) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetBatteryMaxTemperature(this.instance, batteryMaxTemperature);
        return this;
    }

    public final ChargingStatusHistory$Builder setBatteryMinTemperature(int batteryMinTemperature) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetBatteryMinTemperature(this.instance, batteryMinTemperature);
        return this;
    }

    public final ChargingStatusHistory$Builder setChargeDuration(long chargeDuration) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetChargeDuration(this.instance, chargeDuration);
        return this;
    }

    /**
     * Takes an int, not a boolean, so any int value is stored as is.
     */
    public final ChargingStatusHistory$Builder setCompleted(int completed) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetCompleted(this.instance, completed);
        return this;
    }

    /**
     * csiFlags is a plain long kept apart from csiStatuses; setting one never updates the other,
     * so callers must keep them consistent themselves.
     */
    public final ChargingStatusHistory$Builder setCsiFlags(long csiFlags) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetCsiFlags(this.instance, csiFlags);
        return this;
    }

    /**
     * The static setter calls getClass on the argument, so null throws NullPointerException before
     * anything is stored. A non-null value replaces the whole previous CSIStatus rather than
     * merging with it, and bit 1 of bitField0_ is set to mark the sub-message as present. This is
     * the only setter here that touches bitField0_.
     */
    public final ChargingStatusHistory$Builder setCsiStatuses(ChargingStatusHistory$CSIStatus csiStatuses) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetCsiStatuses(this.instance, csiStatuses);
        return this;
    }

    public final ChargingStatusHistory$Builder setEffectiveChargingTime(int effectiveChargingTime) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetEffectiveChargingTime(this.instance, effectiveChargingTime);
        return this;
    }

    public final ChargingStatusHistory$Builder setPredictionAttempted(int predictionAttempted) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetPredictionAttempted(this.instance, predictionAttempted);
        return this;
    }

    public final ChargingStatusHistory$Builder setPredictionDuration(int predictionDuration) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetPredictionDuration(this.instance, predictionDuration);
        return this;
    }

    /**
     * ChargingStatusHistory exposes getStartTimestamp, so this value can be read back from the
     * built message.
     */
    public final ChargingStatusHistory$Builder setStartTimestamp(long startTimestamp) {
        copyOnWrite();
        ChargingStatusHistory._$$Nest$msetStartTimestamp(this.instance, startTimestamp);
        return this;
    }
}
