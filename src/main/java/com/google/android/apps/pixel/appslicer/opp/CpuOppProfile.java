package com.google.android.apps.pixel.appslicer.opp;

/**
 * Interface for CPU Operating Performance Point (OPP) profiles.
 * This maps specific cluster frequencies to an OPP index ID.
 */
public interface CpuOppProfile {
    /**
     * Returns the total number of OPP configurations supported by this profile.
     * @return The dimension count of the OPP system.
     */
    int getTotalOppDimensions();

    /**
     * Retrieves the OPP index ID for a given cluster and frequency.
     * 
     * @param cluster The CPU cluster index (0, 1, or 2).
     * @param freq The cluster frequency.
     * @return The corresponding OPP ID, or -1 if no mapping exists.
     */
    int getOppId(int cluster, int freq);
}
