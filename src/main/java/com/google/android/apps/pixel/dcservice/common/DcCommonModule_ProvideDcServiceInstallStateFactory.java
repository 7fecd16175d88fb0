/*
 * Answers whether the DC service package is present by asking the PackageManager for its info; the
 * lookup's result is thrown away and only whether it succeeds matters.
 */
package com.google.android.apps.pixel.dcservice.common;

import android.content.pm.PackageManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DcCommonModule_ProvideDcServiceInstallStateFactory implements Factory {
  public DoubleCheck packageManagerProvider;

  // Reports whether the DC service package is installed on the device.
  @Override
  public final Object get() {
    PackageManager packageManager = (PackageManager) packageManagerProvider.get();
    boolean installed;
    try {
      // Set first, so any exception from the lookup below, such as an unknown package, turns the
      // answer to false.
      installed = true;
      packageManager.getPackageInfo("com.google.android.apps.pixel.dcservice", 1);
    } catch (Exception e) {
      installed = false;
    }
    return installed;
  }
}
