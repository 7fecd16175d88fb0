package com.google.android.apps.pixel.dcservice.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import com.google.android.apps.pixel.dcservice.common.DcCommonModule_ProvideDcServiceInstallStateFactory;
import com.google.android.apps.pixel.dcservice.common.DcFlags_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Optional;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** While a call is active the entry service keeps the DC app's service bound. */
@RunWith(RobolectricTestRunner.class)
public class AudioEntryServiceTest {

  @Test
  public void callBindsTheDcService() {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo dc = new PackageInfo();
    dc.packageName = "com.google.android.apps.pixel.dcservice";
    shadowOf(app.getPackageManager()).installPackage(dc);
    TelephonyManager telephonyManager = app.getSystemService(TelephonyManager.class);

    DcCommonModule_ProvideDcServiceInstallStateFactory installed =
        new DcCommonModule_ProvideDcServiceInstallStateFactory();
    installed.packageManagerProvider =
        (DoubleCheck) DoubleCheck.provider(InstanceFactory.create(app.getPackageManager()));
    AudioControlCenterNotifier_Factory notifier = new AudioControlCenterNotifier_Factory();
    notifier.contextProvider = InstanceFactory.create(app);
    notifier.audioManagerProvider = InstanceFactory.create(app.getSystemService(AudioManager.class));
    notifier.packageManagerProvider = InstanceFactory.create(app.getPackageManager());
    notifier.dcFlagsProvider = (DoubleCheck) DoubleCheck.provider(new DcFlags_Factory());
    AudioModule_BindAudioEventListenerFactory listener = new AudioModule_BindAudioEventListenerFactory();
    listener.notifierProvider = notifier;
    listener.optionalAudioEventListenerForTestProvider = InstanceFactory.create(Optional.empty());
    AudioEventMonitorService_Factory monitor = new AudioEventMonitorService_Factory();
    monitor.audioEventListenerProvider = listener;
    monitor.audioManagerProvider = notifier.audioManagerProvider;
    monitor.telephonyManagerProvider =
        (DoubleCheck) DoubleCheck.provider(InstanceFactory.create(telephonyManager));
    AudioEntryService service =
        new AudioEntryService(app, (Boolean) installed.get(), null, null, monitor);

    service.start();
    shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
    shadowOf(service.getMonitorService().handlerThread.getLooper()).idle();

    assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
  }
}
