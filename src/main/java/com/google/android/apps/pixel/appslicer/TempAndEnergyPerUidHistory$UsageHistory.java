/*
 * Holds one history record: the uid, its rail energies, skin temperature and recording time.
 */
package com.google.android.apps.pixel.appslicer;

class TempAndEnergyPerUidHistory$UsageHistory {
    public RailEnergyPerUid$RailEnergyList railEnergyList;
    public int skinTemperature;
    public int uid;
    public long usageElapsedTime;

    public TempAndEnergyPerUidHistory$UsageHistory() {
    }
}
