package com.google.input.gia.core;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.input.gia.core.calibration.ICalibrationCallback;
import com.google.input.gia.core.selftest.ISelfTestCallback;

/** Stand-in for the GIA app's service interface: calibration and self test of an input device. */
public interface IGiaService extends IInterface {
    void calibrate(byte deviceId, ICalibrationCallback callback) throws RemoteException;

    void selfTest(byte deviceId, ISelfTestCallback callback) throws RemoteException;
}
