package com.google.android.apps.pixel.appslicer.opp;

/**
 * Default implementation for a device that does not map CPU frequency to OPP ID.
 * This is the fallback implementation.
 */
public final class CpuOppDefault implements CpuOppProfile {
    @Override
    public int getTotalOppDimensions() {
        return 0;
    }

    @Override
    public int getOppId(int cluster, int freq) {
        // No mapping exists, so every lookup returns the shared miss value -1.
        return -1;
    }
}
