/*
 * Broadcasts a bare notice whenever package permissions change for one target app. start resolves
 * that app's uid once and then registers the listener. The listener drops callbacks for other
 * uids, but it forwards every uid while the lookup has failed and cdasAppUid is still -1.
 * onDestroy unregisters the same listener instance. newInstance defers to the injected
 * DelegateFactory.
 */
package com.google.android.crossdeviceaccessservice.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;

import dagger.internal.DelegateFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * <p>Listens for permission state changes.
 */
public final class PermissionListenerService implements RestartableService {
  static final String TAG = "cdas-PermissionService";
  private static final String CDAS_APP_NAME = "com.google.android.crossdeviceaccessservice";
  private static final String ACTION_PERMISSION_STATE_CHANGED =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_PERMISSION_STATE_CHANGED";
  private static final String PROXY_BROADCAST_PERMISSION =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.permission.PROXY_BROADCAST";

  public final Context context;
  public final ManagedExecutionEnvironment env;
  public final Provider<RestartableService> provider;

  /**
   * A value of -1 means the uid is unknown, and the filter below then lets every uid through.
   */
  public int cdasAppUid = -1;

  public PermissionListenerService(
      Context context,
      ManagedExecutionEnvironment env,
      DelegateFactory<RestartableService> provider) {
    this.context = Objects.requireNonNull(context);
    this.env = Objects.requireNonNull(env);
    this.provider = Objects.requireNonNull(provider);
  }

  public final PackageManager.OnPermissionsChangedListener permissionStateListener =
      new PackageManager.OnPermissionsChangedListener() {
    @Override
    public void onPermissionsChanged(int uid) {
      Log.i(TAG, "OnPermissionsChangedListener, permission state changed with id=" + uid + ", "
        + "cdasAppUid=" + cdasAppUid);
      // Only listen to CDAS app
      if (cdasAppUid != uid && cdasAppUid != -1) {
        return;
      }
      // The intent carries neither the uid nor any extras, so receivers learn only that a change
      // happened.
      Intent intent = new Intent(ACTION_PERMISSION_STATE_CHANGED);
      context.sendBroadcast(intent, PROXY_BROADCAST_PERMISSION);
    }
  };

  @Override
  public void start() {
    Log.i(TAG, "start");
    try {
      // The uid is looked up before the listener is added, so the filter is in place for the first
      // callback.
      cdasAppUid = context.getPackageManager().getApplicationInfo(
        CDAS_APP_NAME, 0).uid;
    } catch (PackageManager.NameNotFoundException e) {
      Log.i(TAG, "CDAS package name not found: " + e.getMessage());
    }
    // Registration goes ahead even when the package lookup failed, and the listener then forwards
    // changes for all uids.
    context.getPackageManager().addOnPermissionsChangeListener(permissionStateListener);
  }

  @Override
  public void onDestroy() {
    Log.i(TAG, "onDestroy");
    context.getPackageManager().removeOnPermissionsChangeListener(permissionStateListener);
  }

  @Override
  public RestartableService newInstance() {
    // A restart gets whatever the DelegateFactory is bound to supply.
    return provider.get();
  }

  @Override
  public ManagedExecutionEnvironment getEnv() {
    return env;
  }
}
