/*
 * Holds the enabled flags and latest derived states for four context inputs, and talks to a
 * nanoapp through protobuf messages sent via NanoAppUtils.sClient. Each enable method builds an
 * input-control message, attaching config read from StateDetectorConfig only when enabling, sends
 * it through the static sendMessage, then records the flag; disabling resets the matching state to
 * its INVALID value. updateContext turns an incoming Vice$ViceContext into StateEnum values for
 * the enabled inputs only, then runs mCallback. The ack methods only log, while toString and
 * getInputControlEnabledStatus report the flags and states.
 */
package com.google.android.haptics.detector;

import static com.google.android.haptics.ProtoLogGroup.HAPTICS_DEBUG_STATE;
import static com.google.android.haptics.ProtoLogGroup.HAPTICS_ERROR;

import android.hardware.location.NanoAppMessage;

import com.android.internal.protolog.ProtoLog;

import java.util.Map;

/** Vice detector to handle ViceContext. */
public final class ViceDetector {

    /**
     * Target of every outgoing message; sendMessage passes it to createMessageToNanoApp and also
     * logs it when sending fails.
     */
    private static final long NANOAPP_ID = 5147455389092024385L;

    /**
     * Sends one message to the nanoapp through the shared NanoAppUtils.sClient, using the proto
     * enum's number as the message type. It never throws: a missing client or any exception from
     * sendMessageToNanoApp is only logged, so callers carry on as if the send succeeded.
     */
    public static void sendMessage(Vice$MessageType messageType, byte[] messageContent) {
        int type = messageType.getNumber();
        if (NanoAppUtils.sClient == null) {
            ProtoLog.e(HAPTICS_ERROR, "Client is not exist.");
            return;
        }
        NanoAppMessage nanoAppMessage =
                NanoAppMessage.createMessageToNanoApp(NANOAPP_ID, type, messageContent);
        try {
            NanoAppUtils.sClient.sendMessageToNanoApp(nanoAppMessage);
        } catch (Exception e) {
            ProtoLog.e(HAPTICS_ERROR, "Failed to send message to nanoapp: %d", NANOAPP_ID);
            e.printStackTrace();
        }
    }

    /**
     * Run at the end of every updateContext call, so it must be set before the first context
     * arrives; otherwise calling run() on null throws.
     */
    public Runnable mCallback;
    /**
     * Enable flags, set by the enable methods after each send; updateContext and toString read
     * them to decide which states to refresh and print.
     */
    public boolean mCapoEnabled;
    public boolean mAmbientLightEnabled;
    public boolean mAmbientVolumeEnabled;
    public boolean mWallabyEnabled;
    /**
     * Latest derived states. Each is reset to its INVALID value when its input is disabled and is
     * left unchanged by updateContext while that input is off, except mPocketState, which either
     * Wallaby or ambient light can drive.
     */
    public StateEnum$CapoType mCapoState;
    public StateEnum$VolumeType mAmbientVolumeState;
    public StateEnum$LightType mAmbientLightState;
    public StateEnum$PocketType mPocketState;

    /**
     * Logs the nanoapp's acknowledgement of an input-control message; the four inputs this class
     * enables log at verbose level, and any other input type logs a warning. A null ack is logged
     * as an error and ignored.
     */
    public void ackInputControl(Vice$AckInputControl ackInputControl) {
        if (ackInputControl == null) {
            ProtoLog.e(HAPTICS_ERROR, "Vice: ackInputControl can't get context");
            return;
        }
        Vice$InputType inputType = ackInputControl.getInput();
        switch (inputType) {
            case INPUT_AMBIENT_LIGHT:
            case INPUT_AMBIENT_VOLUME:
            case INPUT_CARRIER_POSITION:
            case INPUT_WALLABY:
                ProtoLog.v(HAPTICS_DEBUG_STATE, "Vice: ackInputControl: %s", inputType.name());
                break;
            default:
                ProtoLog.w(HAPTICS_ERROR, "Vice: Unknown ackInputControl: %s", inputType.name());
                break;
        }
    }

