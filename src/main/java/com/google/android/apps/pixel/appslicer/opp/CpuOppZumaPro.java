/*
 * Gives the OPP ID for a cluster and an exact frequency from per-cluster SparseIntArray tables,
 * which the factory's zumapro case fills with addOpp after assigning mOppMap. getOppId(0, 955)
 * returns 3; a missing cluster or frequency gives -1.
 */
package com.google.android.apps.pixel.appslicer.opp;

import android.util.SparseArray;
import android.util.SparseIntArray;

public final class CpuOppZumaPro implements CpuOppProfile {
    public SparseArray<SparseIntArray> mOppMap;

    public void addOpp(int cluster, int oppId, int... freqs) {
        SparseIntArray clusterMap = mOppMap.get(cluster);
        if (clusterMap == null) {
            clusterMap = new SparseIntArray();
            mOppMap.put(cluster, clusterMap);
        }
        for (var freq : freqs) {
            clusterMap.put(freq, oppId);
        }
    }

    @Override
    public int getTotalOppDimensions() {
        // Equals the 7 + 7 + 5 distinct IDs the zumapro case registers for clusters 2, 1 and 0.
        return 19;
    }

    @Override
    public int getOppId(int cluster, int freq) {
        SparseIntArray clusterMap = mOppMap.get(cluster);
        if (clusterMap != null) {
            return clusterMap.get(freq, -1);
        }
        return -1;
    }
}
