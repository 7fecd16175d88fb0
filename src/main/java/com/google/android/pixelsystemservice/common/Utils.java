/*
 * DEBUG is true only on eng and userdebug builds and is fixed when the class loads.
 */
package com.google.android.pixelsystemservice.common;

import android.os.Build;

public abstract class Utils {
    public static final boolean DEBUG;

    static {
        DEBUG = Build.IS_ENG || Build.IS_USERDEBUG;
    }
}
