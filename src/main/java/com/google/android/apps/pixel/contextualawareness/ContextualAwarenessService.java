/*
 * Runs early screen timeout detection. While the screen is interactive and the feature is enabled,
 * it subscribes to a detection nanoapp over ContextHub RPC, and when the nanoapp reports the
 * device is in a pocket it posts a delayed, timed wake lock acquire. start reads settings,
 * registers the settings observer, screen receiver and policy listener, connects the RPC client,
 * then evaluates state. updateActiveState flips mActive and subscribes or unsubscribes as it does,
 * while closeDetectionService forces mActive off. The nanoapp and hub callbacks tear down or
 * rebuild the RPC connection.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.location.ContextHubClient;
import android.hardware.location.ContextHubClientCallback;
import android.hardware.location.ContextHubInfo;
import android.hardware.location.ContextHubManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.IndentingPrintWriter;
import android.util.Log;
import android.util.Slog;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import com.google.android.utils.chre.pigweed.ChreRpcClient;
import com.google.common.collect.ImmutableMap;
import com.google.pixel.contexthub.proto.WallabyNano$DetectionResult;
import com.google.pixel.contexthub.proto.WallabyNano$Empty;
import com.google.pixel.contexthub.proto.WallabyNano$SubscribeRequest;
import com.google.pixel.contexthub.proto.WallabyNano$SubscribeRequest$Builder;
import com.google.protobuf.Parser;

import dev.pigweed.pw_rpc.AutoValue_Method;
import dev.pigweed.pw_rpc.ChannelOutputException;
import dev.pigweed.pw_rpc.Client;
import dev.pigweed.pw_rpc.Ids;
import dev.pigweed.pw_rpc.Method.Type;
import dev.pigweed.pw_rpc.MethodClient;
import dev.pigweed.pw_rpc.Service;
import dev.pigweed.pw_rpc.Service$$ExternalSyntheticLambda0;
import dev.pigweed.pw_rpc.Service$$ExternalSyntheticLambda1;
import dev.pigweed.pw_rpc.StreamObserverCall$$ExternalSyntheticLambda0;

import java.io.FileDescriptor;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public class ContextualAwarenessService extends ContextHubClientCallback implements
        RestartableService {

    static final String TAG = "ContextualAwarenessService";

    public final Context mContext;
    public final CoroutineDispatcher mBgDispatcher;
    public final ManagedExecutionEnvironment mEnv;
    /**
     * Supplies a fresh instance for newInstance when the service is restarted.
     */
    public final Provider mProvider;

    /**
     * Null until connectDetectionService succeeds, and null again after closeDetectionService; the
     * invoke methods log and return while it is null.
     */
    public ChreRpcClient mRpcClient;
    public Service mDetectionService;

    public ContextualAwarenessService$SettingsObserver mSettingsObserver;
    ContextualAwarenessService$ScreenPolicyListener mScreenPolicyListener;
    public PowerManager.WakeLock mWakeLock;
    public boolean mEarlyScreenTimeoutFeatureFlagEnabled;

    /**
     * In milliseconds: twice the larger of a configured resource value and 10000.
     */
    public final long mWakeLockAcquireTime;

    /**
     * Cleared by closeDetectionService and by observer completion or subscribe error, so the next
     * activation subscribes again.
     */
    public boolean mIsSubscribedToDetectionService = false;

    public long mLastEarlyScreenTimeoutTimestamp = 0;
    public long mPreviousResultTime = 0;
    // Stays false until a detection result reports an early screen timeout.
    public boolean mEarlyScreenTimeout = false;
    /**
     * Starts true and is overwritten in start from PowerManager.isInteractive when the flag is on.
     */
    public boolean mInteractive = true;
    public boolean mActive = false;
    /**
     * Once a failed ContextHub lookup sets this, nothing clears it, so isEnabled stays false for
     * this instance.
     */
    public boolean mContextHubInitializationFailed = false;

    public final Handler mHandler;
    public final ContextualAwarenessService$Injector mInjector;
    public final ContextualAwarenessService$Injector$1 mClock;
    /**
     * The pending delayed acquire task, kept so that releaseWakeLock can remove it from mHandler.
     */
    public ContextualAwarenessService$$ExternalSyntheticLambda2 mAcquireAction;

    final BroadcastReceiver mScreenReceiver = new ContextualAwarenessService$ScreenStateReceiver(this);

    public ContextualAwarenessService(Context context, CoroutineDispatcher bgDispatcher,
            ManagedExecutionEnvironment env, Provider provider,
            ContextualAwarenessService$Injector injector) {
        mContext = context;
        mBgDispatcher = bgDispatcher;
        mEnv = env;
        mProvider = provider;
        mInjector = injector;
        mClock = new ContextualAwarenessService$Injector$1();
        mHandler = new Handler(Looper.getMainLooper());
        // For example, a resource value of 30000 gives 60000 ms, while a value of 5000 is raised
        // to 10000 and gives 20000 ms.
        int wakeLockAcquireTimeBuffer = Math.max(
                context.getResources().getInteger(17695044), 10000);
        // Multiplying by 2L makes the product a long, so a large resource value does not overflow
        // int.
        mWakeLockAcquireTime = wakeLockAcquireTimeBuffer * 2L;
    }

    @Override
    public final void start() {
        // Constructing the observer reads the current settings, so isEnabled works before any
        // change arrives.
        mSettingsObserver = new ContextualAwarenessService$SettingsObserver(this);

        final ContentResolver cr = mContext.getContentResolver();
        cr.registerContentObserver(
                ContextualAwarenessService$SettingsObserver.CONTEXTUAL_SCREEN_TIMEOUT_ENABLED_URI,
                false, mSettingsObserver);
        cr.registerContentObserver(
                ContextualAwarenessService$SettingsObserver.SCREEN_OFF_TIMEOUT_URI,
                false, mSettingsObserver);

        mEarlyScreenTimeoutFeatureFlagEnabled = isEarlyScreenTimeoutFlagEnabled();
        if (mEarlyScreenTimeoutFeatureFlagEnabled) {
            ContextualAwarenessService$ScreenPolicyListener listener =
                    new ContextualAwarenessService$ScreenPolicyListener();
            listener.owner = this;
            listener.mIsKeepDisplayOn = false;
            mScreenPolicyListener = listener;

            PowerManager pm = mContext.getSystemService(PowerManager.class);
            // Seeds the interactive state, since the receiver only reports later screen changes.
            mInteractive = pm.isInteractive();

            IntentFilter screenIntentFilter = new IntentFilter();
            screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
            screenIntentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            mContext.registerReceiver(mScreenReceiver, screenIntentFilter);

            // Connects only when the flag is on; otherwise mRpcClient stays null.
            connectDetectionService();
        }

        // Runs last so that isEnabled sees the flag, the listener and any hub failure. It creates
        // the wake lock if the feature is enabled and may subscribe at once.
        handleSettingsChangedLocked();
    }

    @Override
    public final void onDestroy() {
        try {
            // Unregistering a receiver that was never registered throws, as happens when the flag
            // is off, so the error is swallowed.
            mContext.unregisterReceiver(mScreenReceiver);
        } catch (Throwable ignored) {
        }

        // Closes the hub client and clears the subscription and active flags without sending
        // Unsubscribe.
        closeDetectionService();

        if (mScreenPolicyListener != null) {
            try {
                mScreenPolicyListener = null;
            } catch (Exception e) {
                Slog.e(TAG, "Exception on removeScreenTimeoutPolicyListener: " + e.getMessage());
                mScreenPolicyListener = null;
            }
        }

        if (mSettingsObserver != null) {
            final ContentResolver cr = mContext.getContentResolver();
            cr.unregisterContentObserver(mSettingsObserver);
            mSettingsObserver = null;
        }
    }

    @Override
    public final RestartableService newInstance() {
        return (RestartableService) mProvider.get();
    }

    @Override
    public final ManagedExecutionEnvironment getEnv() {
        return mEnv;
    }

    @Override
    public final void onDump(FileDescriptor fd, IndentingPrintWriter output, String[] args) {
        ContextualAwarenessService$$ExternalSyntheticLambda3 dumpAction =
                new ContextualAwarenessService$$ExternalSyntheticLambda3();
        dumpAction.service = this;
        dumpAction.writer = output;
        mEnv.runSync(dumpAction);
    }

    /**
     * Order matters: the wake lock is created or dropped first, then activation is recomputed
     * against the new settings.
     */
    public void handleSettingsChangedLocked() {
        updateEnabledFromSettings();
        updateActiveState();
    }

    /**
     * Builds the pw_rpc descriptor for the detection service: a server-streaming Subscribe
     * (SubscribeRequest in, a DetectionResult stream out) and a unary Unsubscribe (Empty to
     * Empty). It then opens an RPC client on the first ContextHub. If client creation throws,
     * mRpcClient is left null; if the hub lookup fails, mContextHubInitializationFailed is set.
     */
    public final void connectDetectionService() {
        Parser subscribeRequestParser = WallabyNano$SubscribeRequest.parser();
        Parser detectionResultParser = WallabyNano$DetectionResult.parser();
        dev.pigweed.pw_rpc.AutoValue_Method.Builder subscribeDescriptor = new dev.pigweed.pw_rpc.AutoValue_Method.Builder();
        subscribeDescriptor.type = dev.pigweed.pw_rpc.Method.Type.SERVER_STREAMING;
        subscribeDescriptor.name = "Subscribe";
        if (subscribeRequestParser == null) {
            throw new NullPointerException("Null requestParser");
        }
        subscribeDescriptor.requestParser = subscribeRequestParser;
        if (detectionResultParser == null) {
            throw new NullPointerException("Null responseParser");
        }
        subscribeDescriptor.responseParser = detectionResultParser;

        Parser emptyRequestParser = WallabyNano$Empty.parser();
        Parser emptyResponseParser = WallabyNano$Empty.parser();
        dev.pigweed.pw_rpc.AutoValue_Method.Builder unsubscribeDescriptor = new dev.pigweed.pw_rpc.AutoValue_Method.Builder();
        unsubscribeDescriptor.type = dev.pigweed.pw_rpc.Method.Type.UNARY;
        unsubscribeDescriptor.name = "Unsubscribe";
        if (emptyRequestParser == null) {
            throw new NullPointerException("Null requestParser");
        }
        unsubscribeDescriptor.requestParser = emptyRequestParser;
        if (emptyResponseParser == null) {
            throw new NullPointerException("Null responseParser");
        }
        unsubscribeDescriptor.responseParser = emptyResponseParser;

        // Create a service descriptor
        final dev.pigweed.pw_rpc.AutoValue_Method.Builder[] methodDescriptorsArray = {
                subscribeDescriptor, unsubscribeDescriptor
        };
        final Service service = new Service();
        // The service id is computed from its fully qualified name by Ids.calculate.
        service.id = Ids.calculate(DETECTION_SERVICE_NAME);
        Stream stream = Arrays.stream(methodDescriptorsArray);
        Service$$ExternalSyntheticLambda0 bindToService = new Service$$ExternalSyntheticLambda0();
        bindToService.f$0 = service;
        // The method builders are bound to the service before the methods map is built from the
        // same array.
        stream.forEach(bindToService);
        service.methods = ImmutableMap.copyOf(Arrays.stream(methodDescriptorsArray)
                .map(new Service$$ExternalSyntheticLambda1(0))
                .collect(Collectors.toMap(new Service$$ExternalSyntheticLambda1(1),
                        new Service$$ExternalSyntheticLambda1(2))));

        mDetectionService = service;

        try {
            final ContextHubManager contextHubManager = mContext.getSystemService(
                    ContextHubManager.class);
            List<ContextHubInfo> hubs = contextHubManager.getContextHubs();

            // On eng and userdebug builds, an empty hub list is logged with Log.wtf. On any build,
            // get(0) then throws on the empty list, and the outer catch marks initialization as
            // failed.
            if (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE))
                    && hubs.size() == 0) {
                Log.wtf(TAG, "No ContextHubs reported!");
            }

            ContextHubInfo hubInfo = hubs.get(0);

            try {
                mRpcClient = ContextualAwarenessService$Injector.createChreRpcClient(
                        contextHubManager, hubInfo, List.of(mDetectionService), this);
            } catch (Exception e) {
                // This path leaves mContextHubInitializationFailed false, so isEnabled can still
                // be true while mRpcClient is null; the invoke methods then log and return.
                Slog.e(TAG, "Exception on creating ChreRpcClient: " + e.getMessage());
                return;
            }
        } catch (Exception e) {
            mContextHubInitializationFailed = true;
            Slog.e(TAG, "ContextHub initialization failed, Exiting.");
            return;
        }
        Slog.i(TAG, "Successfully created RpcClient on bootCompleted");
    }

    /**
     * Drops the RPC connection and resets the subscription and active flags without sending
     * Unsubscribe or releasing the wake lock. A later updateActiveState that wants detection
     * active will therefore subscribe again.
     */
    public final void closeDetectionService() {
        Slog.i(TAG, "RpcClient closed");
        if (mRpcClient != null) {
            mRpcClient.mContextHubClient.close();
            // Clearing the reference.
            mRpcClient = null;
        }

        // The next connectDetectionService rebuilds the descriptor.
        mDetectionService = null;

        mIsSubscribedToDetectionService = false;
        mActive = false;
    }

    /**
     * All four conditions must hold. A 30000 ms screen timeout with the setting on gives true,
     * while the default 15000 gives false because the comparison is strict.
     */
    public boolean isEnabled() {
        return mSettingsObserver.mScreenOffTimeout > 15000
                && mSettingsObserver.mContextualScreenOffTimeoutEnabledSetting
                && mEarlyScreenTimeoutFeatureFlagEnabled
                && !mContextHubInitializationFailed;
    }

    /**
     * Recomputes whether detection should run, and acts only when the result differs from mActive.
     * Turning on subscribes unless already subscribed. Turning off may record the time, then
     * unsubscribes and drops any early timeout and the wake lock. mScreenPolicyListener is
     * dereferenced only when the screen is interactive and the feature is enabled, which requires
     * the flag that created the listener.
     */
    public final void updateActiveState() {
        long currentTime = mClock.uptimeMillis();
        final boolean activateServiceFlow =
                mInteractive && isEnabled() && !mScreenPolicyListener.mIsKeepDisplayOn;
        if (mActive != activateServiceFlow) {
            if (activateServiceFlow) {
                if (!mIsSubscribedToDetectionService) {
                    try {
                        invokeSubscribeRpcCallback();
                        // Set only after the call returns without throwing. mActive flips even on
                        // an exception, so no new attempt is made until the state turns off and
                        // back on.
                        mIsSubscribedToDetectionService = true;
                    } catch (Exception e) {
                        Slog.e(TAG, "Exception on Subscribe Rpc: " + e.getMessage());
                    }
                }
            } else {
                // Record when the screen turned off while an early screen timeout was reported.
                if (mEarlyScreenTimeout && !mInteractive) {
                    // mPreviousResultTime is written only here and read only by the dump.
                    mPreviousResultTime = currentTime;
                }

                // Unsubscribe the current client from the detection service.
                try {
                    invokeUnsubscribeRpcCallback();
                    // If Unsubscribe throws, these lines are skipped and the early timeout and
                    // lock stay as they were, while mActive still becomes false.
                    mIsSubscribedToDetectionService = false;
                    mEarlyScreenTimeout = false;
                    releaseWakeLock();
                } catch (Exception e) {
                    Slog.e(TAG, "Exception on Unsubscribe Rpc: " + e.getMessage());
                }
            }
            mActive = activateServiceFlow;
        }
    }

    /**
     * Handles a detection result from the subscribe observer, and acts only on a change from the
     * current mEarlyScreenTimeout. true schedules the wake lock acquire 10000 ms later on the main
     * looper; false cancels that task and releases any held lock. Repeated identical results do
     * nothing, so the timestamp marks the last change.
     */
    public void inPocketModeDetected(boolean result) {
        Slog.i(TAG, "inPocketModeDetected: " + (result ? "Yes." : "No."));
        if (result != mEarlyScreenTimeout) {
            mLastEarlyScreenTimeoutTimestamp = mClock.uptimeMillis();
            mEarlyScreenTimeout = result;
            if (result) {
                // Acquire the wake lock after a delay.
                mAcquireAction = new ContextualAwarenessService$$ExternalSyntheticLambda2(0);
                mAcquireAction.target = this;
                mHandler.postDelayed(
                        mAcquireAction,
                        10000L);
            } else {
                releaseWakeLock();
            }

        }
    }

    /**
     * Cancels the pending acquire before releasing, so a delayed task cannot acquire the lock
     * after this call. A release fires the state listener set in updateEnabledFromSettings, which
     * clears mEarlyScreenTimeout and calls this method again; that second pass finds the lock not
     * held.
     */
    public final void releaseWakeLock() {
        mHandler.removeCallbacks(mAcquireAction);
        try {
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        } catch (Exception e) {
            Slog.e(TAG, "Exception on WakeLock release: " + e.getMessage());
        }
    }

    /**
     * Creates the wake lock and its state listener when the feature is enabled, and reuses them on
     * later enabled changes. When the feature is disabled, it releases the lock first and then
     * drops it.
     */
    public void updateEnabledFromSettings() {
        if (isEnabled()) {
            // A lock is created once while the feature is enabled and reused on later settings
            // changes.
            if (mWakeLock != null) {
                return;
            }
            PowerManager powerManager = mContext.getSystemService(PowerManager.class);
            mWakeLock =
                    powerManager.newWakeLock(
                            256,
                            WAKE_LOCK_TAG);
            try {
                ContextualAwarenessService$$ExternalSyntheticLambda1 stateListener =
                        new ContextualAwarenessService$$ExternalSyntheticLambda1();
                stateListener.service = this;
                // The direct executor runs the listener on whichever thread reports the state
                // change.
                mWakeLock.setStateListener(
                        new ContextualAwarenessService$$ExternalSyntheticLambda0(),
                        stateListener);
            } catch (Exception e) {
                Slog.e(TAG, "Exception on mWakeLock.setStateListener: " + e.getMessage());
            }
        } else {
            releaseWakeLock();
            // Nulling the lock lets a later enable create a fresh one with a new listener.
            mWakeLock = null;
        }
    }

    public Service getDetectionService() {
        return mDetectionService;
    }

    public boolean isEarlyScreenTimeoutFlagEnabled() {
        return Boolean.TRUE;
    }

    /**
     * Starts the server-streaming Subscribe call with a request whose flag is set. Results arrive
     * on a ContextualAwarenessService$1 observer with id 0, which calls inPocketModeDetected.
     * Nothing is sent while no RPC client exists.
     */
    public final void invokeSubscribeRpcCallback()
            throws ChannelOutputException {
        if (mRpcClient == null) {
            Slog.e(TAG, "No valid service connected");
            return;
        }

        MethodClient serviceClient = mRpcClient.getMethodClient(SUBSCRIBE_METHOD_NAME);

        com.google.protobuf.GeneratedMessageLite.Builder requestBuilder = WallabyNano$SubscribeRequest.newBuilder();
        ((WallabyNano$SubscribeRequest$Builder) requestBuilder).setFlag();
        final WallabyNano$SubscribeRequest subscribeRequest =
                (WallabyNano$SubscribeRequest) requestBuilder.build();

        ContextualAwarenessService$1 observer = new ContextualAwarenessService$1(0);
        observer.owner = this;

        // Start a server streaming call on the client's channel.
        serviceClient.checkCallType(dev.pigweed.pw_rpc.Method.Type.SERVER_STREAMING);
        Client client = serviceClient.client;
        int channelId = serviceClient.channelId;
        AutoValue_Method method = serviceClient.method;
        StreamObserverCall$$ExternalSyntheticLambda0 callObserver =
                new StreamObserverCall$$ExternalSyntheticLambda0();
        callObserver.f$0 = observer;
        synchronized (client) {
            client.endpoint.invokeRpc(channelId, client.checkMethod(method), callObserver,
                    subscribeRequest);
        }
    }

    /**
     * Sends the unary Unsubscribe call with an empty request. The id 1 observer ignores the reply
     * payload, but its completion clears mIsSubscribedToDetectionService.
     */
    public final void invokeUnsubscribeRpcCallback()
            throws ChannelOutputException {
        if (mRpcClient == null) {
            Slog.e(TAG, "No valid service connected");
            return;
        }

        MethodClient serviceClient = mRpcClient.getMethodClient(UNSUBSCRIBE_METHOD_NAME);

        final WallabyNano$Empty emptyRequest =
                (WallabyNano$Empty) WallabyNano$Empty.newBuilder().build();

        ContextualAwarenessService$1 observer = new ContextualAwarenessService$1(1);
        observer.owner = this;

        // Start a unary call on the client's channel.
        serviceClient.checkCallType(dev.pigweed.pw_rpc.Method.Type.UNARY);
        Client client = serviceClient.client;
        int channelId = serviceClient.channelId;
        AutoValue_Method method = serviceClient.method;
        StreamObserverCall$$ExternalSyntheticLambda0 callObserver =
                new StreamObserverCall$$ExternalSyntheticLambda0();
        callObserver.f$0 = observer;
        synchronized (client) {
            client.endpoint.invokeRpc(channelId, client.checkMethod(method), callObserver,
                    emptyRequest);
        }
    }

    /**
     * Abort and disable only tear down the connection; reconnection waits for onNanoAppEnabled or
     * onHubReset.
     */
    @Override
    public final void onNanoAppAborted(ContextHubClient contextHubClient, long nanoappId,
            int abortCode) {
        Slog.w(TAG, "Nano app is aborted abortCode: " + abortCode);
        closeDetectionService();
    }

    @Override
    public final void onNanoAppDisabled(ContextHubClient contextHubClient, long nanoappId) {
        Slog.w(TAG, "Nano app is disabled.");
        closeDetectionService();
    }

    /**
     * Skips reconnecting while a client still exists. It does not call updateActiveState, so
     * subscribing waits for the next screen, policy or settings change.
     */
    @Override
    public final void onNanoAppEnabled(ContextHubClient contextHubClient, long nanoappId) {
        Slog.w(TAG, "Nano app is enabled.");
        if (mRpcClient == null) {
            connectDetectionService();
        }
    }

    /**
     * Rebuilds the connection from scratch, then re-evaluates. Because closeDetectionService set
     * mActive false, detection resubscribes at once if the conditions hold.
     */
    @Override
    public final void onHubReset(ContextHubClient contextHubClient) {
        Slog.w(TAG, "ContextHub client has been reset.");
        closeDetectionService();
        connectDetectionService();
        updateActiveState();
    }

    /**
     * Reports false when no lock exists, as is the case while the feature is disabled.
     */
    public boolean isWakeLockHeld() {
        if (mWakeLock != null) {
            return mWakeLock.isHeld();
        }

        return false;
    }

    // The name of the service for early screen timeout detection.
    private static final String DETECTION_SERVICE_NAME = "wallaby.WallabyService";
    private static final String SUBSCRIBE_METHOD_NAME = "wallaby.WallabyService.Subscribe";
    private static final String UNSUBSCRIBE_METHOD_NAME = "wallaby.WallabyService.Unsubscribe";
    private static final String WAKE_LOCK_TAG = "ContextualAwarenessService";
}
