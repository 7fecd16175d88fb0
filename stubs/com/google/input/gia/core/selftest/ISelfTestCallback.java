package com.google.input.gia.core.selftest;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the GIA app's selftest callback interface, answered once with the outcome. */
public interface ISelfTestCallback extends IInterface {
    void onDone(SelfTestResult result);

    String getInterfaceHash();

    int getInterfaceVersion();

    abstract class Stub extends Binder implements ISelfTestCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
