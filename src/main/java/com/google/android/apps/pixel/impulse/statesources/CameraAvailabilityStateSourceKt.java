/*
 * Helpers for camera availability events. One decides whether a filter covers a camera ID. The
 * other wraps a camera ID and its availability flag into a single-entry availability event and
 * attaches that event to a state-change event builder.
 */
package com.google.android.apps.pixel.impulse.statesources;

import android.hardware.camera2.impulse.Availability;
import android.hardware.camera2.impulse.AvailabilityCallbackFilter;
import android.hardware.camera2.impulse.AvailabilityEvent;

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent;

public abstract class CameraAvailabilityStateSourceKt {
    public static final boolean containsInterestedCameraId(AvailabilityCallbackFilter availabilityCallbackFilter, String cameraId) {
        // The getClass() calls act as null checks, so a null filter or ID throws
        // NullPointerException before any lookup.
        availabilityCallbackFilter.getClass();
        cameraId.getClass();
        // A filter set to all cameras matches any ID, even one missing from its list. Otherwise
        // the ID must appear exactly in the interested list; for example, "1" matches only if "1"
        // is listed.
        return availabilityCallbackFilter.getAllCameras() || availabilityCallbackFilter.getInterestedCameraIdsList().contains(cameraId);
    }

    public static final PixelStateChangeEvent.Builder setCameraState(PixelStateChangeEvent.Builder builder, String cameraId, boolean available) {
        builder.getClass();
        cameraId.getClass();
        AvailabilityEvent.Builder availabilityEventBuilder = AvailabilityEvent.newBuilder();
        Availability.Builder availabilityBuilder = Availability.newBuilder();
        availabilityBuilder.setCameraId(cameraId);
        availabilityBuilder.setAvailable(available);
        availabilityEventBuilder.addAvailabilities(availabilityBuilder.build());
        // This replaces any camera availability event already set on the builder. The same builder
        // is returned so calls can be chained.
        builder.setCameraAvailabilityEvent(availabilityEventBuilder.build());
        return builder;
    }
}
