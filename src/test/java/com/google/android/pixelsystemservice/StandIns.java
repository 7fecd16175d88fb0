package com.google.android.pixelsystemservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.hardware.power.stats.IPowerStats;
import android.os.IStatsManagerService;
import com.android.os.statsd.StatsdStandIn;
import com.google.android.apps.pixel.appslicer.PowerStatsHalStandIn;
import com.google.android.wearable.pixel.pdms.chargingquality.ConnectionStatusEnum;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.plat_security.ISecureTimestamp;
import vendor.google.plat_security.SecureTimestampHal;
import vendor.google.watch_charger.IWatchCharger;
import vendor.google.watch_charger.WatchChargerStandIn;
import vendor.google.wireless_charger.IWirelessCharger;
import vendor.google.wireless_charger.WirelessChargerStandIn;
import vendor.google.wireless_charger.service.IWlcService;
import vendor.google.wireless_charger.service.WlcServiceStandIn;

/**
 * Registers the stand-ins of stubs/ (HALs, vendor and system services that Robolectric's host lacks) with the host's
 * service manager, as a device would have them before the app starts its services.
 */
final class StandIns {
  private StandIns() {}

  static void register(Application app) {
    declare(PowerStatsHalStandIn.NAME, IPowerStats.class, new PowerStatsHalStandIn());
    StatsdStandIn.prepareHost();
    ShadowServiceManager.addBinderService(StatsdStandIn.NAME, IStatsManagerService.class, new StatsdStandIn());
    declare(SecureTimestampHal.NAME, ISecureTimestamp.class, new SecureTimestampHal().remote());
    declare(WlcServiceStandIn.NAME, IWlcService.class, new WlcServiceStandIn());
    declare(WirelessChargerStandIn.NAME, IWirelessCharger.class, new WirelessChargerStandIn());
    declare(WatchChargerStandIn.NAME, IWatchCharger.class,
        new WatchChargerStandIn(ConnectionStatusEnum.NOT_CONNECTED.statusCode));
    // PDMS's persistence service (another app), which PdmsBinder keeps bound: it only needs to connect.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName("com.google.android.wearable.pixel.pdms",
            "com.google.android.wearable.pixel.pdms.persistence.PersistenceService"),
        new Binder());
  }

  private static <T extends android.os.IInterface> void declare(String name, Class<T> type, T service) {
    ShadowServiceManager.addBinderService(name, type, service);
    ShadowServiceManager.setServiceDeclaredOrNot(name, true);
  }
}
