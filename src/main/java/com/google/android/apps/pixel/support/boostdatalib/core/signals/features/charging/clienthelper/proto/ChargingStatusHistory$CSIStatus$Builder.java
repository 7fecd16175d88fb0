/*
 * Fills in the CSIStatus sub-message, which holds fourteen independent boolean flags; the result
 * is attached to a ChargingStatusHistory through its setCsiStatuses setter. Each setter calls
 * copyOnWrite, writes one flag through the matching static setter on CSIStatus and returns this
 * for chaining. No setter reads or clears any other flag, so the flags are not mutually exclusive
 * and the order of the calls does not matter.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ChargingStatusHistory$CSIStatus$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ChargingStatusHistory$CSIStatus, ChargingStatusHistory$CSIStatus$Builder> {
    /**
     * Receives the prototype message; CSIStatus.newBuilder reaches this constructor through
     * dynamicMethod's builder case, which passes the shared default instance.
     */
    public ChargingStatusHistory$CSIStatus$Builder(ChargingStatusHistory$CSIStatus lite) {
        super(lite);
    }

    /**
     * CSIStatus keeps no presence bits for its flags, so passing false leaves the field in the
     * same state as never calling the setter.
     */
    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusAdapterAuth(boolean csiStatusAdapterAuth) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusAdapterAuth(this.instance, csiStatusAdapterAuth);
        return this;
    }

    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusAdapterPower(boolean csiStatusAdapterPower) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusAdapterPower(this.instance, csiStatusAdapterPower);
        return this;
    }

    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusAdapterQuality(boolean csiStatusAdapterQuality) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusAdapterQuality(this.instance, csiStatusAdapterQuality);
        return this;
    }

    /**
     * Nothing ties this flag to setCsiStatusNotCharging; setting both to true stores both as true.
     */
    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusCharging(boolean csiStatusCharging) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusCharging(this.instance, csiStatusCharging);
        return this;
    }

    /**
     * The four defender flags (dock, dwell, temp, trickle) are stored separately, so any
     * combination of them can be true at once.
     */
    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusDefenderDock(boolean csiStatusDefenderDock) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusDefenderDock(this.instance, csiStatusDefenderDock);
        return this;
    }

    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusDefenderDwell(boolean csiStatusDefenderDwell) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusDefenderDwell(this.instance, csiStatusDefenderDwell);
        return this;
    }

    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusDefenderTemp(boolean csiStatusDefenderTemp) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusDefenderTemp(this.instance, csiStatusDefenderTemp);
        return this;
    }

    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusDefenderTrickle(boolean csiStatusDefenderTrickle) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusDefenderTrickle(this.instance, csiStatusDefenderTrickle);
        return this;
    }

    /**
     * Hot and cold are separate fields, and setting both to true is accepted without complaint.
     */
    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusHealthCold(boolean csiStatusHealthCold) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusHealthCold(this.instance, csiStatusHealthCold);
        return this;
    }

    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusHealthHot(boolean csiStatusHealthHot) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusHealthHot(this.instance, csiStatusHealthHot);
        return this;
    }

    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusNotCharging(boolean csiStatusNotCharging) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusNotCharging(this.instance, csiStatusNotCharging);
        return this;
    }

    /**
     * System load and system thermals are independent flags; setting one does not change the
     * other.
     */
    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusSystemLoad(boolean csiStatusSystemLoad) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusSystemLoad(this.instance, csiStatusSystemLoad);
        return this;
    }

    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusSystemThermals(boolean csiStatusSystemThermals) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusSystemThermals(this.instance, csiStatusSystemThermals);
        return this;
    }

    /**
     * Setting this flag does not clear any of the specific flags already set on the builder.
     */
    public final ChargingStatusHistory$CSIStatus$Builder setCsiStatusUnknown(boolean csiStatusUnknown) {
        copyOnWrite();
        ChargingStatusHistory$CSIStatus._$$Nest$msetCsiStatusUnknown(this.instance, csiStatusUnknown);
        return this;
    }
}
