/*
 * Binder interface passed to register and unregister; it declares only its descriptor.
 */
package vendor.google.wireless_charger.service;

import android.os.IInterface;

public interface IWlcServiceAuthCallback extends IInterface {
    static final String DESCRIPTOR = "vendor.google.wireless_charger.service.IWlcServiceAuthCallback";
}
