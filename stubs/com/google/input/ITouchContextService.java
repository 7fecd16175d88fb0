/*
 * Stand-in for the touch context HAL's AIDL interface com.google.input.ITouchContextService, a
 * vendor interface that no registry serves. Its callers use only its descriptor, to name the
 * service instance "<descriptor>/default" that TouchContextServiceMonitor waits for.
 */
package com.google.input;

import android.os.IInterface;

public interface ITouchContextService extends IInterface {
    String DESCRIPTOR = "com.google.input.ITouchContextService";
}
