/*
 * Runs ultrasonic maintenance commands on a vendor fingerprint HAL over binder. getDaemonSession
 * opens a session, which the static methods take to send a raw start transaction or a command
 * sequence chosen by a Bundle method id. Replies are little-endian buffers led by a status int,
 * which validateCalibration maps to codes: 1 success, 2 device-reported failure, 7 exception, and
 * 12 for nothing to run or an empty reply.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.internalhelper.ultrasonic;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger;
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice.SysServiceUtilsImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import kotlin.collections.CollectionsKt;

import vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint;
import vendor.qti.hardware.fingerprint.IQfpExtendedSession;

public final class HalServiceHelperImpl {
    public SysServiceUtilsImpl sysServiceUtils;

    public final IQfpExtendedSession getDaemonSession() {
        Log.i("BdlLogger", "[HalServiceHelperImpl] getDaemonSession");
        IBinder service = null;
        try {
            service = SysServiceUtilsImpl.getService("vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint/default");
            IQfpExtendedFingerprint fingerprint;
            if (service == null) {
                fingerprint = null;
            } else {
                // Use the local implementation if present, otherwise wrap the binder in a proxy
                IInterface localInterface = service.queryLocalInterface("vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint");
                if (localInterface instanceof IQfpExtendedFingerprint) {
                    fingerprint = (IQfpExtendedFingerprint) localInterface;
                } else {
                    // Without a local implementation, the proxy gets the binder as mRemote so its
                    // calls become binder transactions.
                    IQfpExtendedFingerprint.Stub.Proxy proxy = new IQfpExtendedFingerprint.Stub.Proxy();
                    fingerprint = proxy;
                    proxy.mRemote = service;
                }
            }
            // Any exception here, including createSession on a null reference after a failed
            // service lookup, is logged below and becomes a null session.
            return ((IQfpExtendedFingerprint.Stub.Proxy) fingerprint).createSession();
        } catch (Exception e) {
            Log.e("BdlLogger", "[HalServiceHelperImpl] " + ("Exception: " + e));
            return null;
        }
    }

    public static boolean startDaemonSession(IQfpExtendedSession daemonSession) {
        Log.i("BdlLogger", "[HalServiceHelperImpl] startSession");
        byte[] cmdOutput = null;
        try {
            vendor.qti.hardware.fingerprint.IQfpExtendedSession.Stub.Proxy proxy = (vendor.qti.hardware.fingerprint.IQfpExtendedSession.Stub.Proxy) daemonSession;
            android.os.Parcel _data = Parcel.obtain(proxy.mRemote);
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("vendor.qti.hardware.fingerprint.IQfpExtendedSession");
                // Flags 0 makes the call synchronous, so _reply holds the HAL's answer;
                // readException rethrows any error the remote side recorded.
                proxy.mRemote.transact(8, _data, _reply, 0);
                _reply.readException();
                cmdOutput = _reply.createByteArray();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            // Success means the reply's first four bytes, read little-endian, equal 0; a null or
            // shorter reply throws and yields false.
            return ByteBuffer.wrap(cmdOutput).order(ByteOrder.LITTLE_ENDIAN).getInt() == 0;
        } catch (Exception e) {
            Log.e("BdlLogger", "[HalServiceHelperImpl] " + ("Exception: " + e));
            return false;
        }
    }

    public static int executeUltrasonicMethod(IQfpExtendedSession daemonSession, Bundle ultrasonicCommandArguments) {
        List<UltrasonicCommand> commandSteps;
        ByteBuffer commandBuffer;
        Log.i("BdlLogger", "[HalServiceHelperImpl] executeUltrasonicMethod");
        // A missing key reads as 0, which selects the bin calibration test.
        int methodId = ultrasonicCommandArguments.getInt("input_ultrasonic_method_id", 0);
        if (methodId == 0) {
            commandSteps = CollectionsKt.listOf(UltrasonicCommand.SPECIFIC_BIN_CALIBRATION_TEST);
        } else if (methodId == 1) {
            commandSteps = CollectionsKt.listOf(UltrasonicCommand.DELETION);
        } else if (methodId == 2) {
            // Method 2 runs deletion before calibration, and the loop below keeps that order.
            commandSteps = CollectionsKt.listOf(UltrasonicCommand.DELETION, UltrasonicCommand.CALIBRATION);
        } else if (methodId != 3) {
            commandSteps = CollectionsKt.emptyList();
        } else {
            commandSteps = CollectionsKt.listOf(UltrasonicCommand.CONTAMINATION_DETECTION);
        }
        if (commandSteps.isEmpty()) {
            return 12;
        }
        for (UltrasonicCommand state : commandSteps) {
            Log.i("BdlLogger", "[HalServiceHelperImpl] " + ("executeUltrasonicCommand: " + state.getLogString()));
            // Starting at 7 means an exception before validation leaves 7, which ends the loop.
            int cmdExecutionState = 7;
            try {
                // Eight bytes hold the command code and an optional bin int: code 90 with bin 3
                // gives 5A 00 00 00 03 00 00 00, while other commands leave the last four bytes
                // zero.
                commandBuffer = ByteBuffer.allocate(8);
                commandBuffer.order(ByteOrder.LITTLE_ENDIAN);
                commandBuffer.putInt(state.getCode());
                if (state.getCode() == 90) {
                    commandBuffer.putInt(ultrasonicCommandArguments.getInt("input_ultrasonic_bin_value", 0));
                }
                byte[] output = ((IQfpExtendedSession.Stub.Proxy) daemonSession).calibTest(commandBuffer.array());
                // The reply is stored before validation, so the caller sees the last step's raw
                // output even on failure; each step overwrites the previous one.
                ultrasonicCommandArguments.putByteArray("output_data_value", output);
                output.getClass();
                cmdExecutionState = validateCalibration(state, output);
            } catch (Exception e) {
                Log.e("BdlLogger", "[HalServiceHelperImpl] " + ("Exception: " + e));
            }
            // The first non-success result stops the sequence: if deletion returns 2 under method
            // 2, calibration is never sent and 2 is returned.
            if (cmdExecutionState != 1) {
                return cmdExecutionState;
            }
        }
        return 1;
    }

    /**
     * Reads an int status at offset 0, then for scored commands a double score at 4 and an int
     * result at 12, so those replies need at least 16 bytes; a null array throws and returns 7.
     */
    public static int validateCalibration(UltrasonicCommand command, byte[] raw) {
        Log.i("BdlLogger", Logger.getLogMessage("HalServiceHelperImpl", "checkValidCalibration"));
        try {
            if (raw.length == 0) {
                return 12;
            }
            ByteBuffer bb = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
            if (bb.getInt() != 0) {
                return 2;
            }
            if (command.getHasScoreAndResult()) {
                // A 4-byte reply with status 0 returns 1 for DELETION but underflows here for
                // CONTAMINATION_DETECTION, returning 7.
                double score = bb.getDouble();
                int result = bb.getInt();
                Log.i("BdlLogger", Logger.getLogMessage("HalServiceHelperImpl", "score: " + score + ", result: " + result));
                if (result != 0) {
                    return 2;
                }
            }
            return 1;
        } catch (Exception e) {
            Log.e("BdlLogger", "[HalServiceHelperImpl] " + ("Exception: " + e));
            return 7;
        }
    }

    /**
     * Each command carries the code sent as the first buffer int, a flag telling
     * validateCalibration to check a score and result, and a log label.
     */
    public enum UltrasonicCommand {
        DELETION(44, false, "triggerBgeDeletion"),
        CALIBRATION(16, false, "triggerBgeCalibration"),
        CONTAMINATION_DETECTION(45, true, "triggerContaminationDetection"),
        SPECIFIC_BIN_CALIBRATION_TEST(90, true, "binCalibrationTest");

        public final int code;
        public final boolean hasScoreAndResult;
        public final String logString;

        UltrasonicCommand(int code, boolean hasScoreAndResult, String logString) {
            this.code = code;
            this.hasScoreAndResult = hasScoreAndResult;
            this.logString = logString;
        }

        public final int getCode() {
            return this.code;
        }

        public final boolean getHasScoreAndResult() {
            return this.hasScoreAndResult;
        }

        public final String getLogString() {
            return this.logString;
        }
    }
}
