/*
 * Answers OPP ID lookups from per-cluster SparseIntArray tables that the factory builds by
 * assigning mOppMap and then calling addOpp once per ID. Lookups match frequencies exactly, so a
 * value between two listed ones gets -1.
 */
package com.google.android.apps.pixel.appslicer.opp;

import android.util.SparseArray;
import android.util.SparseIntArray;

public final class CpuOppMalibu implements CpuOppProfile {
    public SparseArray<SparseIntArray> mOppMap;

    /**
     * A frequency passed again for the same cluster keeps the last oppId, since SparseIntArray.put
     * replaces the earlier entry.
     */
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
        // Equals the 8 + 9 + 9 distinct IDs the factory registers for clusters 2, 1 and 0.
        return 26;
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
