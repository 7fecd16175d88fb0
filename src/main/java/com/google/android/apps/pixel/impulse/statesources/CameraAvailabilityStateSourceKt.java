package com.google.android.apps.pixel.impulse.statesources;

import android.hardware.camera2.impulse.Availability;
import android.hardware.camera2.impulse.AvailabilityCallbackFilter;
import android.hardware.camera2.impulse.AvailabilityEvent;

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent;
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent$Builder;
import com.google.protobuf.GeneratedMessageLite.Builder;

public abstract class CameraAvailabilityStateSourceKt {
    /**
     * True when the filter covers all cameras or lists this id. An empty id list matches nothing
     * unless the all-cameras flag is set.
     */
    public static final boolean containsInterestedCameraId(AvailabilityCallbackFilter availabilityCallbackFilter, String cameraId) {
        // getClass() serves as the null check: a null argument throws NullPointerException here.
        availabilityCallbackFilter.getClass();
        cameraId.getClass();
        return availabilityCallbackFilter.getAllCameras() || availabilityCallbackFilter.getInterestedCameraIdsList().contains(cameraId);
    }

    /**
     * Changes the given builder in place and returns that same builder, so calls can be chained.
     */
    public static final PixelStateChangeEvent$Builder setCameraState(PixelStateChangeEvent$Builder builder, String cameraId, boolean available) {
        builder.getClass();
        cameraId.getClass();
        // Starts from a fresh event, so it ends up holding exactly one availability entry, for
        // this camera.
        com.google.protobuf.GeneratedMessageLite.Builder availabilityEventBuilder = AvailabilityEvent.newBuilder();
        com.google.protobuf.GeneratedMessageLite.Builder availabilityBuilder = Availability.newBuilder();
        availabilityBuilder.copyOnWrite();
        Availability._$$Nest$msetCameraId((Availability) availabilityBuilder.instance, cameraId);
        availabilityBuilder.copyOnWrite();
        Availability._$$Nest$msetAvailable((Availability) availabilityBuilder.instance, available);
        availabilityEventBuilder.copyOnWrite();
        AvailabilityEvent._$$Nest$maddAvailabilities((AvailabilityEvent) availabilityEventBuilder.instance, (Availability) availabilityBuilder.build());
        builder.copyOnWrite();
        PixelStateChangeEvent._$$Nest$msetCameraAvailabilityEvent((PixelStateChangeEvent) builder.instance, (AvailabilityEvent) availabilityEventBuilder.build());
        return builder;
    }
}
