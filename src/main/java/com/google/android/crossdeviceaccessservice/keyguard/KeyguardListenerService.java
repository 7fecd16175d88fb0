/*
 * Relays device-lock changes as a permission-guarded broadcast. start registers one listener with
 * the KeyguardManager, and onDestroy removes that same listener instance. The KeyguardManager is
 * read through the wrapper's lazy delegate, so it is first fetched on start. Each callback
 * re-reads the device-locked state and broadcasts it as a boolean extra. newInstance hands back
 * whatever the injected provider supplies, for use when the service is restarted.
 */
package com.google.android.crossdeviceaccessservice.keyguard;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;

import java.util.Objects;

import javax.inject.Provider;

/**
 * <p>Listens for lock state changes.
 */
public final class KeyguardListenerService implements RestartableService {
  static final String TAG = "cdas-KeyguardService";
  private static final String ACTION_DEVICE_LOCKED_STATE_CHANGED =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_DEVICE_LOCKED_STATE_CHANGED";
  private static final String EXTRA_IS_DEVICE_LOCKED =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.extra.EXTRA_IS_DEVICE_LOCKED";
  private static final String PROXY_BROADCAST_PERMISSION =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.permission.PROXY_BROADCAST";

  public final Context context;
  public final ManagedExecutionEnvironment env;
  public final Provider<RestartableService> provider;
  public final KeyguardManagerWrapperImpl keyguardManagerWrapper;

  public KeyguardListenerService(
      Context context,
      ManagedExecutionEnvironment env,
      Provider<RestartableService> provider,
      KeyguardManagerWrapperImpl keyguardManagerWrapper) {
    this.context = Objects.requireNonNull(context);
    this.env = Objects.requireNonNull(env);
    this.provider = Objects.requireNonNull(provider);
    this.keyguardManagerWrapper = Objects.requireNonNull(keyguardManagerWrapper);
  }

  /**
   * One listener object lives for the whole life of this service, so the removal in onDestroy
   * matches the registration made in start.
   */
  public final KeyguardManager.KeyguardLockedStateListener deviceLockedStateListener =
          new KeyguardManager.KeyguardLockedStateListener() {
            @Override
            public void onKeyguardLockedStateChanged(boolean isLocked) {
              // The isLocked argument is not used; the value sent is
              // KeyguardManager.isDeviceLocked(), read fresh at each callback.
              boolean isDeviceLocked =
                  keyguardManagerWrapper.keyguardManager$delegate.getValue().isDeviceLocked();
              Log.i(TAG, "onDeviceLockedStateChanged: " + isDeviceLocked);
              Intent intent = new Intent(ACTION_DEVICE_LOCKED_STATE_CHANGED);
              intent.putExtra(EXTRA_IS_DEVICE_LOCKED, isDeviceLocked);
              // Only receivers that hold PROXY_BROADCAST_PERMISSION get this intent.
              context.sendBroadcast(intent, PROXY_BROADCAST_PERMISSION);
            }
          };

  @Override
  public void start() {
    Log.i(TAG, "start");
    KeyguardManager keyguardManager = keyguardManagerWrapper.keyguardManager$delegate.getValue();
    // Callbacks run on the executor built from the environment's main dispatcher, so the broadcast
    // is sent from that executor and not from the binder thread.
    keyguardManager.addKeyguardLockedStateListener(
            env.getExecutor(env.getMainDispatcher()), deviceLockedStateListener);
  }

  @Override
  public void onDestroy() {
    Log.i(TAG, "onDestroy");
    KeyguardManager keyguardManager = keyguardManagerWrapper.keyguardManager$delegate.getValue();
    // Removal is by identity, which works because deviceLockedStateListener is final and is the
    // object passed to addKeyguardLockedStateListener.
    keyguardManager.removeKeyguardLockedStateListener(deviceLockedStateListener);
  }

  @Override
  public RestartableService newInstance() {
    // Whether a restart gets a fresh object or a shared one depends on how the injected provider
    // is bound.
    return provider.get();
  }

  @Override
  public ManagedExecutionEnvironment getEnv() {
    return env;
  }
}
