/*
 * Empty base for service-side implementations, combining Binder with IWlcService.
 */
package vendor.google.wireless_charger.service;

import android.os.Binder;

public abstract class IWlcService$Stub extends Binder implements IWlcService {
}
