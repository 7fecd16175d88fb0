/*
 * Two docking states; State.toString always reports UNDOCKED.
 */
package com.google.android.haptics.detector;

public enum DockDetector$Type {
    DOCKED,
    UNDOCKED,
}
