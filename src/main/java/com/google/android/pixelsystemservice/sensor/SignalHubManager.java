/*
 * Forwards device signals to a nano app on the first context hub as one-byte messages: the
 * configuration orientation, device-state identifiers and the value of a secure setting. One
 * client is opened lazily and reused until onDestroy. start() does nothing unless
 * supportSignalHub() holds. When a resource flag is also on, start() listens to a sensor, a
 * broadcast and a setting, then runs init() at once if boot has completed, or waits for
 * LOCKED_BOOT_COMPLETED. Sensor readings show or dismiss an "attached" or "removed" notification
 * through dispatchRobustOpenCloseDetectionSettingNotificationIntent, and onDestroy undoes the
 * registrations and closes the client.
 */
package com.google.android.pixelsystemservice.sensor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.devicestate.DeviceStateManager;
import android.hardware.location.ContextHubClient;
import android.hardware.location.ContextHubClientCallback;
import android.hardware.location.ContextHubManager;
import android.hardware.location.NanoAppMessage;
import android.os.Build;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.pixelsystemservice.R;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;

import dagger.internal.DelegateFactory;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Implements RestartableService so the service host can ask for a fresh instance through
 * newInstance, and SensorEventListener so it can receive readings from the sensor chosen in
 * start().
 */
public final class SignalHubManager implements RestartableService, SensorEventListener {
    public final Context mContext;
    public final ManagedExecutionEnvironment mEnv;
    public final BroadcastReceiverManager mBroadcastReceiverManager;
    public DeviceStateManager mDeviceStateManager;
    public ExecutorService mDeviceStateExecutorService;
    public ContentObserver mMagAccessorySettingChangeObserver;
    public Sensor mMagAccessoryDetectorSensor;
    /**
     * Becomes true only when registerListener succeeds, so onDestroy unregisters only a listener
     * that was actually registered.
     */
    public boolean mSensorManagerListenerRegistered = false;
    public SensorManager mSensorManager;
    public final SharedPreferences mSharedPreferences;
    /**
     * newInstance returns whatever this provider yields, cast to RestartableService, so it must be
     * set before newInstance is called.
     */
    public DelegateFactory mProvider;
    public SignalHubReceiver mBootStateReceiver;
    public RobustOpenCloseDetectionSettingNotification mRobustOpenCloseDetectionSettingNotification;
    public ContextHubClient mContextHubClient;
    /**
     * Each id is used as the message type of a NanoAppMessage, which is how the nano app tells the
     * three kinds of one-byte payload apart.
     */
    static final int SIGNAL_HUB_ORIENTATION_EVENT_ID = 1;
    static final int SIGNAL_HUB_REAR_DISPLAY_EVENT_ID = 2;
    static final int SIGNAL_HUB_HINGE_ANGLE_LIDEVENT_SETTING_CHANGE_EVENT_ID = 3;
    /**
     * Passed to createClient in getOrCreateContextHubClient; incoming nano-app messages are only
     * logged, never acted on.
     */
    public final ContextHubClientCallback mContextHubClientCallback = new ContextHubClientCallback() {
        @Override
        public final void onMessageFromNanoApp(ContextHubClient contextHubClient, NanoAppMessage nanoAppMessage) {
            Log.i("SigHubManager", "Message from nano-app: " + nanoAppMessage);
        }
    };
    /**
     * A classId of 0 makes the receiver hand every intent to
     * dispatchRobustOpenCloseDetectionSettingNotificationIntent; start() registers it for the
     * notification actions.
     */
    final BroadcastReceiver mBroadcastReceiver = new SignalHubReceiver(this, 0);
    /**
     * The identifier is narrowed to one byte, so only its low 8 bits reach the nano app:
     * identifier 3 sends [3] and identifier 260 sends [4].
     */
    public final DeviceStateManager.DeviceStateCallback mDeviceStateCallback = deviceState -> sendEventToNanoApp(SIGNAL_HUB_REAR_DISPLAY_EVENT_ID, new byte[]{(byte) deviceState.getIdentifier()});

