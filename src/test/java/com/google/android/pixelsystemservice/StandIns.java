package com.google.android.pixelsystemservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.frameworks.stats.IStats;
import android.frameworks.stats.StatsHalStandIn;
import android.frameworks.vibrator.IVibratorControlService;
import android.frameworks.vibrator.VibratorControlServiceStandIn;
import android.os.Binder;
import android.hardware.power.stats.IPowerStats;
import android.os.IBinder;
import android.os.IStatsManagerService;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserManager;
import android.provider.Settings;
import com.android.os.statsd.StatsdStandIn;
import com.google.android.apps.pixel.appslicer.PowerStatsHalStandIn;
import com.google.android.vibrator.IPixelAudioHapticController;
import com.google.android.vibrator.PixelAudioHapticControllerStandIn;
import com.google.android.wearable.pixel.pdms.chargingquality.ConnectionStatusEnum;
import com.google.android.wearable.pixel.wac.aidl.IWacManagementService;
import com.google.android.wearable.pixel.wac.aidl.WacManagementStandIn;
import com.google.input.ITouchContextService;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.bluetooth_ext.BluetoothExtStandIn;
import vendor.google.bluetooth_ext.IBluetoothExt;
import vendor.google.google_battery.GoogleBatteryStandIn;
import vendor.google.google_battery.IGoogleBattery;
import vendor.google.plat_security.ISecureTimestamp;
import vendor.google.whitechapel.audio.extension.AudioExtensionStandIn;
import vendor.google.whitechapel.audio.extension.IAudioExtension;
import vendor.google.plat_security.SecureTimestampHal;
import vendor.google.watch_charger.IWatchCharger;
import vendor.google.watch_charger.WatchChargerStandIn;
import vendor.google.wireless_charger.IWirelessCharger;
import vendor.google.wireless_charger.WirelessChargerStandIn;
import vendor.google.wireless_charger.service.IWlcService;
import vendor.google.wireless_charger.service.WlcServiceStandIn;
import vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint;
import vendor.qti.hardware.fingerprint.QfpExtendedFingerprintStandIn;

/**
 * Registers the stand-ins of stubs/ (HALs, vendor and system services that Robolectric's host lacks) with the host's
 * service manager, installs the DC app and makes the host multi-user, as a device has them before the app is created
 * (StartHostApplication runs it before onCreate). A test reads a stand-in back with get(NAME).
 */
public final class StandIns {
  private StandIns() {}

  /** The stand-in registered under name: the host's binder for it holds it as its local interface. */
  @SuppressWarnings("unchecked")
  public static <T> T get(String name) {
    IBinder binder = ServiceManager.getService(name);
    try {
      return (T) binder.queryLocalInterface(binder.getInterfaceDescriptor());
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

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
    declare(VibratorControlServiceStandIn.NAME, IVibratorControlService.class, new VibratorControlServiceStandIn());
    declare(AudioExtensionStandIn.NAME, IAudioExtension.class, new AudioExtensionStandIn());
    declare(PixelAudioHapticControllerStandIn.NAME, IPixelAudioHapticController.class,
        new PixelAudioHapticControllerStandIn());
    declare(StatsHalStandIn.NAME, IStats.class, new StatsHalStandIn());
    declare(GoogleBatteryStandIn.NAME, IGoogleBattery.class, new GoogleBatteryStandIn().remote());
    declare(WacManagementStandIn.NAME, IWacManagementService.class, new WacManagementStandIn().remote());
    // Healthy self tests: the fingerprint session passes with score 0.9, the Bluetooth controller is normal.
    declare(QfpExtendedFingerprintStandIn.NAME, IQfpExtendedFingerprint.class,
        new QfpExtendedFingerprintStandIn(0, 0.9, 0).remote());
    declare(BluetoothExtStandIn.NAME, IBluetoothExt.class, new BluetoothExtStandIn(true).remote());
    // The touch context HAL runs; the app only waits for its instance.
    Binder touchContext = new Binder();
    declare(ITouchContextService.DESCRIPTOR + "/default", ITouchContextService.class, () -> touchContext);
    // The DC app is installed.
    PackageInfo dc = new PackageInfo();
    dc.packageName = "com.google.android.apps.pixel.dcservice";
    dc.applicationInfo = new ApplicationInfo();
    dc.applicationInfo.packageName = dc.packageName;
    shadowOf(app.getPackageManager()).installPackage(dc);
    // A phone supports several users.
    shadowOf(app.getSystemService(UserManager.class)).setSupportsMultipleUsers(true);
    // Its user has turned the contextual screen timeout on, with a screen-off timeout of 30 s.
    Settings.Secure.putInt(app.getContentResolver(), "contextual_screen_timeout_enabled", 1);
    Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
  }

  private static <T extends android.os.IInterface> void declare(String name, Class<T> type, T service) {
    ShadowServiceManager.addBinderService(name, type, service);
    ShadowServiceManager.setServiceDeclaredOrNot(name, true);
  }
}
