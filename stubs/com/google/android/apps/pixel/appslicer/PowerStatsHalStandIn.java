package com.google.android.apps.pixel.appslicer;

import android.hardware.power.stats.Channel;
import android.hardware.power.stats.EnergyConsumer;
import android.hardware.power.stats.EnergyConsumerResult;
import android.hardware.power.stats.EnergyMeasurement;
import android.hardware.power.stats.IPowerStats;
import android.hardware.power.stats.PowerEntity;
import android.hardware.power.stats.State;
import android.hardware.power.stats.StateResidency;
import android.hardware.power.stats.StateResidencyResult;
import android.os.SystemClock;

/**
 * Stand-in for the power stats HAL (android.hardware.power.stats.IPowerStats/default), which the
 * host lacks; the start or a test adds it to the host's service manager under {@link #NAME}. It
 * models two energy meter channels drawing a fixed power each and one power entity "GPU-DVFS" whose
 * states share the elapsed time in fixed parts. Readings are totals since boot
 * (SystemClock.elapsedRealtime()), as the HAL reports them.
 */
public final class PowerStatsHalStandIn extends IPowerStats.Stub {
    public static final String NAME = "android.hardware.power.stats.IPowerStats/default";

    private static final String[] CHANNEL_SUBSYSTEMS = {"CPU(BIG)", "DISPLAY"};
    private static final String[] CHANNEL_NAMES = {"S2M_VDD_CPUCL2", "VSYS_PWR_DISPLAY"};
    /** Power drawn on each channel, in mW (so mW times ms gives uWs). */
    private static final long[] CHANNEL_POWER_MW = {300, 150};
    private static final int GPU_ENTITY_ID = 0;
    private static final String[] GPU_STATES = {"151000", "302000"};
    /** The part of the elapsed time spent in each GPU state, in percent. */
    private static final long[] GPU_STATE_SHARE = {75, 25};

    @Override
    public PowerEntity[] getPowerEntityInfo() {
        PowerEntity entity = new PowerEntity();
        entity.id = GPU_ENTITY_ID;
        entity.name = "GPU-DVFS";
        entity.states = new State[GPU_STATES.length];
        for (int i = 0; i < GPU_STATES.length; i++) {
            entity.states[i] = new State();
            entity.states[i].id = i;
            entity.states[i].name = GPU_STATES[i];
        }
        return new PowerEntity[] {entity};
    }

    @Override
    public StateResidencyResult[] getStateResidency(int[] powerEntityIds) {
        long now = SystemClock.elapsedRealtime();
        StateResidencyResult result = new StateResidencyResult();
        result.id = GPU_ENTITY_ID;
        result.stateResidencyData = new StateResidency[GPU_STATES.length];
        for (int i = 0; i < GPU_STATES.length; i++) {
            StateResidency residency = new StateResidency();
            residency.id = i;
            residency.totalTimeInStateMs = now * GPU_STATE_SHARE[i] / 100;
            residency.totalStateEntryCount = now / 1000;
            residency.lastEntryTimestampMs = now;
            result.stateResidencyData[i] = residency;
        }
        return new StateResidencyResult[] {result};
    }

    @Override
    public EnergyConsumer[] getEnergyConsumerInfo() {
        return new EnergyConsumer[0];
    }

    @Override
    public EnergyConsumerResult[] getEnergyConsumed(int[] energyConsumerIds) {
        return new EnergyConsumerResult[0];
    }

    @Override
    public Channel[] getEnergyMeterInfo() {
        Channel[] channels = new Channel[CHANNEL_NAMES.length];
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new Channel();
            channels[i].id = i;
            channels[i].name = CHANNEL_NAMES[i];
            channels[i].subsystem = CHANNEL_SUBSYSTEMS[i];
        }
        return channels;
    }

    @Override
    public EnergyMeasurement[] readEnergyMeter(int[] channelIds) {
        long now = SystemClock.elapsedRealtime();
        EnergyMeasurement[] measurements = new EnergyMeasurement[CHANNEL_NAMES.length];
        for (int i = 0; i < measurements.length; i++) {
            measurements[i] = new EnergyMeasurement();
            measurements[i].id = i;
            measurements[i].timestampMs = now;
            measurements[i].durationMs = now;
            measurements[i].energyUWs = now * CHANNEL_POWER_MW[i];
        }
        return measurements;
    }

    @Override
    public int getInterfaceVersion() {
        return IPowerStats.VERSION;
    }

    @Override
    public String getInterfaceHash() {
        return IPowerStats.HASH;
    }
}
