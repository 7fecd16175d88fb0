/*
 * Declares the three calls the proxy sends. DESCRIPTOR is the interface token every request starts
 * with, so both sides must agree on it.
 */
package vendor.google.wireless_charger.service;

import android.os.IInterface;

public interface IWlcService extends IInterface {
    static final String DESCRIPTOR = "vendor.google.wireless_charger.service.IWlcService";

    void registerCallback(IWlcServiceAuthCallback callback) throws android.os.RemoteException;

    void unregisterCallback(IWlcServiceAuthCallback callback) throws android.os.RemoteException;

    void startAuthentication() throws android.os.RemoteException;
}
