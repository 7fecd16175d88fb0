/*
 * Looks up a system binder service by name through ServiceManager and logs each request. Every
 * caught exception is logged with its kind and turned into a null return, so callers such as
 * HalServiceHelperImpl.getDaemonSession must handle null.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice;

import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

public final class SysServiceUtilsImpl {
    public static IBinder getService(String serviceName) {
        Log.i("BdlLogger", "[SysServiceUtilsImpl] ".concat("getService: ".concat(serviceName)));
        try {
            // Never taken; keeps the checked catch clauses below valid
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (IllegalAccessException) null;
            }
            // The binder from ServiceManager is returned unchanged; only exceptions are mapped to
            // null.
            return ServiceManager.getService(serviceName);
        } catch (ClassNotFoundException cnfe) {
            Log.e("BdlLogger", "[SysServiceUtilsImpl] ".concat("getService ClassNotFoundException: " + cnfe));
            return null;
        } catch (NoSuchMethodException nsme) {
            Log.e("BdlLogger", "[SysServiceUtilsImpl] ".concat("getService NoSuchMethodException: " + nsme));
            return null;
        } catch (SecurityException se) {
            Log.e("BdlLogger", "[SysServiceUtilsImpl] ".concat("getService SecurityException: " + se));
            return null;
        } catch (IllegalAccessException iae) {
            Log.e("BdlLogger", "[SysServiceUtilsImpl] ".concat("getService IllegalAccessException: " + iae));
            return null;
        } catch (IllegalArgumentException iae2) {
            Log.e("BdlLogger", "[SysServiceUtilsImpl] ".concat("getService IllegalArgumentException: " + iae2));
            return null;
        }
    }
}