    /**
     * Logs the acknowledged control type; a null ack is logged as an error and ignored.
     */
    public void ackViceControl(Vice$AckViceControl ackViceControl) {
        if (ackViceControl == null) {
            ProtoLog.e(HAPTICS_ERROR, "Vice: ackViceControl can't get context");
            return;
        }
        Vice$ViceControlType controlType = ackViceControl.getControl();
        ProtoLog.v(HAPTICS_DEBUG_STATE, "Vice: ackViceControl %s", controlType.name());
    }

    /**
     * Turns the ambient volume input on or off; the config block is attached only when enabling,
     * so a disable message carries just enable=false.
     */
    public final void enableAmbientVolume(boolean newState) {
        Vice$InputControlAmbientVolume$Builder builder =
                Vice$InputControlAmbientVolume.newBuilder().setEnable(newState);
        if (newState) {
            int threshold = StateDetectorConfig.getInt(StateDetectorConfig.LOUD_DB_THRESHOLD);
            // Duration configs are in seconds and are scaled to milliseconds, so for example 3
            // becomes 3000.
            int quietDurationThresholdMs = StateDetectorConfig.getInt(StateDetectorConfig.QUIET_DURATION) * 1000;
            int loudDurationThresholdMs = StateDetectorConfig.getInt(StateDetectorConfig.LOUD_DURATION) * 1000;
            builder.setConfig(
                    Vice$InputConfigAmbientVolume.newBuilder()
                            .setVolumeThresholdDb(threshold)
                            .setQuietDurationThresholdMs(quietDurationThresholdMs)
                            .setLoudDurationThresholdMs(loudDurationThresholdMs)
                            .build());
        } else {
            mAmbientVolumeState = StateEnum$VolumeType.INVALID_VOLUME;
        }
        sendMessage(Vice$MessageType.MESSAGE_TYPE_INPUT_CONTROL_AMBIENT_VOLUME,
                builder.build().toByteArray());
        // The flag is recorded even if the send failed, because sendMessage only logs failures.
        mAmbientVolumeEnabled = newState;
    }
    /**
     * Turns the carrier-position input on or off, attaching motion and stillness tuning from
     * StateDetectorConfig only when enabling.
     */
    public final void enableCapo(boolean newState) {
        Vice$InputControlCapo$Builder capoBuilder =
                Vice$InputControlCapo.newBuilder().setEnable(newState);
        if (newState) {
            // Multiplied by 1000000L in long arithmetic, so for example 1500 becomes 1,500,000,000
            // without int overflow.
            long stillTimeThresholdNanosecond =
                    StateDetectorConfig.getInt(StateDetectorConfig.STILL_TIME_THRESHOLD) * 1000000L;
            // Scaled by the same factor in long, then narrowed to int for the config field; for
            // example, 20 becomes 20,000,000.
            int windowWidthNanosecond =
                    (int) (StateDetectorConfig.getInt(StateDetectorConfig.WINDOW_WIDTH_NS) * 1000000L);
            float motionConfidenceThreshold = StateDetectorConfig.getFloat(StateDetectorConfig.MOTION_CONFIDENCE_THRESHOLD);
            float stillConfidenceThreshold = StateDetectorConfig.getFloat(StateDetectorConfig.STILL_CONFIDENCE_THRESHOLD);
            float varThreshold = StateDetectorConfig.getFloat(StateDetectorConfig.VAR_THRESHOLD);
            float varThresholdDelta = StateDetectorConfig.getFloat(StateDetectorConfig.VAR_THRESHOLD_DELTA);
            capoBuilder.setConfig(Vice$InputConfigCapo
                                          .newBuilder()
                                          .setStillTimeThresholdNanosecond(
                                                  stillTimeThresholdNanosecond)
                                          .setWindowWidthNanosecond(windowWidthNanosecond)
                                          .setMotionConfidenceThreshold(motionConfidenceThreshold)
                                          .setStillConfidenceThreshold(stillConfidenceThreshold)
                                          .setVarThreshold(varThreshold)
                                          .setVarThresholdDelta(varThresholdDelta)
                                          .build());
        } else {
            mCapoState = StateEnum$CapoType.INVALID_CAPO;
        }
        sendMessage(
                Vice$MessageType.MESSAGE_TYPE_INPUT_CONTROL_CAPO, capoBuilder.build().toByteArray());
        mCapoEnabled = newState;
    }

