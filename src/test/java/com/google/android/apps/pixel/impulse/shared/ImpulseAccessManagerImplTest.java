package com.google.android.apps.pixel.impulse.shared;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideAuthorizedActionsFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideExpectedFingerprintsFactory;
import dagger.internal.DoubleCheck;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImpulseAccessManagerImplTest {
  @Test
  public void refusesUnlistedPackageAndListedPackageWithOtherCertificate() {
    Context context = RuntimeEnvironment.getApplication();
    PackageInfo gms = new PackageInfo();
    gms.packageName = "com.google.android.gms";
    gms.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
    shadowOf(context.getPackageManager()).installPackage(gms);
    shadowOf(context.getPackageManager()).setPackagesForUid(10100, "com.google.android.gms");
    shadowOf(context.getPackageManager()).setPackagesForUid(10200, "com.example.other");
    ImpulseAccessManagerImpl_Factory factory = new ImpulseAccessManagerImpl_Factory();
    factory.expectedFingerprintsProvider = LocalModule_ProvideExpectedFingerprintsFactory.InstanceHolder.INSTANCE;
    factory.authorizedActionsProvider =
        (DoubleCheck) DoubleCheck.provider(new LocalModule_ProvideAuthorizedActionsFactory());
    ImpulseAccessManagerImpl accessManager = (ImpulseAccessManagerImpl) factory.get();

    assertFalse(accessManager.isCallerAllowed(context, 10200));
    assertFalse(accessManager.isCallerAllowed(context, 10100));
    assertThrows(SecurityException.class, () -> accessManager.assertCallerIsAllowed(context, 10100));
  }
}
