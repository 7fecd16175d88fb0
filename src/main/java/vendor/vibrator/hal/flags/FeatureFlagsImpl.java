/*
 * Static cache for the remove_capo flag value and whether it was loaded.
 */
package vendor.vibrator.hal.flags;

public abstract class FeatureFlagsImpl {
    public static volatile boolean isCached = false;
    public static boolean removeCapo = false;
}