    /**
     * Turns the ambient light input on or off; disabling resets mAmbientLightState but leaves
     * mPocketState, which the light input may have set.
     */
    public final void enableLight(boolean newState) {
        Vice$InputControlAmbientLight$Builder builder =
                Vice$InputControlAmbientLight.newBuilder().setEnable(newState);
        if (newState) {
            int luxThreshold = StateDetectorConfig.getInt(StateDetectorConfig.DARK_LUX_THRESHOLD);
            // For example, a config value of 5 becomes 5000 ms.
            int durationThresholdMs = StateDetectorConfig.getInt(StateDetectorConfig.LIGHT_SENSOR_EXPOSURE) * 1000;
            // Passed through unscaled, unlike the duration value above.
            int samplingRate = StateDetectorConfig.getInt(StateDetectorConfig.SAMPLING_RATE_HZ);
            builder.setConfig(Vice$InputConfigAmbientLight.newBuilder()
                                      .setLuxThreshold(luxThreshold)
                                      .setDurationThresholdMs(durationThresholdMs)
                                      .setSamplingRateHz(samplingRate)
                                      .build());
        } else {
            mAmbientLightState = StateEnum$LightType.INVALID_LIGHT;
        }
        sendMessage(Vice$MessageType.MESSAGE_TYPE_INPUT_CONTROL_AMBIENT_LIGHT,
                builder.build().toByteArray());
        mAmbientLightEnabled = newState;
    }

    /**
     * Turns Wallaby on or off with no config payload; disabling resets mPocketState, which Wallaby
     * alone sets while it is enabled.
     */
    public void enableWallaby(boolean newState) {
        Vice$InputControlWallaby$Builder builder =
                Vice$InputControlWallaby.newBuilder().setEnable(newState);
        sendMessage(Vice$MessageType.MESSAGE_TYPE_INPUT_CONTROL_WALLABY,
                builder.build().toByteArray());
        mWallabyEnabled = newState;
        if (!newState) {
            mPocketState = StateEnum$PocketType.INVALID_POCKET;
        }
    }

    /**
     * Returns an immutable four-entry map of boxed flags as they stand at call time; the capo flag
     * is reported under INPUT_CARRIER_POSITION.
     */
    public Map getInputControlEnabledStatus() {
        return Map.of(Vice$InputType.INPUT_CARRIER_POSITION,
                Boolean.valueOf(mCapoEnabled),
                Vice$InputType.INPUT_AMBIENT_VOLUME,
                Boolean.valueOf(mAmbientVolumeEnabled),
                Vice$InputType.INPUT_AMBIENT_LIGHT,
                Boolean.valueOf(mAmbientLightEnabled),
                Vice$InputType.INPUT_WALLABY,
                Boolean.valueOf(mWallabyEnabled));
    }

