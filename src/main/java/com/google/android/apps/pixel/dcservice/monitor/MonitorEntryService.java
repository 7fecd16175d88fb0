/*
 * Restartable entry point that fans lifecycle calls out to the injected EventMonitor set, but only
 * when the DC service package was found installed at construction. start, onSwitchUser and
 * onDestroy each check that flag, then call startMonitor, onSwitchUser or stopMonitor on each
 * monitor in set iteration order. Each of them catches and logs any Throwable, so none escapes.
 * newInstance asks the stored provider for another service.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.util.Log;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import com.google.android.pixelsystemservice.common.Utils;

import dagger.internal.DelegateFactory;

import java.util.Set;

import javax.inject.Provider;

public final class MonitorEntryService implements RestartableService {
  /**
   * Fixed when the service is built; a later install or removal is not seen by this instance.
   */
  public final boolean isDcServiceInstalled;
  public final Set eventMonitors;
  public final ManagedExecutionEnvironment env;
  public final Provider provider;

  public MonitorEntryService(boolean isDcServiceInstalled, Set eventMonitors,
      ManagedExecutionEnvironment env, DelegateFactory provider) {
    this.isDcServiceInstalled = isDcServiceInstalled;
    this.eventMonitors = eventMonitors;
    this.env = env;
    this.provider = provider;
  }

  /**
   * Writes only when Utils.DEBUG is true; the failures below go to Log.e either way.
   */
  public static void log(String message) {
    if (Utils.DEBUG) {
      Log.i("MonitorEntryService", message);
    }
  }

  @Override
  public final ManagedExecutionEnvironment getEnv() {
    return this.env;
  }

  @Override
  public final void start() {
    log("#start");
    try {
      if (this.isDcServiceInstalled) {
        log("DC-Service installed, start");
        // The try wraps the whole loop, so if one monitor throws, the monitors after it in the set
        // are not started on this call.
        for (EventMonitor eventMonitor : (Set<EventMonitor>) this.eventMonitors) {
          eventMonitor.startMonitor();
        }
      } else {
        log("DC-Service is not installed");
      }
    } catch (Throwable t) {
      Log.e("MonitorEntryService", "Failed to run initialize", t);
    }
  }

  @Override
  public final void onSwitchUser(int userId) {
    log("#onSwitchUser");
    try {
      if (this.isDcServiceInstalled) {
        log("DC-Service installed, onSwitchUser");
        for (EventMonitor eventMonitor : (Set<EventMonitor>) this.eventMonitors) {
          eventMonitor.onSwitchUser();
        }
      } else {
        log("DC-Service is not installed");
      }
    } catch (Throwable t) {
      Log.e("MonitorEntryService", "Failed to run onSwitchUser", t);
    }
  }

  @Override
  public final void onDestroy() {
    try {
      if (this.isDcServiceInstalled) {
        for (EventMonitor eventMonitor : (Set<EventMonitor>) this.eventMonitors) {
          eventMonitor.stopMonitor();
        }
      }
    } catch (Throwable t) {
      Log.e("MonitorEntryService", "Failed to run onDestroy", t);
    }
  }

  @Override
  public final RestartableService newInstance() {
    return (MonitorEntryService) provider.get();
  }
}
