/*
 * Runnable that carries one of two background tasks for AppSlicerService, chosen by classId. 0
 * checks the top task and, when it changed, closes the previous app's interval; any other value
 * creates the temperature and energy history.
 */
package com.google.android.apps.pixel.appslicer;

public final class AppSlicerService$$ExternalSyntheticLambda0 implements Runnable {
  public AppSlicerService service;
  public final byte classId;

  public AppSlicerService$$ExternalSyntheticLambda0(byte classId) {
    this.classId = classId;
  }

  @Override
  public final void run() {
    switch (classId) {
      case 0: {
        synchronized (service.mLock) {
          String currentFgPackage = service.getCurrentFgPackage();
          // The comparison, the aggregation for the outgoing package and the update of
          // mForegroundApp all happen under mLock, as one step.
          if (!currentFgPackage.equals(service.mForegroundApp)) {
            service.updateAggregatedAppslicerStats(service.getUidForPackage(service.mForegroundApp));
            // update the current foreground app
            service.mForegroundApp = currentFgPackage;
          }
        }
        return;
      }
      default: {
        service.mTempAndEnergyPerUidHistory = new TempAndEnergyPerUidHistory(service.mContext, service);
        return;
      }
    }
  }
}
