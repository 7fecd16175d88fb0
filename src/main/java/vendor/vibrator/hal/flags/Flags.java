/*
 * Reports whether remove_capo is on by reading it once from the aconfig package and caching it in
 * FeatureFlagsImpl. On builds at or above the version threshold it returns true without reading.
 */
package vendor.vibrator.hal.flags;

import android.os.Build;
import android.os.flagging.AconfigPackage;
import android.util.Log;

public abstract class Flags {
    public static boolean removeCapo() {
        if (Build.VERSION.SDK_INT_FULL >= 3700002) {
            return true;
        }
        // Not locked, so concurrent first calls may each load the package.
        if (!FeatureFlagsImpl.isCached) {
            try {
                AconfigPackage aconfigPackage = AconfigPackage.load("vendor.vibrator.hal.flags");
                if (Build.VERSION.SDK_INT_FULL >= 3700002) {
                    FeatureFlagsImpl.removeCapo = true;
                } else {
                    // enable_pwle_v2 is read but its value is not used
                    aconfigPackage.getBooleanFlagValue("enable_pwle_v2", false);
                    FeatureFlagsImpl.removeCapo = aconfigPackage.getBooleanFlagValue("remove_capo", false);
                }
            } catch (LinkageError e) {
                Log.w("FeatureFlagsImplExport", e.toString());
            } catch (Exception e2) {
                Log.e("FeatureFlagsImplExport", e2.toString());
            }
            // Set even when loading throws, so a failure leaves removeCapo false and is never
            // retried.
            FeatureFlagsImpl.isCached = true;
        }
        return FeatureFlagsImpl.removeCapo;
    }
}
