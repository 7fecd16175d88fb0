/*
 * Sorts per-channel energy readings from the power-stats service into a fixed set of named
 * buckets, using each channel's rail name. The static initializer fills a shared
 * rail-name-to-bucket table, per-device override tables and per-device auxiliary tables. init()
 * must run first: it resolves every channel id to a primary bucket and, where listed, an auxiliary
 * one. aggregateEnergyMeasurementsToBuckets then sums positive energy by bucket index, adding a
 * second copy into any auxiliary bucket. The static tables are shared by all instances, while the
 * two channel maps belong to one instance and are rebuilt on each init call.
 */
package com.google.android.apps.pixel.appslicer;

import android.hardware.power.stats.EnergyMeasurement;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class PowerRailBucketizer {
    /**
     * Rail name to bucket index into BUCKET_NAMES, used for every device unless DEVICE_OVERRIDES
     * has an entry for the same rail.
     */
    public static final Map BASE_MAP;
    /**
     * A position here is the bucket id used by every map. The array that aggregation returns has
     * one slot per name in this order. Index 16 is the fallback for unknown channels, and index 19
     * still receives sums like any other slot.
     */
    public static final String[] BUCKET_NAMES;
    /**
     * Lowercase device name to a map from rail name to a second bucket. That bucket gets a copy of
     * the rail's energy on top of its primary bucket.
     */
    public static final Map DEVICE_AUX_MAPS;
    /**
     * Lowercase device name to a map from rail name to the bucket that replaces the BASE_MAP
     * bucket for that device.
     */
    public static final Map DEVICE_OVERRIDES;
    /**
     * Set from Build.DEVICE in the constructor. init() does not read it and uses its own argument,
     * so callers pass this value in when they want the running device.
     */
    public final String mDeviceName;
    /**
     * Stays false until init() finishes. Until then, aggregation returns all-zero buckets.
     */
    public boolean mInitialized;
    public final Map mChannelToBucketMap = new HashMap();
    public final Map mChannelToAuxBucketMap = new HashMap();

    /**
     * Returns energy summed per bucket, with one slot per BUCKET_NAMES entry. Channels are looked
     * up in the maps built by init(). Energy from a channel with an auxiliary bucket is counted
     * twice, so the slots can add up to more than the measured total.
     */
    public final long[] aggregateEnergyMeasurementsToBuckets(Map measurements) {
        HashMap energyByChannel = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) measurements.entrySet()) {
            // Entries with a null measurement are dropped before any bucketing.
            if (entry.getValue() != null) {
                energyByChannel.put((Integer) entry.getKey(), ((EnergyMeasurement) entry.getValue()).energyUWs);
            }
        }
        long[] buckets = new long[BUCKET_NAMES.length];
        // The filtered copy has already been built here, but an uninitialized bucketizer still
        // reports only zeros.
        if (!this.mInitialized) {
            Log.w("PowerRailBucketizer", "Bucketizer not initialized, cannot aggregate energy");
            return buckets;
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) energyByChannel.entrySet()) {
            Integer channelId = (Integer) entry2.getKey();
            // Throws NullPointerException on a null channel key instead of bucketing it.
            channelId.getClass();
            long energy = ((Long) entry2.getValue()).longValue();
            // Zero or negative readings are skipped entirely, including for the auxiliary bucket.
            if (energy > 0) {
                // A channel that was absent when init() ran falls into bucket 16. For example,
                // channel 9 with 500 and no mapping adds 500 to buckets[16].
                int bucketIdx = ((Integer) this.mChannelToBucketMap.getOrDefault(channelId, 16)).intValue();
                // Out-of-range indices are sent to bucket 16, so aggregation never throws an index
                // exception.
                if (bucketIdx < 0 || bucketIdx >= BUCKET_NAMES.length) {
                    buckets[16] = buckets[16] + energy;
                } else {
                    buckets[bucketIdx] = buckets[bucketIdx] + energy;
                }
                // Aux buckets receive an additional copy of the channel's energy.
                Map map = this.mChannelToAuxBucketMap;
                // -1 marks "no auxiliary bucket". The range check below then skips it, because
                // out-of-range aux indices are dropped and not redirected to 16.
                Integer noAuxBucket = -1;
                int auxIdx = ((Integer) map.getOrDefault(channelId, noAuxBucket)).intValue();
                if (auxIdx >= 0 && auxIdx < BUCKET_NAMES.length) {
                    buckets[auxIdx] = buckets[auxIdx] + energy;
                }
            }
        }
        return buckets;
    }

    /**
     * Adds rails to a device's auxiliary table and creates the table on first use. A later call
     * for the same device and rail replaces the earlier index.
     */
    public static void addAux(String device, int bucketIdx, String... rails) {
        Map mapForDevice = (Map) DEVICE_AUX_MAPS.computeIfAbsent(device, k -> new HashMap());
        addRails(mapForDevice, bucketIdx, rails);
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    static {
        // The order of these calls matters only when a rail repeats within one map, because the
        // later put wins.
        BUCKET_NAMES = new String[]{"cpu_cl0_odpm_mw", "cpu_cl1_odpm_mw", "cpu_cl2_odpm_mw", "gpu_odpm_mw", "npu_odpm_mw", "mem_path_odpm_mw", "dram_odpm_mw", "soc_others_odpm_mw", "modem_odpm_mw", "rffe_odpm_mw", "wlan_odpm_mw", "display_odpm_mw", "camera_odpm_mw", "audio_odpm_mw", "auxiliary0_odpm_mw", "auxiliary1_odpm_mw", "others_odpm_mw", "system_odpm_mw", "charge_loss_odpm_mw", "ignored"};
        BASE_MAP = new HashMap();
        DEVICE_OVERRIDES = new HashMap();
        DEVICE_AUX_MAPS = new HashMap();
        // Camera rails go to bucket 12. Each following call fills one bucket of the shared table
        // in the same way.
        addRails(BASE_MAP, 12, "L10S_FCAM0_DIG", "L11S_FCM1_DIG", "L12S_CAMIO", "L22S_CAMIO", "L26M_RCAM_OIS_VANA", "L27M_LDAF", "VSYS_CAMERA", "VSYS_PWR_CAM", "VSYS_PWR_CAMERA", "VSYS_PWR_CAM_G1", "VSYS_PWR_CAM_G2");
        addRails(BASE_MAP, 13, "L11S_AMP", "L19S_DMIC3", "L20M_DMIC1", "L20M_DMIC1_PDM", "L20M_DMICS", "L20S_DMIC2", "L21M_DTLS", "L28S_HS_AMP", "VSYS_PWR_TOP_SPEAKER", "VSYS_PWR_TSPKR", "VSYS_TSPKR");
        addRails(BASE_MAP, 11, "L14M_DISP1_VCI", "L14M_DISP_VCI", "L18S_DISP2_VCI", "L18S_DISP_VCI", "L22M_DISP", "L22M_DISP_VCI", "L23M_DISP_VDDI", "L23M_OUTER_DISP_VDDI", "L27M_DISP_VCI", "L27M_OUTER_DISP_VCI", "L28M_DISP", "L28M_DISP_VDDD", "L28S_INNER_DISP_VCI", "L3S_DISP2_VDDI", "L4S_INNER_DISP_VDDI", "VSYS_DISPLAY", "VSYS_DISP_INNER", "VSYS_DISP_OUTER", "VSYS_PWR_DISPLAY", "VSYS_PWR_DISP_G1", "VSYS_PWR_DISP_G2", "VSYS_PWR_DISP_INNER", "VSYS_PWR_DISP_OUTER");
        addRails(BASE_MAP, 0, "L11M_VDD_CPU0_M", "L12M_VDD_CPUCL0_M", "S11M_VDD_CPU_M", "S13M_VDD_CPU0", "S4M_VDD_CPU", "S4M_VDD_CPUCL0", "S9M_VDD_CPUCL0_M");
        addRails(BASE_MAP, 1, "L11M_VDD_CPUCL1_M", "S12M_VDD_CPU1_M", "S2M_VDD_CPUCL1", "S3M_VDD_CPU1", "S3M_VDD_CPUCL1", "S9M_VDD_CPUCL1_M");
        addRails(BASE_MAP, 2, "L11M_VDD_CPUCL2_HS_M", "L12M_VDD_CPU2_M", "L17M_VDD_CPUCL2_HD_M", "L17M_VDD_CPUCL2_M", "S13M_VDD_CPU2_M", "S2M_VDD_CPU2", "S2M_VDD_CPUCL2", "S3M_VDD_CPUCL2", "S6M_VDD_CPUCL2_M");
        addRails(BASE_MAP, 3, "L1S_VDD_G3D_M", "S11S_G3D_GLB", "S2S_VDD_G3D", "S2S_VDD_GPU", "S8S_VDD_G3D_L2");
        addRails(BASE_MAP, 4, "L13M_VDD_TPU_M", "L17M_VDD_TPU_SSWRP", "S10M_VDD_TPU", "S7M_VDD_TPU", "S9M_VDD_TPU_M");
        addRails(BASE_MAP, 5, "L15M_VDD_AMB_M", "L15M_VDD_SLC_M", "L16M_VDD_AMB_M", "L16M_VDD_SLC_M", "L6S_VDD_GMC_M", "S10S_VDD_SLC_M", "S1M_VDD_AMB", "S1M_VDD_MIF", "S8S_VDD_GMC");
        addRails(BASE_MAP, 6, "L21S_VDD2L_MEM", "S10S_VDD2L", "S4S_VDD2H_MEM", "S5S_VDDQ_MEM");
        addRails(BASE_MAP, 7, "L10M_AOC", "L10M_SOC_GPIO", "L10M_USB", "L11M_NFC_UWB", "L13S_DPAUX", "L13S_MMC", "L14M_AVDD_TCXO", "L14M_TCXO", "L15M_VDD_OLS_EUSB", "L16M_PCIE0", "L17M_PCIE1", "L17M_VDD_AUR_M", "L18M_PCIE0", "L18M_PCIE_HSION", "L18S_PCIE1", "L19M_EUSB2", "L19M_PCIE1", "L1M_ALIVE", "L1S_PLL_HSIO", "L22M_VDD_PCIE", "L23S_PLL_DDRPHY", "L24S_HSI", "L25M_AVDD_OTP", "L28M_VDD_HSION", "L2M_ALIVE", "L2S_CSI", "L2S_PLL_MIPI_UFS", "L2S_VDD_AOC_RET", "L3M", "L3M_VDD_AOC_M", "L3M_VDD_AOC_RET", "L3S_PCIE1", "L4M", "L4M_HSI", "L5M_AON", "L5M_S5910_AON", "L5M_TCXO", "L6M_HSI", "L6M_PLL", "L7M_DPAUX", "L7M_SOC_GPIO", "L7M_VDD_HSI", "L8M_EUSB", "L8M_USB", "L9M_EUSB", "L9M_USB", "S10M_VDD_AOC", "S10M_VDD_AOSS_OD", "S10S_VDD_INFRA_MM_GPU_AUR_M", "S10S_VDD_INFRA_MM_GPU_M", "S11M_VDD_DSU_M", "S11S_VDD_INT_M", "S12S_VDD_AUR", "S1S_VDD_CAM", "S1S_VDD_MM", "S4M_VDD_AUR", "S5M_VDD_AUR", "S5M_VDD_DSU", "S5M_VDD_INT", "S7M_VDD_INT_M", "S9M_VDD_AOSS", "S9S_VDD_AOC", "S9S_VDD_INFRA", "SA", "SC", "SD");
        addRails(BASE_MAP, 8, "MODEM_PMIC", "VSYS_MODEM", "VSYS_MODEM_G1", "VSYS_MODEM_G2", "VSYS_PWR_MODEM");
        addRails(BASE_MAP, 9, "LTE_FR1_RFFE_VBAT", "VSYS_PWR_MMWAVE", "VSYS_PWR_RFFE", "VSYS_RFFE");
        addRails(BASE_MAP, 10, "L4M_BT_AON", "VSYS_PWR_WLAN_BT", "VSYS_WLAN_BT_MMWAVE");
        addRails(BASE_MAP, 16, "L10S_GNSS_RF", "L10S_SENSORS", "L11S_GNSS_AUX", "L12M_SPARE", "L12S", "L12S_GNSS_VDDIO", "L12S_UNUSED", "L13M_SPARE", "L13S_SPARE", "L14S_ALIVE", "L14S_SPARE", "L14S_UWB", "L15M_SPARE", "L15S_SPARE", "L15S_UDFPS_AVDD", "L15S_UNUSED", "L16S_SPARE", "L16S_UWB", "L17S_SPARE", "L17S_UWB", "L18S_SPARE", "L19M_EUSB", "L19M_SPARE", "L21M_GSC", "L22M_SPARE", "L22S_SPARE", "L22S_UDFPS", "L23M_SPARE", "L23M_UDFPS", "L23S_SPARE", "L24M_SPARE", "L24M_TS1_DVDD", "L24M_UNUSED", "L24S_SPARE", "L25M_TSP_DVDD", "L25S_SPARE", "L26M_INNER_TS_AVDD", "L26M_TS1_AVDD", "L26M_TS_AVDD", "L26S_LDAF", "L26S_OUTER_TS_AVDD", "L26S_SPARE", "L26S_TS2_AVDD", "L27M_UDFPS_AVDD", "L27S_SPARE", "L27S_TS_DVDD", "L28S_SPARE", "L29M_UNUSED", "L29S_SPARE", "L30M_UNUSED", "L31M_NFC", "L3S_UDFPS", "L3S_UNUSED", "L4M_TS_AVDD", "L4S_SPARE", "L4S_UWB", "L5M_32k_AON", "L5S_PROX", "L5S_SENSORS", "L5S_UNUSED", "L6S_PROX", "L6S_SPARE", "L7M_SPARE", "L7S_SENSORS", "L8S_LDAF", "L8S_SPARE", "L8S_UFS_VCCQ", "L9S_GNSS_CORE", "S11S_UFS_VCC", "S12S", "S13S_UFS_VCCQ");
        addRails(BASE_MAP, 17, "VSYS_ALL");
        addRails(BASE_MAP, 19, "BB_HLDO", "S10S_LLDO3", "S3S_LLDO1", "S6M_LLDO1", "S6S_LLDO2", "S6S_LLDO4", "S7S_MLDO", "S8M_LLDO2", "S9M_LLDO3", "VSYS_PWR_VBATT");
        // Device overrides take precedence over BASE_MAP. Here L26S_LDAF, which defaults to bucket
        // 16, goes to bucket 12 for this device.
        addOverride("akita", 12, "L26S_LDAF");
        addOverride("komodo", 12, "L26S_LDAF");
        addOverride("shiba", 7, "L19M_EUSB");
        addOverride("husky", 7, "L19M_EUSB");
        addOverride("cheetah", 11, "L15S_UDFPS_AVDD", "L25M_TSP_DVDD", "L26M_TS_AVDD");
        addOverride("mustang", 12, "L8S_LDAF");
        // These overrides move rails away from their defaults into bucket 16. L27M_LDAF defaults
        // to bucket 12 and L25M_AVDD_OTP defaults to bucket 7.
        addOverride("rango", 16, "L25M_AVDD_OTP", "L27M_LDAF");
        addOverride("blazer", 16, "L25M_AVDD_OTP", "L27M_LDAF");
        addOverride("frankel", 16, "L25M_AVDD_OTP", "L27M_LDAF");
        addOverride("rango", 7, "L19M_EUSB", "L4M_BT_AON", "S11S_UFS_VCC", "S12S", "S13S_UFS_VCCQ");
        addOverride("frankel", 7, "L19M_EUSB", "L4M_BT_AON", "S11S_UFS_VCC", "S12S", "S13S_UFS_VCCQ");
        addOverride("blazer", 7, "L19M_EUSB", "L4M_BT_AON", "S11S_UFS_VCC", "S12S", "S13S_UFS_VCCQ");
        addOverride("mustang", 3, "S10S_VDD_INFRA_MM_GPU_M");
        addOverride("komodo", 16, "L19M_EUSB2", "SA", "SC", "SD");
        addOverride("akita", 16, "L2M_ALIVE", "SA", "SC", "SD");
        addOverride("bluejay", 16, "L13S_DPAUX", "SA", "SD");
        addOverride("cheetah", 16, "L19S_DMIC3", "L20M_DMIC1", "L20S_DMIC2", "SA", "SC", "SD");
        addOverride("mustang", 16, "L11M_NFC_UWB", "L13S_MMC", "L5M_S5910_AON");
        addOverride("cheetah", 7, "L14S_ALIVE");
        addOverride("akita", 11, "L7M_DPAUX");
        addOverride("akita", 10, "L5M_AON");
        addOverride("komodo", 10, "L5M_AON");
        // VSYS_PWR_VBATT stays in its base bucket 19 for this device and also feeds bucket 14. A
        // reading of 200 therefore adds 200 to both slots.
        addAux("frankel", 14, "VSYS_PWR_VBATT");
        addAux("rango", 14, "VSYS_PWR_VBATT");
        addAux("frankel", 15, "VSYS_PWR_DISP_G1");
        addAux("rango", 15, "VSYS_PWR_DISP_INNER");
        addAux("blazer", 14, "VSYS_PWR_VBATT");
        addAux("blazer", 15, "VSYS_PWR_DISP_G1");
        addAux("cubs", 14, "VSYS_MODEM_G1");
        addAux("kodiak", 14, "VSYS_MODEM_G1");
        addAux("grizzly", 14, "VSYS_MODEM_G1");
        addAux("mustang", 14, "VSYS_PWR_MMWAVE");
        addAux("komodo", 14, "VSYS_PWR_MMWAVE");
        addAux("akita", 14, "VSYS_PWR_MMWAVE");
        addAux("husky", 14, "VSYS_PWR_MMWAVE");
        addAux("shiba", 14, "VSYS_PWR_MMWAVE");
        addAux("felix", 15, "L27M_OUTER_DISP_VCI");
        addAux("felix", 14, "VSYS_PWR_MMWAVE");
        addAux("caiman", 14, "VSYS_PWR_MMWAVE");
        addAux("lynx", 14, "VSYS_PWR_MMWAVE");
        addAux("tegu", 14, "VSYS_PWR_MMWAVE");
        addAux("comet", 14, "VSYS_PWR_MMWAVE");
        addAux("cheetah", 14, "VSYS_PWR_MMWAVE");
        addAux("panther", 15, "L9S_GNSS_CORE");
        addAux("cheetah", 15, "L9S_GNSS_CORE");
        addAux("panther", 14, "VSYS_PWR_MMWAVE");
        addAux("yogi", 15, "S11S_UFS_VCC");
        addAux("yogi", 14, "VSYS_DISP_INNER");
        addAux("cubs", 15, "S11S_UFS_VCC");
        addAux("kodiak", 15, "S11S_UFS_VCC");
        addAux("grizzly", 15, "S11S_UFS_VCC");
        addAux("bluejay", 14, "L9S_GNSS_CORE");
    }

    /**
     * Leaves the bucketizer uninitialized, so init() must run before aggregation returns anything
     * but zeros.
     */
    public PowerRailBucketizer() {
        String device = Build.DEVICE;
        this.mInitialized = false;
        // Lowercased with Locale.ROOT so the name matches the lowercase keys of the device tables
        // regardless of the default locale.
        this.mDeviceName = device != null ? device.toLowerCase(Locale.ROOT) : "";
    }

    /**
     * Maps each channel id to a bucket through its rail name. A device override wins, then
     * BASE_MAP, and otherwise bucket 16. Auxiliary buckets are recorded only for rails in the
     * device's aux table.
     */
    public void init(Map channelInfos, String deviceName) {
        // Clearing both maps makes a repeated init() replace the earlier mapping instead of
        // merging with it.
        this.mChannelToBucketMap.clear();
        this.mChannelToAuxBucketMap.clear();
        // Lowercased so that a device name in any case finds its override and aux tables. With no
        // tables for the device, only BASE_MAP applies.
        String deviceNameLower = deviceName != null ? deviceName.toLowerCase(Locale.ROOT) : "";
        Map overrides = (Map) DEVICE_OVERRIDES.get(deviceNameLower);
        Map auxMap = (Map) DEVICE_AUX_MAPS.get(deviceNameLower);
        for (Map.Entry entry : (Set<Map.Entry>) channelInfos.entrySet()) {
            Integer channelId = (Integer) entry.getKey();
            // Throws NullPointerException on a null channel key.
            channelId.getClass();
            RailEnergyPerUid$ChannelInfo info = (RailEnergyPerUid$ChannelInfo) entry.getValue();
            String railName = info != null && info.hasRailName() ? info.getRailName() : "";
            // Precedence example: for the override device, L8S_LDAF gives 12 from its override
            // instead of 16 from BASE_MAP. A rail in neither table gives 16.
            int bucketIdx = overrides != null && overrides.containsKey(railName) ? ((Integer) overrides.get(railName)).intValue() : BASE_MAP.containsKey(railName) ? ((Integer) BASE_MAP.get(railName)).intValue() : 16;
            this.mChannelToBucketMap.put(channelId, Integer.valueOf(bucketIdx));
            // Channels without an aux entry get no key here, so aggregation's -1 default applies
            // to them.
            if (auxMap != null && auxMap.containsKey(railName)) {
                this.mChannelToAuxBucketMap.put(channelId, (Integer) auxMap.get(railName));
            }
        }
        // Set even when channelInfos is empty. Every later reading then lands in bucket 16 through
        // the default.
        this.mInitialized = true;
        StringBuilder message = new StringBuilder("Initialized power rail bucketizer with ").append(this.mChannelToBucketMap.size()).append(" channels for device ");
        Log.d("PowerRailBucketizer", message.append(deviceNameLower).toString());
    }

    /**
     * Writes each rail with the same index, overwriting any earlier index for that rail in the
     * given map.
     */
    public static void addRails(Map map, int idx, String... rails) {
        for (String rail : rails) {
            map.put(rail, Integer.valueOf(idx));
        }
    }

    /**
     * Adds rails to a device's override table and creates the table on first use. Several calls
     * for one device accumulate into a single table.
     */
    public static void addOverride(String device, int bucketIdx, String... rails) {
        Map mapForDevice = (Map) DEVICE_OVERRIDES.computeIfAbsent(device, k -> new HashMap());
        addRails(mapForDevice, bucketIdx, rails);
    }
}
