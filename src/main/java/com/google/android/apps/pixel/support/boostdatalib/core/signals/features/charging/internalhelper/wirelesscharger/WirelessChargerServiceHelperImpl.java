/*
 * Looks up the wireless charger HAL service by its registered name and hands back an
 * IWirelessCharger for it, either as the in-process object or as a proxy around the remote binder.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.wirelesscharger;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice.SysServiceUtilsImpl;

import vendor.google.wireless_charger.IWirelessCharger;
import vendor.google.wireless_charger.IWirelessCharger.Stub.Proxy;

public final class WirelessChargerServiceHelperImpl {
    public SysServiceUtilsImpl sysServiceUtils;

    /**
     * Returns null when the lookup yields no binder or when any step throws; the exception is only
     * logged under the BdlLogger tag, so callers must check for null.
     */
    public final IWirelessCharger getWirelessChargerHal() {
        try {
            IWirelessCharger iface = null;
            String serviceName = "vendor.google.wireless_charger.IWirelessCharger/default";
            IBinder hwBinder = SysServiceUtilsImpl.getService(serviceName);
            if (hwBinder != null) {
                IInterface requestedInterface = hwBinder.queryLocalInterface(IWirelessCharger.DESCRIPTOR);
                // queryLocalInterface gives the implementation only when the service lives in this
                // process; otherwise the binder is remote and calls must go through a proxy
                // holding it as mRemote.
                if (requestedInterface == null || !(requestedInterface instanceof IWirelessCharger)) {
                    // Remote binder: wrap it in a proxy
                    vendor.google.wireless_charger.IWirelessCharger.Stub.Proxy proxy = new vendor.google.wireless_charger.IWirelessCharger.Stub.Proxy();
                    proxy.mRemote = hwBinder;
                    iface = proxy;
                } else {
                    iface = (IWirelessCharger) requestedInterface;
                }
            }
            return iface;
        } catch (Exception ex) {
            Log.e("BdlLogger", "[HalServiceHelperImpl] ".concat("getWirelessChargerHal error: " + ex));
            return null;
        }
    }
}
