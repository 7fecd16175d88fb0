/*
 * Carries out an updateDynamicConfiguration request against a bound IWacManagementService. The
 * captured proto request is converted into a DynamicConfiguration whose flags are stored in a
 * PersistableBundle. That configuration is sent over Binder as transaction 1 through the service
 * proxy. Each flag's value case selects the typed put on the bundle, and an unsupported case
 * aborts with IllegalArgumentException before anything is sent. On success the default empty
 * response is returned, and every throwable, including a checked RemoteException, is rethrown
 * unchanged.
 */
package com.google.android.wearable.pixel.pdms.wacmanagement;

import android.os.Parcel;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.UpdateDynamicConfigurationRequest;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.UpdateDynamicConfigurationRequest$FlagValue;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.UpdateDynamicConfigurationRequest$FlagValue$ValueCase;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.UpdateDynamicConfigurationResponse;
import com.google.android.wearable.pixel.wac.aidl.DynamicConfiguration;
import com.google.android.wearable.pixel.wac.aidl.IWacManagementService;
import com.google.android.wearable.pixel.wac.aidl.IWacManagementService.Stub.Proxy;
import com.google.protobuf.Protobuf$$ExternalSyntheticBUOutline0;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class WacManagementProtoServiceImpl$$ExternalSyntheticLambda1 implements Function1 {
    /**
     * Must be set before invoke runs; a null request sends nothing.
     */
    public UpdateDynamicConfigurationRequest request;
    public WacManagementProtoServiceImpl serviceImpl;

    @Override
    public final Object invoke(Object object) {
        try {
            IWacManagementService iWacManagementService = (IWacManagementService) object;
            UpdateDynamicConfigurationRequest updateDynamicConfigurationRequest = this.request;
            Log.d("WacManagementService", "updateDynamicConfiguration invoked");
            if (updateDynamicConfigurationRequest == null) {
                // The helper receives the message, and if it returns, invoke yields null without
                // any Binder call.
                Protobuf$$ExternalSyntheticBUOutline0.m("Required value was null.");
                return null;
            }
            DynamicConfiguration dynamicConfiguration = new DynamicConfiguration();
            dynamicConfiguration.packageName = updateDynamicConfigurationRequest.getPackageName();
            Map flagsMap = updateDynamicConfigurationRequest.getFlagsMap();
            PersistableBundle bundle = new PersistableBundle();
            for (Map.Entry entry : (Set<Map.Entry>) flagsMap.entrySet()) {
                String key = (String) entry.getKey();
                UpdateDynamicConfigurationRequest$FlagValue flagValue = (UpdateDynamicConfigurationRequest$FlagValue) entry.getValue();
                UpdateDynamicConfigurationRequest$FlagValue$ValueCase valueCase = flagValue.getValueCase();
                // The generated when-mapping table turns the value case into 1 to 4; a null case
                // becomes -1, and it and any unmapped case fall to the final else.
                int i = valueCase == null ? -1 : WacManagementProtoServiceImpl$WhenMappings.$EnumSwitchMapping$0[valueCase.ordinal()];
                if (i == 1) {
                    bundle.putBoolean(key, flagValue.getBoolValue());
                } else if (i == 2) {
                    bundle.putString(key, flagValue.getStringValue());
                } else if (i == 3) {
                    // Numbers are stored with putDouble and putLong, so the service must read them
                    // back with getDouble and getLong.
                    bundle.putDouble(key, flagValue.getFloatValue());
                } else if (i == 4) {
                    bundle.putLong(key, flagValue.getIntValue());
                } else {
                    // Throwing mid-loop discards the partly filled bundle, so one bad flag means
                    // no flag is applied.
                    throw new IllegalArgumentException("Flag " + key + " has a value with an unsupported type: " + flagValue.getValueCase().name());
                }
            }
            dynamicConfiguration.flags = bundle;
            // The service must be the Binder proxy, because the code below talks to its remote
            // binder directly; a local implementation would fail this cast.
            com.google.android.wearable.pixel.wac.aidl.IWacManagementService.Stub.Proxy iWacManagementService$Stub$Proxy = (com.google.android.wearable.pixel.wac.aidl.IWacManagementService.Stub.Proxy) iWacManagementService;
            // The request parcel is obtained for the remote binder, and the reply parcel is a
            // plain pooled one.
            Parcel data = Parcel.obtain(iWacManagementService$Stub$Proxy.mRemote);
            Parcel reply = Parcel.obtain();
            try {
                // The interface token must come first, because the remote stub checks the
                // descriptor before it reads the typed configuration.
                data.writeInterfaceToken(IWacManagementService.DESCRIPTOR);
                // writeTypedObject writes a presence marker followed by the object, and flag 0
                // asks for no return-value handling.
                data.writeTypedObject(dynamicConfiguration, 0);
                // Flag 0 makes this a blocking two-way call. A false result means the remote did
                // not handle transaction 1, which is surfaced as RemoteException.
                if (!iWacManagementService$Stub$Proxy.mRemote.transact(1, data, reply, 0)) {
                    throw new RemoteException("Unimplemented");
                }
                // readException rethrows any exception the service wrote into the reply, so a
                // remote failure reaches the caller here.
                reply.readException();
            } finally {
                // Both parcels go back to the pool whether the transaction succeeded or threw.
                reply.recycle();
                data.recycle();
            }
            UpdateDynamicConfigurationResponse defaultInstance = UpdateDynamicConfigurationResponse.getDefaultInstance();
            defaultInstance.getClass();
            return defaultInstance;
        } catch (Throwable throwable) {
            // Every failure, checked or not, leaves invoke as the original throwable without a
            // wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
