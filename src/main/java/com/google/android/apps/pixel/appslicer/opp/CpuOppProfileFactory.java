/*
 * Builds the CPU OPP profile for a SoC name: the name is trimmed and lower-cased, and a matching
 * case creates that profile class, gives it an empty SparseArray, registers each cluster's
 * frequencies under OPP IDs with addOpp, fences and yields it. Null and names with no case get a
 * CpuOppDefault, whose getOppId answers -1 and whose dimension count is 0. Each call builds a new
 * profile; nothing is cached or shared between calls.
 */
package com.google.android.apps.pixel.appslicer.opp;

import android.util.SparseArray;

import java.lang.invoke.VarHandle;
import java.util.Locale;

/**
 * Factory class that creates the CPU OPP profile for a given SoC name.
 */
public abstract class CpuOppProfileFactory {

    /**
     * Null is checked before trim so it never reaches the string calls, and it gets the same
     * default as an unknown name.
     */
    public static CpuOppProfile create(String product) {
        if (product == null) {
            return new CpuOppDefault();
        }
        // Locale.ROOT keeps the case mapping independent of the device language, so " GS101 " and
        // "gs101" select the same case.
        product = product.trim().toLowerCase(Locale.ROOT);

        // Each profile is fully populated, then fenced so its map is visible before it is returned.
        return switch (product) {
            // IDs count up from 0 at each cluster's top frequencies toward its lowest; only the
            // listed values map, so getOppId(2, 3500) returns -1 although it lies between 3571 and
            // 3340.
            case "malibu" -> {
                CpuOppMalibu cfg = new CpuOppMalibu();
                // The map must exist before the first addOpp, which reads it without a null check.
                cfg.mOppMap = new SparseArray<>();
                cfg.addOpp(2, 0, 4378, 4186, 4109);
                cfg.addOpp(2, 1, 4013, 3898, 3782, 3571, 3340, 3033);
                cfg.addOpp(2, 2, 2803, 2649);
                cfg.addOpp(2, 3, 2496, 2323);
                cfg.addOpp(2, 4, 2150, 1996, 1843, 1689, 1555);
                cfg.addOpp(2, 5, 1420, 1305, 1190, 1056);
                cfg.addOpp(2, 6, 921);
                cfg.addOpp(2, 7, 788, 533, 394);
                // Clusters keep separate maps, so 2649 maps to ID 2 on cluster 2 above, to ID 1
                // here and to ID 0 on cluster 0.
                cfg.addOpp(1, 0, 3379);
                cfg.addOpp(1, 1, 3148, 2899, 2649, 2476);
                cfg.addOpp(1, 2, 2304, 2169);
                cfg.addOpp(1, 3, 2035, 1920, 1804, 1689);
                cfg.addOpp(1, 4, 1574, 1440, 1305, 1171);
                cfg.addOpp(1, 5, 1036, 921, 844, 768);
                cfg.addOpp(1, 6, 691, 614);
                cfg.addOpp(1, 7, 533);
                // 267 and 266 are both listed, so a reading of either value maps to ID 8.
                cfg.addOpp(1, 8, 394, 267, 266, 197);
                cfg.addOpp(0, 0, 2649);
                cfg.addOpp(0, 1, 2496, 2342, 2227);
                cfg.addOpp(0, 2, 2150, 2073);
                cfg.addOpp(0, 3, 1920, 1824, 1728, 1632);
                cfg.addOpp(0, 4, 1536, 1440, 1344, 1248, 1152);
                cfg.addOpp(0, 5, 1036, 960, 883, 787);
                cfg.addOpp(0, 6, 691, 614);
                cfg.addOpp(0, 7, 533);
                cfg.addOpp(0, 8, 394, 197);

                // Keeps every store made by the addOpp calls ordered before any later store, such
                // as the caller saving the returned reference.
                VarHandle.storeStoreFence();
                yield cfg;
            }
            // Here clusters 2 and 1 run to ID 8 while cluster 0 stops at ID 7; for example
            // getOppId(0, 1555) returns 3.
            case "laguna" -> {
                CpuOppLaguna cfg = new CpuOppLaguna();
                cfg.mOppMap = new SparseArray<>();
                cfg.addOpp(2, 0, 3782);
                cfg.addOpp(2, 1, 3590, 3398, 3168);
                cfg.addOpp(2, 2, 2937, 2707);
                cfg.addOpp(2, 3, 2592, 2457, 2342);
                cfg.addOpp(2, 4, 2208, 2073, 1920);
                cfg.addOpp(2, 5, 1766, 1593, 1420);
                cfg.addOpp(2, 6, 1305, 1152, 1036);
                cfg.addOpp(2, 7, 883, 800);
                cfg.addOpp(2, 8, 533, 400, 266);
                cfg.addOpp(1, 0, 3052);
                cfg.addOpp(1, 1, 2937, 2841, 2688);
                cfg.addOpp(1, 2, 2534, 2400, 2284);
                cfg.addOpp(1, 3, 2188, 2092, 1939);
                cfg.addOpp(1, 4, 1862, 1785, 1670, 1651);
                cfg.addOpp(1, 5, 1536, 1516, 1401, 1382, 1267);
                cfg.addOpp(1, 6, 1075, 921, 729);
                cfg.addOpp(1, 7, 652, 533, 499);
                cfg.addOpp(1, 8, 400, 266, 177);
                cfg.addOpp(0, 0, 2246);
                cfg.addOpp(0, 1, 2169, 2092, 2054);
                cfg.addOpp(0, 2, 2016, 1996, 1881);
                cfg.addOpp(0, 3, 1766, 1632, 1555);
                cfg.addOpp(0, 4, 1459, 1363, 1286);
                cfg.addOpp(0, 5, 1190, 1036, 883);
                cfg.addOpp(0, 6, 729, 533, 460);
                cfg.addOpp(0, 7, 422, 345, 268);

                VarHandle.storeStoreFence();
                yield cfg;
            }
            // Cluster 2 runs to ID 6 and clusters 1 and 0 to ID 5; getOppId(1, 1572) returns 2,
            // since 1572 is registered with ID 2 for cluster 1.
            case "zuma" -> {
                CpuOppZuma cfg = new CpuOppZuma();
                cfg.mOppMap = new SparseArray<>();
                cfg.addOpp(2, 0, 2914);
                cfg.addOpp(2, 1, 2850, 2802, 2687, 2556, 2409);
                cfg.addOpp(2, 2, 2363, 2294, 2147, 2049);
                cfg.addOpp(2, 3, 1901, 1885, 1852, 1745, 1557);
                cfg.addOpp(2, 4, 1328, 1298, 1164);
                cfg.addOpp(2, 5, 893, 880);
                cfg.addOpp(2, 6, 500);
                cfg.addOpp(1, 0, 2367, 2352);
                cfg.addOpp(1, 1, 2245, 2130, 1999, 1945);
                cfg.addOpp(1, 2, 1836, 1622, 1572, 1549, 1418, 1328);
                cfg.addOpp(1, 3, 1221, 1082, 1065, 910);
                cfg.addOpp(1, 4, 721, 712, 697, 578);
                cfg.addOpp(1, 5, 402);
                cfg.addOpp(0, 0, 1704);
                cfg.addOpp(0, 1, 1548, 1475, 1425, 1328);
                cfg.addOpp(0, 2, 1197, 1098, 975);
                cfg.addOpp(0, 3, 955, 820);
                cfg.addOpp(0, 4, 615, 610);
                cfg.addOpp(0, 5, 324);

                VarHandle.storeStoreFence();
                yield cfg;
            }
            // Cluster 0 holds only IDs 0 to 4 here, so its lowest frequencies 820, 610 and 324 all
            // return 4.
            case "zumapro" -> {
                CpuOppZumaPro cfg = new CpuOppZumaPro();
                cfg.mOppMap = new SparseArray<>();
                cfg.addOpp(2, 0, 3105);
                cfg.addOpp(2, 1, 3015, 2970, 2943, 2914);
                cfg.addOpp(2, 2, 2802, 2687, 2499, 2363);
                cfg.addOpp(2, 3, 2294, 2147, 1999);
                cfg.addOpp(2, 4, 1885, 1745, 1557);
                cfg.addOpp(2, 5, 1396, 1164);
                cfg.addOpp(2, 6, 700);
                cfg.addOpp(1, 0, 2600);
                cfg.addOpp(1, 1, 2450, 2367, 2245);
                cfg.addOpp(1, 2, 2130, 1945, 1795);
                cfg.addOpp(1, 3, 1549, 1418, 1328);
                cfg.addOpp(1, 4, 1221, 1065, 910, 787);
                cfg.addOpp(1, 5, 648, 578);
                cfg.addOpp(1, 6, 357);
                cfg.addOpp(0, 0, 1950);
                cfg.addOpp(0, 1, 1849, 1696, 1548);
                cfg.addOpp(0, 2, 1425, 1328, 1197);
                cfg.addOpp(0, 3, 1098, 955);
                cfg.addOpp(0, 4, 820, 610, 324);

                VarHandle.storeStoreFence();
                yield cfg;
            }
            // gs101 builds a CpuOppWhitechapel; top IDs group several frequencies, as ID 0 covers
            // five values on both cluster 2 and cluster 0.
            case "gs101" -> {
                CpuOppWhitechapel cfg = new CpuOppWhitechapel();
                cfg.mOppMap = new SparseArray<>();
                cfg.addOpp(2, 0, 3195, 3097, 2950, 2850, 2802);
                cfg.addOpp(2, 1, 2704, 2630, 2507, 2401);
                cfg.addOpp(2, 2, 2252, 2188, 2048);
                cfg.addOpp(2, 3, 1826, 1745, 1582, 1426);
                cfg.addOpp(2, 4, 1277, 1106, 984);
                cfg.addOpp(2, 5, 851);
                cfg.addOpp(2, 6, 500);
                cfg.addOpp(1, 0, 2466, 2393, 2348, 2253);
                cfg.addOpp(1, 1, 2130, 1999);
                cfg.addOpp(1, 2, 1836, 1663);
                cfg.addOpp(1, 3, 1491, 1328, 1197);
                cfg.addOpp(1, 4, 1024, 910, 799, 696);
                cfg.addOpp(1, 5, 553, 533);
                cfg.addOpp(1, 6, 400);
                cfg.addOpp(0, 0, 2196, 2098, 2024, 1950, 1803);
                cfg.addOpp(0, 1, 1704, 1598);
                cfg.addOpp(0, 2, 1401, 1328, 1197, 1098);
                cfg.addOpp(0, 3, 930, 738);
                cfg.addOpp(0, 4, 574);
                cfg.addOpp(0, 5, 300);

                VarHandle.storeStoreFence();
                yield cfg;
            }
            // gs201 shares most of the gs101 table but differs near the top: 2802 maps to ID 1 on
            // cluster 2 and 2253 to ID 1 on cluster 1, where gs101 gives both ID 0, and 533 is not
            // registered on cluster 1.
            case "gs201" -> {
                CpuOppWhitechapelPro cfg = new CpuOppWhitechapelPro();
                cfg.mOppMap = new SparseArray<>();
                cfg.addOpp(2, 0, 3195, 3097, 2950, 2850);
                cfg.addOpp(2, 1, 2802, 2704, 2630, 2507, 2401);
                cfg.addOpp(2, 2, 2252, 2188, 2048);
                cfg.addOpp(2, 3, 1826, 1745, 1582, 1426);
                cfg.addOpp(2, 4, 1277, 1106, 984);
                cfg.addOpp(2, 5, 851);
                cfg.addOpp(2, 6, 500);
                cfg.addOpp(1, 0, 2466, 2393, 2348);
                cfg.addOpp(1, 1, 2253, 2130, 1999);
                cfg.addOpp(1, 2, 1836, 1663);
                cfg.addOpp(1, 3, 1491, 1328, 1197);
                cfg.addOpp(1, 4, 1024, 910, 799, 696);
                cfg.addOpp(1, 5, 553);
                cfg.addOpp(1, 6, 400);
                cfg.addOpp(0, 0, 2196, 2098, 2024, 1950, 1803);
                cfg.addOpp(0, 1, 1704, 1598);
                cfg.addOpp(0, 2, 1401, 1328, 1197, 1098);
                cfg.addOpp(0, 3, 930, 738);
                cfg.addOpp(0, 4, 574);
                cfg.addOpp(0, 5, 300);
                VarHandle.storeStoreFence();
                yield cfg;
            }
            // Any other name gets a CpuOppDefault; its getTotalOppDimensions of 0 is what sets it
            // apart from the recognised profiles, which report 19 to 26.
            default -> new CpuOppDefault();
        };
    }
}
