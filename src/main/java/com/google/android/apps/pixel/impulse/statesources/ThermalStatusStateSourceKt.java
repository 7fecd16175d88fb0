/*
 * Attaches a thermal status to a state-change event builder. It builds a ThermalStatusEvent
 * holding the given status code and sets it as the builder's thermal status event, returning the
 * same builder for chaining.
 */
package com.google.android.apps.pixel.impulse.statesources;

import android.power.thermal.impulse.ThermalStatusEvent;

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent;
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent$Builder;
import com.google.protobuf.GeneratedMessageLite.Builder;

public abstract class ThermalStatusStateSourceKt {
    public static final PixelStateChangeEvent$Builder setThermalStatus(PixelStateChangeEvent$Builder builder, int thermalStatus) {
        builder.getClass();
        com.google.protobuf.GeneratedMessageLite.Builder thermalStatusEventBuilder = ThermalStatusEvent.newBuilder();
        // copyOnWrite gives the builder a private mutable instance, so the direct write on the
        // next line cannot alter an already built or shared message.
        thermalStatusEventBuilder.copyOnWrite();
        ThermalStatusEvent._$$Nest$msetThermalStatus((ThermalStatusEvent) thermalStatusEventBuilder.instance, thermalStatus);
        // The outer builder needs the same copy-before-write step before its instance is modified
        // directly.
        builder.copyOnWrite();
        PixelStateChangeEvent._$$Nest$msetThermalStatusEvent((PixelStateChangeEvent) builder.instance, (ThermalStatusEvent) thermalStatusEventBuilder.build());
        return builder;
    }
}
