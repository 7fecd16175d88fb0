/*
 * Turns readings from a context hub nanoapp into a vibration intensity. Its context hub callbacks
 * hand work to the managed execution environment. ViceDetector holds the latest sensed states and
 * reports changes through mEventReceived. That callback posts message 1 to mHandler, which runs a
 * task that matches the states against the rules in StateRules and sends the result to
 * IntensityAdjuster. start() and stop() flip mEnabled, which decides whether incoming messages are
 * processed. start() also creates the shared hub client, asks for the inputs the rules need and
 * sends a start control. A hub reset restarts detection, and a disabled nanoapp stops it.
 */
package com.google.android.haptics.detector;

import android.content.Context;
import android.hardware.location.ContextHubClient;
import android.hardware.location.ContextHubClientCallback;
import android.hardware.location.ContextHubManager;
import android.hardware.location.NanoAppMessage;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerExecutor;
import android.os.Looper;
import android.os.Message;
import android.util.ArraySet;

import com.android.internal.protolog.ProtoLog;
import com.google.android.haptics.AdaptiveHapticsTracer;
import com.google.android.haptics.PixelVibratorController;
import com.google.android.haptics.ProtoLogGroup;
import com.google.android.pixelsystemservice.R;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.PrintWriter;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class StateDetector extends ContextHubClientCallback {
    /**
     * Raw list of detectors; every loop casts its items to ViceDetector, and the constructor adds
     * exactly one.
     */
    final ArrayList mDetectors = new ArrayList();
    public final AdaptiveHapticsTracer mAdaptiveHapticsTracer;
    public final IntensityAdjuster mAdjuster;
    public final StateDetectorConfig mConfig;
    public final Context mContext;
    public final ManagedExecutionEnvironment mEnv;
    /**
     * Task with id 2, handed to the ViceDetector as its callback; running it only schedules an
     * evaluation through mHandler and does not compute one.
     */
    public final StateDetectorTask mEventReceived;
    /**
     * Set last in start() and first in stop(); while false, every nanoapp message is dropped
     * before it is parsed.
     */
    public boolean mEnabled = false;
    /**
     * Runs on the main looper and reacts only to what == 1, which comes from task 2; any other
     * message is ignored.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            if (message.what != 1) {
                return;
            }
            StateDetector stateDetector = StateDetector.this;
            ManagedExecutionEnvironment managedExecutionEnvironment = stateDetector.mEnv;
            // Task id 1 matches the current states against the rules and pushes any new intensity.
            StateDetectorTask stateDetectorTask = new StateDetectorTask(1);
            stateDetectorTask.detector = stateDetector;
            VarHandle.storeStoreFence();
            // runSync runs the evaluation in the managed environment, and the handler waits for
            // it, so two evaluations never overlap on this handler.
            managedExecutionEnvironment.runSync(stateDetectorTask);
        }
    };

    public StateDetector(Context context, ManagedExecutionEnvironment managedExecutionEnvironment, PixelVibratorController pixelVibratorController) {
        StateDetectorTask stateDetectorTask = new StateDetectorTask(2);
        stateDetectorTask.detector = this;
        VarHandle.storeStoreFence();
        this.mEventReceived = stateDetectorTask;
        this.mContext = context;
        this.mEnv = managedExecutionEnvironment;
        IntensityAdjuster intensityAdjuster = new IntensityAdjuster();
        // Starting at INTENSITY_OFF means the first evaluation that yields any other intensity is
        // sent to the service.
        intensityAdjuster.mCurrentIntensity = StateEnum$IntensityType.INTENSITY_OFF;
        intensityAdjuster.mVibratorController = pixelVibratorController;
        VarHandle.storeStoreFence();
        this.mAdjuster = intensityAdjuster;
        StateDetectorConfig stateDetectorConfig = new StateDetectorConfig();
        stateDetectorConfig.mContext = context;
        // Loads the intensity properties once here; start() loads them again only on userdebug and
        // eng builds.
        stateDetectorConfig.reloadProperties();
        this.mConfig = stateDetectorConfig;
        // sRules is static and shared, so building another StateDetector discards and rebuilds
        // every rule.
        StateRules.sRules.clear();
        // Each rule is a space-separated list of states followed by the resulting intensity.
        for (String str : context.getResources().getStringArray(R.array.state_rules_static)) {
            // For example, "a b X" splits into the states [a, b] and the result X; a single token
            // gives an empty state list with that token as its result.
            String[] split = str.split(" ");
            StateRules.addRule(Arrays.copyOfRange(split, 0, split.length - 1), split[split.length - 1]);
        }
        // Override rules are added after the static ones, through the same parsing.
        for (String str2 : context.getResources().getStringArray(R.array.state_rules_override)) {
            String[] split2 = str2.split(" ");
            StateRules.addRule(Arrays.copyOfRange(split2, 0, split2.length - 1), split2[split2.length - 1]);
        }
        final ArrayList arrayList = this.mDetectors;
        Context context2 = this.mContext;
        StateDetectorTask stateDetectorTask2 = this.mEventReceived;
        ViceDetector viceDetector = new ViceDetector();
        viceDetector.mCallback = stateDetectorTask2;
        // Every state starts at its INVALID value and every input starts disabled until start()
        // turns inputs on.
        viceDetector.mCapoState = StateEnum$CapoType.INVALID_CAPO;
        viceDetector.mAmbientLightState = StateEnum$LightType.INVALID_LIGHT;
        viceDetector.mAmbientVolumeState = StateEnum$VolumeType.INVALID_VOLUME;
        viceDetector.mPocketState = StateEnum$PocketType.INVALID_POCKET;
        viceDetector.mCapoEnabled = false;
        viceDetector.mAmbientVolumeEnabled = false;
        viceDetector.mAmbientLightEnabled = false;
        viceDetector.mWallabyEnabled = false;
        ContextHubManager contextHubManager = context2.getSystemService(ContextHubManager.class);
        if (contextHubManager != null) {
            try {
                // Always queries the first context hub; any failure, including a device with no
                // hubs, is logged and construction still goes on.
                contextHubManager.getPreloadedNanoAppIds(contextHubManager.getContextHubs().get(0));
            } catch (Exception e) {
                ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "Failed to invoke getPreloadedNanoAppIds", new Object[0]);
                e.printStackTrace();
            }
        }
        VarHandle.storeStoreFence();
        arrayList.add(viceDetector);
        // The tracer is a lazily created process-wide singleton, so every StateDetector shares one
        // state history.
        if (AdaptiveHapticsTracer.sInstance == null) {
            AdaptiveHapticsTracer.sInstance = new AdaptiveHapticsTracer();
        }
        this.mAdaptiveHapticsTracer = AdaptiveHapticsTracer.sInstance;
    }

    /**
     * Writes the current intensity, the three configured intensity levels, the rules, each
     * detector and the traced state history, indented under one heading.
     */
    public final void dump(PrintWriter printWriter) {
        printWriter.println("StateDetector:");
        printWriter.print("    ");
        printWriter.print("Intensity : ");
        printWriter.print(this.mAdjuster.mCurrentIntensity);
        printWriter.print(" (");
        StringBuilder sb = new StringBuilder("INTENSITY_HIGH=");
        sb.append(StateDetectorConfig.getFloat(StateDetectorConfig.HIGH_INTENSITY));
        printWriter.print(sb.toString());
        StringBuilder sb2 = new StringBuilder(", INTENSITY_MEDIUM=");
        sb2.append(StateDetectorConfig.getFloat(StateDetectorConfig.MEDIUM_INTENSITY));
        printWriter.print(sb2.toString());
        StringBuilder sb3 = new StringBuilder(", INTENSITY_LOW=");
        sb3.append(StateDetectorConfig.getFloat(StateDetectorConfig.LOW_INTENSITY));
        printWriter.print(sb3.toString());
        printWriter.print(")");
        printWriter.println();
        printWriter.print("    ");
        printWriter.println("Rules : ");
        StateRules.dump(printWriter, "        ");
        printWriter.print("    ");
        printWriter.println("Detectors:");
        Iterator it = this.mDetectors.iterator();
        while (it.hasNext()) {
            ViceDetector viceDetector = (ViceDetector) it.next();
            printWriter.print("        ");
            printWriter.print(viceDetector);
            printWriter.println();
        }
        printWriter.print("    ");
        printWriter.println("State History:");
        this.mAdaptiveHapticsTracer.dump(printWriter);
    }

    /**
     * Runs task 0, which restarts detection only if it was enabled, so inputs and the start
     * control are sent again after the reset.
     */
    @Override
    public final void onHubReset(ContextHubClient contextHubClient) {
        ProtoLog.w(ProtoLogGroup.HAPTICS_ERROR, "Client has been reset.", new Object[0]);
        ManagedExecutionEnvironment managedExecutionEnvironment = this.mEnv;
        StateDetectorTask stateDetectorTask = new StateDetectorTask(0);
        stateDetectorTask.detector = this;
        VarHandle.storeStoreFence();
        managedExecutionEnvironment.runSync(stateDetectorTask);
    }

    @Override
    public final void onMessageFromNanoApp(ContextHubClient contextHubClient, NanoAppMessage nanoAppMessage) {
        ManagedExecutionEnvironment managedExecutionEnvironment = this.mEnv;
        VarHandle.storeStoreFence();
        managedExecutionEnvironment.runSync(new Runnable() {
            @Override
            public final void run() {
                if (!StateDetector.this.mEnabled) {
                    ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Will not handle any event due to the detectors are stop", new Object[0]);
                    return;
                }
                // The body returns after the first detector whose message passes both the id and
                // type checks; later detectors never see it.
                Iterator it = StateDetector.this.mDetectors.iterator();
                while (it.hasNext()) {
                    ViceDetector viceDetector = (ViceDetector) it.next();
                    // Only messages from the vice nanoapp are handled.
                    if (nanoAppMessage.getNanoAppId() != 5147455389092024385L) {
                        ProtoLog.w(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Not a valid message for vice. nanoapp: %s",
                                new Object[]{Long.toHexString(nanoAppMessage.getNanoAppId())});
                        continue;
                    }
                    // Raw message type numbers map to enum values; an unknown number yields null
                    // and is logged.
                    Vice$MessageType messageType;
                    switch (nanoAppMessage.getMessageType()) {
                        case 0:
                            messageType = Vice$MessageType.MESSAGE_TYPE_INVALID;
                            break;
                        case 1:
                            messageType = Vice$MessageType.MESSAGE_TYPE_INPUT_CONTROL_CAPO;
                            break;
                        case 2:
                            messageType = Vice$MessageType.MESSAGE_TYPE_INPUT_CONTROL_AMBIENT_LIGHT;
                            break;
                        case 3:
                            messageType = Vice$MessageType.MESSAGE_TYPE_INPUT_CONTROL_AMBIENT_VOLUME;
                            break;
                        case 4:
                            messageType = Vice$MessageType.MESSAGE_TYPE_INPUT_CONTROL_WALLABY;
                            break;
                        case 16:
                            messageType = Vice$MessageType.MESSAGE_TYPE_VICE_CONTROL;
                            break;
                        case 257:
                            messageType = Vice$MessageType.MESSAGE_TYPE_ACK_INPUT_CONTROL;
                            break;
                        case 258:
                            messageType = Vice$MessageType.MESSAGE_TYPE_ACK_VICE_CONTROL;
                            break;
                        case 272:
                            messageType = Vice$MessageType.MESSAGE_TYPE_CONTEXT_UPDATE;
                            break;
                        default:
                            messageType = null;
                            break;
                    }
                    if (messageType == null) {
                        ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "Not a valid message type.", new Object[0]);
                        continue;
                    }
                    ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Vice: received message %s", new Object[]{messageType.name()});
                    // Ordinals 6, 7 and 8 go to ackInputControl, ackViceControl and updateContext;
                    // every other valid type returns without action.
                    int ordinal = messageType.ordinal();
                    if (ordinal == 6) {
                        try {
                            viceDetector.ackInputControl(Vice$AckInputControl.parseFrom(nanoAppMessage.getMessageBody()));
                        } catch (InvalidProtocolBufferException e) {
                            // A body that fails to parse is rethrown unchecked, so the error
                            // leaves runSync rather than being logged.
                            throw new RuntimeException(e);
                        }
                        return;
                    }
                    if (ordinal == 7) {
                        try {
                            viceDetector.ackViceControl(Vice$AckViceControl.parseFrom(nanoAppMessage.getMessageBody()));
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        }
                        return;
                    }
                    if (ordinal == 8) {
                        try {
                            viceDetector.updateContext(Vice$ViceContext.parseFrom(nanoAppMessage.getMessageBody()));
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        }
                        return;
                    }
                    return;
                }
                // Reached only when the loop ends without returning, either because the list is
                // empty or because each detector skipped the message.
                ProtoLog.w(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Unhandled message for %s",
                        new Object[]{Long.toHexString(nanoAppMessage.getNanoAppId())});
            }
        });
    }

    @Override
    public final void onNanoAppDisabled(ContextHubClient contextHubClient, long j) {
        ProtoLog.w(ProtoLogGroup.HAPTICS_ERROR, "NanoApp %d has been disabled.", new Object[]{j});
        ManagedExecutionEnvironment managedExecutionEnvironment = this.mEnv;
        StateDetectorTask stateDetectorTask = new StateDetectorTask(3);
        stateDetectorTask.detector = this;
        VarHandle.storeStoreFence();
        managedExecutionEnvironment.runSync(stateDetectorTask);
    }

    /**
     * Calling it again while enabled does nothing; otherwise it sets up the client, inputs and
     * start control, then marks detection enabled.
     */
    public final void start() {
        if (this.mEnabled) {
            ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Detection already started.", new Object[0]);
            return;
        }
        if (Build.IS_USERDEBUG || Build.IS_ENG) {
            this.mConfig.reloadProperties();
        }
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Start detection...", new Object[0]);
        Context context = this.mContext;
        // The hub client is static in NanoAppUtils and created only once, with this object as its
        // callback. If creation fails, the error is logged and start goes on to send messages
        // anyway.
        if (NanoAppUtils.sClient == null) {
            ContextHubManager contextHubManager = context.getSystemService(ContextHubManager.class);
            if (contextHubManager != null) {
                try {
                    ContextHubClient createClient = contextHubManager.createClient(context, contextHubManager.getContextHubs().get(0), new HandlerExecutor(Handler.getMain()), this);
                    NanoAppUtils.sClient = createClient;
                    ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Created a new client %s", new Object[]{createClient});
                } catch (Exception e) {
                    ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "Failed to create context hub client", new Object[0]);
                    e.printStackTrace();
                }
            } else {
                ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "Can't get ContextHubManager.", new Object[0]);
            }
        }
        Iterator it = this.mDetectors.iterator();
        while (it.hasNext()) {
            ViceDetector viceDetector = (ViceDetector) it.next();
            ArraySet arraySet = new ArraySet();
            // Bit flags of the state classes referenced by any rule: 1 capo, 2 volume, 4 pocket.
            int i = 0;
            for (StateRules$StateCondition stateCondition : (Set<StateRules$StateCondition>) StateRules.sRules.keySet()) {
                if (stateCondition.containsStateClass(StateEnum$CapoType.class)) {
                    i |= 1;
                }
                if (stateCondition.containsStateClass(StateEnum$VolumeType.class)) {
                    i |= 2;
                }
                if (stateCondition.containsStateClass(StateEnum$PocketType.class)) {
                    i |= 4;
                }
            }
            if ((i & 1) != 0) {
                arraySet.add(Vice$InputType.INPUT_CARRIER_POSITION);
            }
            if ((i & 2) != 0) {
                arraySet.add(Vice$InputType.INPUT_AMBIENT_VOLUME);
            }
            if ((i & 4) != 0) {
                arraySet.add(Vice$InputType.INPUT_AMBIENT_LIGHT);
            }
            ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Vice: Start Detector, getRequiredInputControls: %s", new Object[]{arraySet.stream().map(new Function() {
                @Override
                public final Object apply(Object obj) {
                    Vice$InputType inputType = (Vice$InputType) obj;
                    int ordinal = inputType.ordinal();
                    return ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? UUID.randomUUID().toString() : inputType.name() : inputType.name() : inputType.name();
                }
            }).collect(Collectors.toSet())});
            // Enables inputs by ordinal: 1 enables capo, 2 enables light, 3 enables ambient
            // volume, and any other ordinal enables nothing.
            Iterator it2 = arraySet.iterator();
            while (it2.hasNext()) {
                int ordinal = ((Vice$InputType) it2.next()).ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            viceDetector.enableAmbientVolume(true);
                        }
                    } else {
                        viceDetector.enableLight(true);
                    }
                } else {
                    viceDetector.enableCapo(true);
                }
            }
            // The start control is sent after the inputs are enabled, and it is sent even when no
            // rule asks for an input.
            Vice$ViceControl$Builder newBuilder = Vice$ViceControl.newBuilder();
            newBuilder.setControl(Vice$ViceControlType.CONTROL_START);
            ViceDetector.sendMessage(Vice$MessageType.MESSAGE_TYPE_VICE_CONTROL, newBuilder.build().toByteArray());
        }
        // Set only after the start control is sent, so messages handled before this point are
        // still dropped.
        this.mEnabled = true;
    }

    /**
     * Calling it again while stopped does nothing; otherwise it stops the nanoapp, turns off every
     * input and resets the intensity.
     */
    public final void stop() {
        if (!this.mEnabled) {
            ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Detection already stopped.", new Object[0]);
            return;
        }
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Stop detection.", new Object[0]);
        // Cleared before the stop control goes out, so any message already queued behind this call
        // is ignored.
        this.mEnabled = false;
        Iterator it = this.mDetectors.iterator();
        while (it.hasNext()) {
            ViceDetector viceDetector = (ViceDetector) it.next();
            ProtoLog.v(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Vice: Stop Detector", new Object[0]);
            Vice$ViceControl$Builder newBuilder = Vice$ViceControl.newBuilder();
            newBuilder.setControl(Vice$ViceControlType.CONTROL_STOP);
            ViceDetector.sendMessage(Vice$MessageType.MESSAGE_TYPE_VICE_CONTROL, newBuilder.build().toByteArray());
            viceDetector.enableCapo(false);
            viceDetector.enableAmbientVolume(false);
            viceDetector.enableLight(false);
        }
        IntensityAdjuster intensityAdjuster = this.mAdjuster;
        // The check sends OFF to the service at most once, even if stop runs after an evaluation
        // already produced OFF.
        if (intensityAdjuster.mCurrentIntensity != StateEnum$IntensityType.INTENSITY_OFF) {
            intensityAdjuster.mCurrentIntensity = StateEnum$IntensityType.INTENSITY_OFF;
            intensityAdjuster.sendIntensityToService(StateEnum$IntensityType.INTENSITY_OFF);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Intensity : ");
        sb.append(this.mAdjuster.mCurrentIntensity);
        Iterator it = this.mDetectors.iterator();
        while (it.hasNext()) {
            ViceDetector viceDetector = (ViceDetector) it.next();
            sb.append("\n    ");
            sb.append(viceDetector.toString());
        }
        return sb.toString();
    }
}
