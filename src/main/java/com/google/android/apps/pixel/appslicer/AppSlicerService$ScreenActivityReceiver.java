/*
 * Reacts to screen-on and screen-off broadcasts for the owning service, and does all of its work
 * on the service's background executor. Screen on registers the service as a UID importance
 * listener, so that foreground changes start being tracked. Screen off closes the usage window of
 * the current foreground app, resets the tracked app to the "Default" sentinel and removes the
 * listener. The two actions are expected to alternate; a repeated add or remove only logs an
 * error.
 */
package com.google.android.apps.pixel.appslicer;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class AppSlicerService$ScreenActivityReceiver extends BroadcastReceiver {
    /**
     * appSlicerService supplies the executor and dispatcher. mService is the listener that is
     * added and removed, and it owns the lock and the foreground state that screen off changes.
     */
    public final AppSlicerService appSlicerService;
    public final AppSlicerService mService;

    public AppSlicerService$ScreenActivityReceiver(AppSlicerService appSlicerService, AppSlicerService service) {
        this.appSlicerService = appSlicerService;
        this.mService = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Fetched before the action check and captured by both runnables; any other action does
        // nothing.
        final ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
            Log.i(AppSlicerService.TAG, "Received Screen On intent");
            AppSlicerService appSlicerService = this.appSlicerService;
            appSlicerService.mEnv.getExecutor(appSlicerService.mBgDispatcher).execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        // The value 100 is passed as the importance cutoff. Adding a listener that
                        // is already registered throws IllegalArgumentException, so a repeated
                        // screen-on only logs.
                        activityManager.addOnUidImportanceListener(mService, 100);
                    } catch (IllegalArgumentException unused) {
                        Log.e("AppSlicerService", "Trying to add Uid Importance Listener but it is already registered");
                    }
                }
            });
            return;
        }
        if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            Log.i(AppSlicerService.TAG, "Received Screen Off intent ");
            AppSlicerService appSlicerService = this.appSlicerService;
            appSlicerService.mEnv.getExecutor(appSlicerService.mBgDispatcher).execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    AppSlicerService service = mService;
                    synchronized (service.mLock) {
                        // Screen off ends the usage of the current foreground app.
                        if (!service.mForegroundApp.equals("Default")) {
                            // The sentinel means no app window is open, so nothing is charged.
                            // Otherwise the window goes to the app's uid, which is -1 if the
                            // package can no longer be found.
                            service.updateAggregatedAppslicerStats(service.getUidForPackage(service.mForegroundApp));
                        }
                        // After this reset, the first foreground change after screen on charges
                        // the screen-off period to the uid looked up for "Default" (-1 when no
                        // such package exists), not to the last app.
                        service.mForegroundApp = "Default";
                    }
                    try {
                        activityManager.removeOnUidImportanceListener(mService);
                    } catch (IllegalArgumentException unused) {
                        Log.e("AppSlicerService", "Trying to remove Uid Importance Listener but it is not registered");
                    }
                }
            });
        }
    }
}
