/*
 * Reads any named system property and writes a value to one fixed touch property, logging before
 * and after each access.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop;

import android.os.SystemProperties;
import android.util.Log;

import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger;

public final class SysPropertyUtilsImpl {
    public static String readProperty(String prop) {
        Log.i("BdlLogger", Logger.getLogMessage("SysPropertyUtilsImpl", "Reading prop ".concat(prop)));
        String property = SystemProperties.get(prop);
        // getClass() throws NullPointerException on a null result, so the success log and return
        // happen only for a non-null string.
        property.getClass();
        Log.i("BdlLogger", Logger.getLogMessage("SysPropertyUtilsImpl", "Successfully read prop ".concat(prop)));
        return property;
    }

    /**
     * Only the value varies, since the key is always vendor.touch.gti0.ical; the second log
     * appears only if set() did not throw.
     */
    public static void writeProperty(String value) {
        Log.i("BdlLogger", Logger.getLogMessage("SysPropertyUtilsImpl", "Writing val " + value + " to prop vendor.touch.gti0.ical"));
        SystemProperties.set("vendor.touch.gti0.ical", value);
        Log.i("BdlLogger", Logger.getLogMessage("SysPropertyUtilsImpl", "Successfully wrote value " + value + " to prop vendor.touch.gti0.ical"));
    }
}
