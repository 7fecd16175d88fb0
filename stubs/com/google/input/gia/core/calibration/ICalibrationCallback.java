package com.google.input.gia.core.calibration;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the GIA app's calibration callback interface, answered once with the outcome. */
public interface ICalibrationCallback extends IInterface {
    void onDone(CalibrationResult result);

    String getInterfaceHash();

    int getInterfaceVersion();

    abstract class Stub extends Binder implements ICalibrationCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