    /**
     * Lists only enabled inputs. For example, with only ambient light enabled, the result is
     * "Vice: " followed by an AmbientLight line such as DARK and a Pocket line such as
     * NOT_IN_POCKET.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Vice: ");
        if (mCapoEnabled) {
            sb.append("\n      Capo: ").append(mCapoState);
        }
        if (mAmbientVolumeEnabled) {
            sb.append("\n      AmbientVolume: ").append(mAmbientVolumeState);
        }
        if (mAmbientLightEnabled) {
            sb.append("\n      AmbientLight: ").append(mAmbientLightState);
        }
        // Pocket is shown when either Wallaby or ambient light is enabled, since updateContext
        // derives mPocketState from whichever of them is active.
        if (mWallabyEnabled || mAmbientLightEnabled) {
            sb.append("\n      Pocket: ").append(mPocketState);
        }
        return sb.toString();
    }

    /**
     * Refreshes the state of each enabled input from a context reported by the nanoapp, then runs
     * mCallback even if no input was enabled. Each section first resets its state to INVALID, so a
     * reported value with no case below leaves it INVALID rather than stale.
     */
    public final void updateContext(Vice$ViceContext viceContext) {
        if (mCapoEnabled) {
            mCapoState = StateEnum$CapoType.INVALID_CAPO;
            Vice$CapoState capo = viceContext.getCapo();
            switch (capo) {
                case CAPO_STATE_IN_MOTION:
                    mCapoState = StateEnum$CapoType.IN_MOTION;
                    break;
                case CAPO_STATE_STILL_FACE_UP:
                // Every still state counts as stillness.
                case CAPO_STATE_STILL_OTHER:
                case CAPO_STATE_STILL_FACE_DOWN:
                    mCapoState = StateEnum$CapoType.STILLNESS;
                    break;
                default:
                    break;
            }
        }
        if (mAmbientVolumeEnabled) {
            mAmbientVolumeState = StateEnum$VolumeType.INVALID_VOLUME;
            Vice$AmbientVolumeState volume = viceContext.getAmbientVolume();
            switch (volume) {
                case AMBIENT_VOLUME_STATE_QUIET:
                    mAmbientVolumeState = StateEnum$VolumeType.QUIET;
                    break;
                case AMBIENT_VOLUME_STATE_LOUD:
                    mAmbientVolumeState = StateEnum$VolumeType.LOUD;
                    break;
                default:
                    break;
            }
        }
        // Wallaby takes precedence: while it is enabled the light branch is skipped, so
        // mAmbientLightState is not refreshed and mPocketState comes from Wallaby alone.
        if (mWallabyEnabled) {
            mPocketState = StateEnum$PocketType.INVALID_POCKET;
            Vice$WallabyState wallaby = viceContext.getWallaby();
            switch (wallaby) {
                case WALLABY_STATE_IN_POCKET_BAG:
                    mPocketState = StateEnum$PocketType.IN_POCKET;
                    break;
                case WALLABY_STATE_NOT_IN_POCKET_BAG:
                    mPocketState = StateEnum$PocketType.NOT_IN_POCKET;
                    break;
                default:
                    break;
            }
        } else if (mAmbientLightEnabled) {
            mAmbientLightState = StateEnum$LightType.INVALID_LIGHT;
            Vice$AmbientLightState light = viceContext.getAmbientLight();
            switch (light) {
                case AMBIENT_LIGHT_STATE_DARK:
                    mAmbientLightState = StateEnum$LightType.DARK;
                    break;
                case AMBIENT_LIGHT_STATE_DARK_NEAR:
                    mAmbientLightState = StateEnum$LightType.DARK_NEAR;
                    break;
                case AMBIENT_LIGHT_STATE_BRIGHT:
                    mAmbientLightState = StateEnum$LightType.BRIGHT;
                    break;
                case AMBIENT_LIGHT_STATE_BRIGHT_NEAR:
                    mAmbientLightState = StateEnum$LightType.BRIGHT_NEAR;
                    break;
                default:
                    break;
            }
            // Pocket state derived from light: bright-near keeps an in-pocket state but doesn't enter it.
            StateEnum$PocketType oldPocketState = mPocketState;
            mPocketState = StateEnum$PocketType.INVALID_POCKET;
            switch (oldPocketState) {
                case IN_POCKET:
                    switch (mAmbientLightState) {
                        case DARK:
                        case BRIGHT:
                            mPocketState = StateEnum$PocketType.NOT_IN_POCKET;
                            break;
                        case DARK_NEAR:
                        case BRIGHT_NEAR:
                            mPocketState = StateEnum$PocketType.IN_POCKET;
                            break;
                        case INVALID_LIGHT:
                        default:
                            break;
                    }
                    break;
                case INVALID_POCKET:
                case NOT_IN_POCKET:
                    switch (mAmbientLightState) {
                        case DARK:
                        case BRIGHT:
                            mPocketState = StateEnum$PocketType.NOT_IN_POCKET;
                            break;
                        case DARK_NEAR:
                            mPocketState = StateEnum$PocketType.IN_POCKET;
                            break;
                        case BRIGHT_NEAR:
                            mPocketState = StateEnum$PocketType.NOT_IN_POCKET;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs only after every enabled state is updated, so the callback reads the states from
        // this context rather than a partial mix.
        mCallback.run();
    }
}