    /**
     * The preferences live in device-protected storage, so the notification flags can be read
     * before the user first unlocks, which matters when init runs from LOCKED_BOOT_COMPLETED.
     */
    public SignalHubManager(Context context, ManagedExecutionEnvironment env, BroadcastReceiverManager_Factory_Impl receiverManagerFactory) {
        this.mContext = context;
        this.mEnv = env;
        this.mBroadcastReceiverManager = receiverManagerFactory.create(env);
        this.mSharedPreferences = context.createDeviceProtectedStorageContext().getSharedPreferences("signal_hub_shared_prefs", 0);
    }

    /**
     * Ignores a null intent or an intent with no action. It builds the notification helper on the
     * first call and then maps the action to a setting write, a click handler, or showing or
     * dismissing a notification. Unknown actions are ignored. It is called by the broadcast
     * receiver and directly by onSensorChanged.
     */
    public final void dispatchRobustOpenCloseDetectionSettingNotificationIntent(final Intent intent) {
        if (intent != null && intent.getAction() != null) {
            Log.d("SigHubManager", "onReceive: " + intent.getAction());
            if (this.mRobustOpenCloseDetectionSettingNotification == null) {
                Context context = this.mContext;
                ManagedExecutionEnvironment env = this.mEnv;
                Executor dispatcherExecutor = env.getExecutor(env.getMainDispatcher());
                // The getClass call makes a null context fail here with a NullPointerException,
                // before anything is stored in the new helper.
                context.getClass();
                final RobustOpenCloseDetectionSettingNotification created = new RobustOpenCloseDetectionSettingNotification();
                created.context = context;
                created.notificationManager = context.getSystemService(NotificationManager.class);
                CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(dispatcherExecutor).plus(SupervisorKt.SupervisorJob(null)));
                created.attachedNotificationTextResId = R.string.robust_open_close_detection_attached_notification_text;
                created.removedNotificationTextResId = R.string.robust_open_close_detection_removed_notification_text;
                created.attachedNotificationTitleResId = R.string.robust_open_close_detection_attached_notification_title;
                created.removedNotificationTitleResId = R.string.robust_open_close_detection_removed_notification_title;
                created.enableButtonNotificationResId = R.string.robust_open_close_detection_notification_enable_button;
                created.disableButtonNotificationResId = R.string.robust_open_close_detection_notification_disable_button;
                // Orders the field stores above before the store below that publishes the helper,
                // so the reference never becomes visible ahead of its fields.
                VarHandle.storeStoreFence();
                this.mRobustOpenCloseDetectionSettingNotification = created;
            }
            final RobustOpenCloseDetectionSettingNotification notification = this.mRobustOpenCloseDetectionSettingNotification;
            notification.getClass();
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "pixelsystemservice.sensor.action.enableRobustOpenCloseDetectionSetting":
                    // User -2 is the current user. Writing 1 turns the setting on, and the content
                    // observer registered in start() then forwards the new value to the nano app.
                    // The true argument matches the "Attached" dismiss case, so the attached
                    // prompt is cleared.
                    Settings.Secure.putIntForUser(notification.context.getContentResolver(), "hinge_angle_lidevent_enabled", 1, -2);
                    notification.dismissMagAccessoryNotification(true);
                    return;
                case "pixelsystemservice.sensor.action.clickRobustOpenCloseDetectionSettingNotificationAttached":
                    notification.onClickNotification(true);
                    return;
                case "pixelsystemservice.sensor.action.dismissRobustOpenCloseDetectionSettingNotificationRemoved":
                    notification.dismissMagAccessoryNotification(false);
                    return;
                case "pixelsystemservice.sensor.action.dismissRobustOpenCloseDetectionSettingNotificationAttached":
                    notification.dismissMagAccessoryNotification(true);
                    return;
                case "pixelsystemservice.sensor.action.showRobustOpenCloseDetectionSettingNotificationAttached":
                    // The title resource id doubles as the notification id under one shared tag,
                    // so the attached and removed notifications never replace each other, while
                    // showing the same one again replaces the earlier copy.
                    final int attachedNotificationTitleResId = notification.attachedNotificationTitleResId;
                    try {
                        // Creating a channel whose id already exists does not reset importance the
                        // user has changed, so doing it on every show is harmless.
                        final NotificationChannel notificationChannel = new NotificationChannel("robust_open_close_detection_setting_notification_channel", "Robust open/close detection", NotificationManager.IMPORTANCE_HIGH);
                        NotificationManager notificationManager = notification.notificationManager;
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                        // The same text is used as both the collapsed content text and the
                        // expanded big text.
                        final String content = notification.context.getString(notification.attachedNotificationTextResId);
                        if (content == null) {
                            throw null;
                        }
                        final NotificationCompat.Builder builder = new NotificationCompat.Builder(notification.context, "robust_open_close_detection_setting_notification_channel");
                        builder.setSmallIcon(android.R.drawable.ic_info);
                        builder.setContentTitle(notification.context.getString(attachedNotificationTitleResId));
                        builder.setContentText(content);
                        // Tapping the body sends the click-attached action, which comes back into
                        // this method through the registered receiver and calls
                        // onClickNotification(true).
                        builder.setContentIntent(RobustOpenCloseDetectionSettingNotification.Companion.createPendingIntent(notification.context, "pixelsystemservice.sensor.action.clickRobustOpenCloseDetectionSettingNotificationAttached"));
                        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                        bigTextStyle.bigText(content);
                        builder.setStyle(bigTextStyle);
                        // The enable button sends the enable action, which sets the setting to 1
                        // and clears this notification through the case above.
                        builder.addAction(0, notification.context.getString(notification.enableButtonNotificationResId), RobustOpenCloseDetectionSettingNotification.Companion.createPendingIntent(notification.context, "pixelsystemservice.sensor.action.enableRobustOpenCloseDetectionSetting"));
                        builder.setLocalOnly(true);
                        notification.overrideNotificationAppName(builder);
                        // Clears the removed notification before posting so that the two prompts
                        // are not shown together.
                        notification.dismissMagAccessoryNotification(false);
                        NotificationManager notificationManager2 = notification.notificationManager;
                        if (notificationManager2 != null) {
                            // Posted for the current foreground user, matching the user the
                            // setting is written for.
                            notificationManager2.notifyAsUser("robust_open_close_detection", attachedNotificationTitleResId, builder.build(), UserHandle.CURRENT);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                case "pixelsystemservice.sensor.action.showRobustOpenCloseDetectionSettingNotificationRemoved":
                    // Mirrors the attached case with the removed texts. It uses the click-removed
                    // content action and a disable button, and it clears the attached notification
                    // before posting.
                    final int removedNotificationTitleResId = notification.removedNotificationTitleResId;
                    try {
                        final NotificationChannel notificationChannel2 = new NotificationChannel("robust_open_close_detection_setting_notification_channel", "Robust open/close detection", NotificationManager.IMPORTANCE_HIGH);
                        NotificationManager notificationManager3 = notification.notificationManager;
                        if (notificationManager3 != null) {
                            notificationManager3.createNotificationChannel(notificationChannel2);
                        }
                        final String content2 = notification.context.getString(notification.removedNotificationTextResId);
                        if (content2 == null) {
                            throw null;
                        }
                        final NotificationCompat.Builder builder2 = new NotificationCompat.Builder(notification.context, "robust_open_close_detection_setting_notification_channel");
                        builder2.setSmallIcon(android.R.drawable.ic_info);
                        builder2.setContentTitle(notification.context.getString(removedNotificationTitleResId));
                        builder2.setContentText(content2);
                        builder2.setContentIntent(RobustOpenCloseDetectionSettingNotification.Companion.createPendingIntent(notification.context, "pixelsystemservice.sensor.action.clickRobustOpenCloseDetectionSettingNotificationRemoved"));
                        final NotificationCompat.BigTextStyle bigTextStyle2 = new NotificationCompat.BigTextStyle();
                        bigTextStyle2.bigText(content2);
                        builder2.setStyle(bigTextStyle2);
                        builder2.addAction(0, notification.context.getString(notification.disableButtonNotificationResId), RobustOpenCloseDetectionSettingNotification.Companion.createPendingIntent(notification.context, "pixelsystemservice.sensor.action.disableRobustOpenCloseDetectionSetting"));
                        builder2.setLocalOnly(true);
                        notification.overrideNotificationAppName(builder2);
                        notification.dismissMagAccessoryNotification(true);
                        NotificationManager notificationManager4 = notification.notificationManager;
                        if (notificationManager4 != null) {
                            notificationManager4.notifyAsUser("robust_open_close_detection", removedNotificationTitleResId, builder2.build(), UserHandle.CURRENT);
                            return;
                        }
                        return;
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                        return;
                    }
                case "pixelsystemservice.sensor.action.clickRobustOpenCloseDetectionSettingNotificationRemoved":
                    notification.onClickNotification(false);
                    return;
                case "pixelsystemservice.sensor.action.disableRobustOpenCloseDetectionSetting":
                    // Writing 0 turns the setting off for the current user, and the observer
                    // forwards that 0 to the nano app.
                    Settings.Secure.putIntForUser(notification.context.getContentResolver(), "hinge_angle_lidevent_enabled", 0, -2);
                    notification.dismissMagAccessoryNotification(false);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Returns the client only if one has already been opened; unlike getOrCreateContextHubClient
     * it never creates one, so it can return null.
     */
    public ContextHubClient getContextHubClient() {
        return this.mContextHubClient;
    }

    @Override
    public final ManagedExecutionEnvironment getEnv() {
        return this.mEnv;
    }

    /**
     * Synchronized so that concurrent senders share a single client rather than each opening one.
     * It throws UnsupportedOperationException when the manager is missing or no hubs exist, and it
     * always uses the first hub listed.
     */
    public final synchronized ContextHubClient getOrCreateContextHubClient() {
        ContextHubClient contextHubClient = this.mContextHubClient;
        if (contextHubClient != null) {
            return contextHubClient;
        }
        ContextHubManager contextHubManager = this.mContext.getSystemService(ContextHubManager.class);
        if (contextHubManager == null) {
            throw new UnsupportedOperationException("ContextHubManager not supported.");
        }
        if (contextHubManager.getContextHubs().isEmpty()) {
            throw new UnsupportedOperationException("ContextHub not supported.");
        }
        ContextHubClient createClient = contextHubManager.createClient(contextHubManager.getContextHubs().get(0), this.mContextHubClientCallback);
        this.mContextHubClient = createClient;
        return createClient;
    }

    /**
     * The int is narrowed to one byte, so callers pass only 0 or 1, taken from
     * isRobustOpenCloseDetectionEnabled.
     */
    public void handleHingeAngleLideventFilterSettingChange(int isMagClankDetectionEnabled) {
        // The payload is 1 when the setting is on and 0 when it is off.
        sendEventToNanoApp(SIGNAL_HUB_HINGE_ANGLE_LIDEVENT_SETTING_CHANGE_EVENT_ID, new byte[]{(byte) isMagClankDetectionEnabled});
    }

    /**
     * Runs once boot has completed, either straight from start() or from the boot receiver.
     * Device-state callbacks run on their own single thread, which onDestroy shuts down. The final
     * call sends the current orientation so the nano app starts with a value before any change
     * arrives.
     */
    public final void init() {
        DeviceStateManager deviceStateManager = this.mContext.getSystemService(DeviceStateManager.class);
        this.mDeviceStateManager = deviceStateManager;
        if (deviceStateManager != null) {
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            this.mDeviceStateExecutorService = newSingleThreadExecutor;
            this.mDeviceStateManager.registerCallback(this.mEnv.getExecutor(ExecutorsKt.from(newSingleThreadExecutor)), this.mDeviceStateCallback);
        } else {
            Log.i("SigHubManager", "DeviceStateManager not supported on this device.");
        }
        onConfigurationChanged(this.mContext.getResources().getConfiguration());
    }

    /**
     * True only when both the resource flag and the secure setting are on; a setting missing for
     * the current user counts as 0, that is off.
     */
    public final boolean isRobustOpenCloseDetectionEnabled() {
        return this.mContext.getResources().getBoolean(R.bool.config_robust_open_close_detection_setting_enabled) && Settings.Secure.getIntForUser(this.mContext.getContentResolver(), "hinge_angle_lidevent_enabled", 0, -2) != 0;
    }

    @Override
    public final RestartableService newInstance() {
        return (RestartableService) this.mProvider.get();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // On devices without signal hub support, configuration changes are not forwarded at all.
        if (!supportSignalHub()) {
            return;
        }
        // Orientation 1 is portrait and 2 is landscape, so landscape sends the orientation event
        // with [2].
        sendEventToNanoApp(SIGNAL_HUB_ORIENTATION_EVENT_ID, new byte[]{(byte) configuration.orientation});
    }

    @Override
    public final void onDestroy() {
        SignalHubReceiver signalHubReceiver = this.mBootStateReceiver;
        if (signalHubReceiver != null) {
            this.mContext.unregisterReceiver(signalHubReceiver);
            this.mBootStateReceiver = null;
        }
        ContextHubClient contextHubClient = this.mContextHubClient;
        if (contextHubClient != null) {
            // Once the client is closed and nulled, a later send would open a new client through
            // getOrCreateContextHubClient.
            contextHubClient.close();
            this.mContextHubClient = null;
        }
        DeviceStateManager deviceStateManager = this.mDeviceStateManager;
        if (deviceStateManager != null) {
            deviceStateManager.unregisterCallback(this.mDeviceStateCallback);
            this.mDeviceStateManager = null;
        }
        if (this.mDeviceStateExecutorService != null) {
            this.mDeviceStateExecutorService.shutdown();
            this.mDeviceStateExecutorService = null;
        }
        if (this.mSensorManagerListenerRegistered) {
            this.mSensorManager.unregisterListener(this, this.mMagAccessoryDetectorSensor);
            this.mSensorManagerListenerRegistered = false;
        }
        if (this.mMagAccessorySettingChangeObserver != null) {
            this.mContext.getContentResolver().unregisterContentObserver(this.mMagAccessorySettingChangeObserver);
            this.mMagAccessorySettingChangeObserver = null;
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (this.mContext.getResources().getBoolean(R.bool.config_robust_open_close_detection_setting_enabled)) {
            Sensor sensor = sensorEvent.sensor;
            // Only readings from the sensor type chosen in start() are acted on.
            if (sensor.getType() == 131093) {
                if (sensorEvent.values[0] == 0.0f) {
                    handleHingeAngleLideventFilterSettingChange(isRobustOpenCloseDetectionEnabled() ? 1 : 0);
                }
                float f = sensorEvent.values[0];
                if (f == 2.0f) {
                    if (!this.mSharedPreferences.getBoolean("TURN_ON_NOTIFICATION", false)) {
                        if (!isRobustOpenCloseDetectionEnabled()) {
                            Intent intent = new Intent("pixelsystemservice.sensor.action.showRobustOpenCloseDetectionSettingNotificationAttached");
                            dispatchRobustOpenCloseDetectionSettingNotificationIntent(intent);
                            // The flag is written asynchronously to persistent storage, so this
                            // prompt is shown at most once, even across restarts, until the
                            // preference is cleared.
                            this.mSharedPreferences.edit().putBoolean("TURN_ON_NOTIFICATION", true).apply();
                            return;
                        }
                        Intent intent2 = new Intent("pixelsystemservice.sensor.action.dismissRobustOpenCloseDetectionSettingNotificationRemoved");
                        dispatchRobustOpenCloseDetectionSettingNotificationIntent(intent2);
                        return;
                    }
                } else if (f == 1.0f && !this.mSharedPreferences.getBoolean("TURN_OFF_NOTIFICATION", false)) {
                    if (isRobustOpenCloseDetectionEnabled()) {
                        Intent intent3 = new Intent("pixelsystemservice.sensor.action.showRobustOpenCloseDetectionSettingNotificationRemoved");
                        dispatchRobustOpenCloseDetectionSettingNotificationIntent(intent3);
                        // Set only after the removed prompt is shown, so the earlier dismiss-only
                        // branch can run again on later readings of 1.
                        this.mSharedPreferences.edit().putBoolean("TURN_OFF_NOTIFICATION", true).apply();
                        return;
                    }
                    Intent intent4 = new Intent("pixelsystemservice.sensor.action.dismissRobustOpenCloseDetectionSettingNotificationAttached");
                    dispatchRobustOpenCloseDetectionSettingNotificationIntent(intent4);
                }
            }
        }
    }

    /**
     * Does nothing without signal hub support. A missing hub is logged and the event dropped, and
     * a nonzero send result, which means the send did not succeed, is logged as an error. The
     * event id and payload are sent unchanged.
     */
    public void sendEventToNanoApp(int eventId, byte[] payload) {
        if (supportSignalHub()) {
            ContextHubClient contextHubClient;
            try {
                Log.i("SigHubManager", "sendEventToNanoApp " + eventId + " " + Arrays.toString(payload));
                contextHubClient = getOrCreateContextHubClient();
            } catch (UnsupportedOperationException e) {
                Log.w("SigHubManager", "Cannot find Context Hub.", e);
                return;
            }
            if (contextHubClient.sendMessageToNanoApp(NanoAppMessage.createMessageToNanoApp(5147455389092028431L, eventId, payload)) != 0) {
                Log.e("SigHubManager", "Could not send message to nano app.");
            }
        }
    }

    @Override
    public final void start() {
        if (supportSignalHub()) {
            if (this.mContext.getResources().getBoolean(R.bool.config_robust_open_close_detection_setting_enabled)) {
                SensorManager sensorManager = this.mContext.getSystemService(SensorManager.class);
                this.mSensorManager = sensorManager;
                // The first sensor of type 131093 is used.
                Iterator it = sensorManager.getSensorList(Sensor.TYPE_ALL).iterator();
                while (true) {
                    if (it.hasNext()) {
                        Sensor sensor = (Sensor) it.next();
                        if (sensor.getType() == 131093) {
                            this.mMagAccessoryDetectorSensor = sensor;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Sensor sensor2 = this.mMagAccessoryDetectorSensor;
                // The flag is set only when registration succeeds.
                if (sensor2 != null && this.mSensorManager.registerListener(this, sensor2, SensorManager.SENSOR_DELAY_NORMAL)) {
                    this.mSensorManagerListenerRegistered = true;
                }
                // Only click, enable and disable actions are registered, because those arrive from
                // notification PendingIntents; the show and dismiss actions are handed directly to
                // the dispatch method by onSensorChanged.
                IntentFilter intentFilter = new IntentFilter();
                try {
                    intentFilter.addAction("pixelsystemservice.sensor.action.clickRobustOpenCloseDetectionSettingNotificationAttached");
                    intentFilter.addAction("pixelsystemservice.sensor.action.clickRobustOpenCloseDetectionSettingNotificationRemoved");
                    intentFilter.addAction("pixelsystemservice.sensor.action.disableRobustOpenCloseDetectionSetting");
                    intentFilter.addAction("pixelsystemservice.sensor.action.enableRobustOpenCloseDetectionSetting");
                    final BroadcastReceiver broadcastReceiver = this.mBroadcastReceiver;
                    // Registering for all users lets notification
                    // actions taken under any user reach this receiver.
                    this.mBroadcastReceiverManager.context.registerReceiverForAllUsers(broadcastReceiver, intentFilter, null, null, Context.RECEIVER_NOT_EXPORTED);
                    // Records the receiver in the manager's list, holding the list's lock because
                    // other threads may change it.
                    if (broadcastReceiver != null) {
                        synchronized (this.mBroadcastReceiverManager.receivers) {
                            this.mBroadcastReceiverManager.receivers.add(broadcastReceiver);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                ManagedExecutionEnvironment managedExecutionEnvironment = this.mEnv;
                // The observer runs on the main dispatcher's executor and, on any change, re-reads
                // the combined flag and setting and sends 1 or 0 to the nano app.
                this.mMagAccessorySettingChangeObserver = new ContentObserver(managedExecutionEnvironment.getExecutor(managedExecutionEnvironment.getMainDispatcher()), 0) {
                    @Override
                    public final void onChange(boolean z) {
                        handleHingeAngleLideventFilterSettingChange(isRobustOpenCloseDetectionEnabled() ? 1 : 0);
                    }
                };
                // User -1 means all users, so a change made under any user triggers a re-send.
                // Descendant URIs are not observed.
                this.mContext.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("hinge_angle_lidevent_enabled"), false, this.mMagAccessorySettingChangeObserver, -1);
            }
            // The property reads "1" once boot has finished, so init runs now. Otherwise a
            // receiver with classId 1 defers init until LOCKED_BOOT_COMPLETED.
            if (SystemProperties.get("sys.boot_completed").equals("1")) {
                init();
                return;
            }
            this.mBootStateReceiver = new SignalHubReceiver(this, 1);
            final IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("android.intent.action.LOCKED_BOOT_COMPLETED");
            intentFilter2.setPriority(1000);
            this.mContext.registerReceiver(this.mBootStateReceiver, intentFilter2);
        }
    }

    /**
     * Gates every path into the nano app: the system feature must be present, or the build
     * fingerprint must contain "robolectric".
     */
    public final boolean supportSignalHub() {
        return this.mContext.getPackageManager().hasSystemFeature("com.google.android.feature.PIXEL_2022_EXPERIENCE") || Build.FINGERPRINT.contains("robolectric");
    }
}
