/*
 * Runs a Bluetooth controller self-check and reports through a signal-task callback whether the
 * controller is normal. executeApi looks up the vendor AIDL Bluetooth extension service by name.
 * When that service is found, runBtControllerCheck sends one request over its binder. When it is
 * absent, runBtControllerCheckQualcomm looks up the HIDL service, confirms its interface chain and
 * sends the same numeric argument with an empty byte vector. Either path's boolean is stored in
 * the task Bundle under output_is_controller_normal before the callback is invoked.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.bluetooth.api;

import android.os.Bundle;
import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IBinder;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback;
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi;
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger;
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysservice.SysServiceUtilsImpl;

import hardware.google.bluetooth.ext.V1_0.IBluetoothExt$Proxy;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import vendor.google.bluetooth_ext.IBluetoothExt;
import vendor.google.bluetooth_ext.IBluetoothExt$Stub$Proxy;

public final class BluetoothAutoSelfTestApi implements BaseSignalApi {
    /**
     * Empty payload written after the int argument on the AIDL path; one shared zero-length array
     * that nothing here mutates.
     */
    public static final byte[] PARAMS = new byte[0];
    /**
     * Empty payload for the HIDL path, which takes a list of boxed bytes rather than a byte array.
     */
    public static final ArrayList<Byte> PARAMS_QUALCOMM = new ArrayList<>(0);
    public SysServiceUtilsImpl sysServiceUtils;

    /**
     * Returns the boolean from the service's reply. A RemoteException is raised when transact
     * returns false, or when readException finds an exception the service wrote into the reply.
     */
    public static boolean runBtControllerCheck(IBinder aidlBinder) throws RemoteException {
        Log.i("BdlLogger", "[BluetoothAutoSelfTestApi] runBtControllerCheck");
        String descriptor = IBluetoothExt.DESCRIPTOR;
        IInterface localInterface = aidlBinder.queryLocalInterface(descriptor);
        IBluetoothExt btExt;
        // A same-process binder yields its own implementation; any other binder gets a fresh proxy
        // wrapped around it.
        if (localInterface != null && localInterface instanceof IBluetoothExt) {
            btExt = (IBluetoothExt) localInterface;
        } else {
            IBluetoothExt$Stub$Proxy newProxy = new IBluetoothExt$Stub$Proxy();
            btExt = newProxy;
            newProxy.mRemote = aidlBinder;
        }
        IBluetoothExt$Stub$Proxy btExtProxy = (IBluetoothExt$Stub$Proxy) btExt;
        // Parcels come from a pool; the finally block returns both even when transact or reading
        // the reply throws.
        Parcel data = Parcel.obtain(btExtProxy.mRemote);
        Parcel reply = Parcel.obtain();
        try {
            // The request is laid out as interface token, then the int argument, then the empty
            // byte array.
            data.writeInterfaceToken(descriptor);
            data.writeInt(3092);
            data.writeByteArray(PARAMS);
            if (!btExtProxy.mRemote.transact(1, data, reply, 0)) {
                throw new RemoteException("Unimplemented");
            }
            // Any exception reported in the reply is rethrown here, so the boolean is read only
            // from a successful reply.
            reply.readException();
            return reply.readBoolean();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Returns false without sending the check when the HIDL service is not found or its interface
     * chain lacks the extension. A RemoteException from the final call propagates to executeApi.
     */
    public static boolean runBtControllerCheckQualcomm() throws RemoteException {
        Log.i("BdlLogger", "[BluetoothAutoSelfTestApi] runBtControllerCheckQualcomm");
        IHwBinder hwBinder = HwBinder.getService("hardware.google.bluetooth.ext@1.0::IBluetoothExt", "default", true);
        boolean isNormal = false;
        IBluetoothExt$Proxy bluetoothExtAidl = null;
        if (hwBinder != null) {
            IHwInterface localInterface = hwBinder.queryLocalInterface("hardware.google.bluetooth.ext@1.0::IBluetoothExt");
            if (localInterface != null && localInterface instanceof IBluetoothExt$Proxy) {
                bluetoothExtAidl = (IBluetoothExt$Proxy) localInterface;
            } else {
                IBluetoothExt$Proxy newProxy = new IBluetoothExt$Proxy();
                newProxy.mRemote = hwBinder;
                try {
                    // Use the proxy only if the service's interface chain contains IBluetoothExt.
                    HwParcel request = new HwParcel();
                    request.writeInterfaceToken("android.hidl.base@1.0::IBase");
                    HwParcel reply = new HwParcel();
                    ArrayList<String> interfaceChain;
                    try {
                        // verifySuccess throws on a failed status before the vector is read, and
                        // the reply is released only after the string vector has been copied out.
                        hwBinder.transact(256067662, request, reply, 0);
                        reply.verifySuccess();
                        request.releaseTemporaryStorage();
                        interfaceChain = reply.readStringVector();
                    } finally {
                        reply.release();
                    }
                    int size = interfaceChain.size();
                    // Example: a chain that lists the extension name first and the base name
                    // second matches at index 0, so the proxy is kept. A chain holding only the
                    // base name leaves bluetoothExtAidl null.
                    for (int index = 0; index < size; index++) {
                        if (interfaceChain.get(index).equals("hardware.google.bluetooth.ext@1.0::IBluetoothExt")) {
                            bluetoothExtAidl = newProxy;
                            break;
                        }
                    }
                } catch (RemoteException e) {
                    // A failed chain query is treated like a missing service, so the method logs a
                    // warning and returns false.
                    bluetoothExtAidl = null;
                }
            }
        }
        if (bluetoothExtAidl == null) {
            Log.w("BdlLogger", "[BluetoothAutoSelfTestApi] bluetoothExtAidl is null");
        } else {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken("hardware.google.bluetooth.ext@1.0::IBluetoothExt");
            // The HIDL request carries the argument as a 16-bit value followed by an int8 vector,
            // unlike the int and byte array of the AIDL request.
            request.writeInt16((short) 3092);
            request.writeInt8Vector(PARAMS_QUALCOMM);
            HwParcel reply = new HwParcel();
            try {
                bluetoothExtAidl.mRemote.transact(1, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                isNormal = reply.readBool();
            } finally {
                reply.release();
            }
        }
        return isNormal;
    }

    @Override
    public Object executeApi(int signalId, Bundle taskParams, IDataLayerSignalTaskCallback callback, Continuation $completion) {
        Log.i("BdlLogger", Logger.getLogMessage("BluetoothAutoSelfTestApi", "executeApi: enable"));
        Log.i("BdlLogger", Logger.getLogMessage("BluetoothAutoSelfTestApi", "executeBluetoothControllerCheckApi"));
        IBinder aidlBinder = SysServiceUtilsImpl.getService("vendor.google.bluetooth_ext.IBluetoothExt/default");
        try {
            boolean isNormal = false;
            // Fall back to the HIDL interface when the AIDL service is not available.
            if (aidlBinder == null) {
                isNormal = runBtControllerCheckQualcomm();
            } else {
                isNormal = runBtControllerCheck(aidlBinder);
            }
            // On this path the callback gets status 1 and the flag as read from the service, which
            // may be true or false.
            Log.i("BdlLogger", Logger.getLogMessage("BluetoothAutoSelfTestApi", "Controller is healthy: " + isNormal));
            taskParams.putBoolean("output_is_controller_normal", isNormal);
            callback.onSignalTaskUpdated(signalId, 1, taskParams);
        } catch (Exception e) {
            Log.e("BdlLogger", "[BluetoothAutoSelfTestApi] ".concat("Exception: " + e));
            taskParams.putBoolean("output_is_controller_normal", false);
            callback.onSignalTaskUpdated(signalId, 7, taskParams);
        }
        return Unit.INSTANCE;
    }

    @Override // com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
    public int getServiceApiId() {
        return 3;
    }
}
