/*
 * Keeps a set of callback monitors in step with a list of action strings that arrives by
 * broadcast. startMonitor registers an exported, permission-guarded receiver for the update action
 * for all users, then announces the start to the dcservice package. Each update drops the
 * non-exported action receiver, registers it again with a filter of the listed actions, and
 * compares the list with the running monitors. stopMonitor unregisters both receivers and stops
 * every active monitor.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.UserHandle;
import android.util.Log;

import com.google.android.pixelsystemservice.common.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

public final class BroadcastMonitor implements EventMonitor {
  public static void log(String str) {
    if (Utils.DEBUG) {
      Log.i("BroadcastMonitor", str);
    }
  }

  /**
   * Maps an action string to a Provider of its CallbackMonitor. An action with no entry is still
   * added to the filter but starts no monitor.
   */
  public Map callbackMonitors;
  /**
   * Monitors currently started, kept in start order; each one is stopped before it is removed.
   */
  public Set activeCallbackMonitors;
  public BroadcastMonitorReceiver receiver;
  public BroadcastMonitorReceiver updateMonitorIntentsReceiver;
  public Context context;
  public boolean receiverRegistered;

  /**
   * callbackMonitors maps each proxy action to the provider of its monitor. The receiver forwards
   * the listed broadcasts; the update receiver takes the action list.
   */
  public BroadcastMonitor(Context context, Map callbackMonitors) {
    this.context = context;
    this.callbackMonitors = callbackMonitors;
    this.receiver = new BroadcastMonitorReceiver(this, (byte) 0);
    this.updateMonitorIntentsReceiver = new BroadcastMonitorReceiver(this, (byte) 1);
    this.activeCallbackMonitors = new LinkedHashSet();
  }

  public final BroadcastReceiver getUpdateMonitorIntentsReceiver() {
    return this.updateMonitorIntentsReceiver;
  }

  public final void maybeUnregisterReceiver() {
    if (this.receiverRegistered) {
      try {
        this.context.unregisterReceiver(this.receiver);
      } catch (Throwable th) {
        Log.e("BroadcastMonitor", "Failed to run unregisterReceiver", th);
      }
      // Cleared even if unregistering threw, so a later call does not try again.
      this.receiverRegistered = false;
    }
  }

  public final void onReceiveUpdateMonitorBroadcast(Intent intent) {
    if (intent != null) {
      String str = intent.getAction();
      if (str != null && str.length() != 0) {
        String str2 = intent.getAction();
        if (str2 != null && str2.equals("com.google.android.apps.pixel.dcservice.monitor.ACTION_UPDATE_MONITOR_INTENTS")) {
          log("onReceiveUpdateMonitorBroadcast called");
          // Dropping the old registration first means actions missing from the new list stop
          // reaching the receiver.
          maybeUnregisterReceiver();
          Bundle extras = intent.getExtras();
          ArrayList stringArrayList = extras != null ? extras.getStringArrayList("com.google.android.apps.pixel.dcservice.monitor.EXTRA_MONITOR_INTENTS") : null;
          // A missing or empty list leaves the action receiver unregistered and stops every active
          // monitor.
          if (stringArrayList == null || stringArrayList.isEmpty()) {
            updateCallbackMonitors(new ArrayList());
            return;
          }
          IntentFilter intentFilter = new IntentFilter();
          Iterator iterator = stringArrayList.iterator();
          while (iterator.hasNext()) {
            String action = (String) iterator.next();
            intentFilter.addAction(action);
            log("Action " + action + " added");
          }
          this.context.registerReceiver(this.receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
          // updateCallbackMonitors removes already active actions from this list while it works.
          updateCallbackMonitors(stringArrayList);
          this.receiverRegistered = true;
          return;
        }
      }
    }
    log("onReceive, invalid intent!");
  }

  @Override
  public final void onSwitchUser() {
    Intent intent = new Intent("com.google.android.apps.pixel.dcservice.monitor.ACTION_BROADCAST_MONITOR_STARTING");
    intent.setPackage("com.google.android.apps.pixel.dcservice");
    this.context.sendBroadcastAsUser(intent, UserHandle.CURRENT);
  }

  @Override
  public final void startMonitor() {
    log("#startMonitor");
    // Only senders holding MODIFY_AUDIO_ROUTING can have their update broadcast delivered here.
    this.context.registerReceiverForAllUsers(getUpdateMonitorIntentsReceiver(), new IntentFilter("com.google.android.apps.pixel.dcservice.monitor.ACTION_UPDATE_MONITOR_INTENTS"), "android.permission.MODIFY_AUDIO_ROUTING", null, Context.RECEIVER_EXPORTED);
    // Registering first means an update sent in response to this broadcast can already be
    // received.
    Intent intent = new Intent("com.google.android.apps.pixel.dcservice.monitor.ACTION_BROADCAST_MONITOR_STARTING");
    intent.setPackage("com.google.android.apps.pixel.dcservice");
    this.context.sendBroadcastAsUser(intent, UserHandle.CURRENT);
  }

  @Override
  public final void stopMonitor() {
    try {
      this.context.unregisterReceiver(getUpdateMonitorIntentsReceiver());
    } catch (Throwable th) {
      Log.e("BroadcastMonitor", "Failed to run stopMonitor", th);
    }
    maybeUnregisterReceiver();
    updateCallbackMonitors(new ArrayList());
  }

  public final void updateCallbackMonitors(ArrayList list) {

    // Iterates over a copy so that entries can be removed from activeCallbackMonitors inside the
    // loop.
    Iterator iterator = CollectionsKt.toSet(this.activeCallbackMonitors).iterator();
    while (iterator.hasNext()) {
      CallbackMonitor callbackMonitor = (CallbackMonitor) iterator.next();
      String str = callbackMonitor.proxyIntentAction();
      // Example: with monitors for A and B active and a list of [B, C], A is stopped and removed,
      // B is kept, and B is dropped from the list, leaving [C] for the start loop.
      if (!list.contains(str)) {
        callbackMonitor.stopMonitor();
        this.activeCallbackMonitors.remove(callbackMonitor);
      } else {
        // Removed from the list so the second loop does not start it again; remove(Object) drops
        // only the first match.
        list.remove(str);
      }
    }
    Iterator iterator2 = list.iterator();
    while (iterator2.hasNext()) {
      String str2 = (String) iterator2.next();
      Provider provider = (Provider) this.callbackMonitors.get(str2);
      if (provider != null) {
        // The monitor is started and then recorded as active, so a later update or stopMonitor can
        // stop it.
        CallbackMonitor callbackMonitor2 = (CallbackMonitor) provider.get();
        callbackMonitor2.startMonitor();
        this.activeCallbackMonitors.add(callbackMonitor2);
      }
    }
  }
}
