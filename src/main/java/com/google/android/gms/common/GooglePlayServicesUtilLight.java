/*
 * Holds process-wide static flags: two plain booleans and two atomic flags, created once when the
 * class loads.
 */
package com.google.android.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GooglePlayServicesUtilLight {

    public static boolean zza;
    public static boolean zzb;

    public static final AtomicBoolean sCanceledAvailabilityNotification;
    public static final AtomicBoolean zzc;

    static {
        sCanceledAvailabilityNotification = new AtomicBoolean();
        zzc = new AtomicBoolean();
    }
}
