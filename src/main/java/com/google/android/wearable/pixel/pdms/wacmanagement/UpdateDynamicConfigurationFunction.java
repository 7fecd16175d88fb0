/*
 * Converts an UpdateDynamicConfigurationRequest into a DynamicConfiguration parcelable, made of a
 * package name and a PersistableBundle of typed flags, and sends it to the WAC management HAL as
 * binder transaction 1. The request field must be set before invoke runs. Invoke fits the
 * Function1 halMethod parameter of WacManagementProtoServiceImpl.performUnaryCallWithHal$1, which
 * reports a thrown IllegalStateException, IllegalArgumentException or RemoteException to the gRPC
 * caller through onError.
 */
package com.google.android.wearable.pixel.pdms.wacmanagement;

import android.os.Parcel;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.UpdateDynamicConfigurationRequest;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.UpdateDynamicConfigurationRequest$FlagValue;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.UpdateDynamicConfigurationResponse;
import com.google.android.wearable.pixel.wac.aidl.DynamicConfiguration;
import com.google.android.wearable.pixel.wac.aidl.IWacManagementService;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import lombok.SneakyThrows;

/**
 * Updates the dynamic configurations for the Wac module through the WAC management HAL.
 */
public final class UpdateDynamicConfigurationFunction
    implements Function1<IWacManagementService, UpdateDynamicConfigurationResponse> {

  /**
   * Must be assigned before invoke; if it is null, invoke throws IllegalStateException before
   * touching the binder.
   */
  public UpdateDynamicConfigurationRequest request;
  public WacManagementProtoServiceImpl protoService;

  @Override
  @SneakyThrows
  public UpdateDynamicConfigurationResponse invoke(IWacManagementService service) {
    Log.d(WacManagementProtoServiceImpl.TAG, "updateDynamicConfiguration invoked");
    if (request == null) {
      throw new IllegalStateException("Required value was null.");
    }
    DynamicConfiguration configuration = new DynamicConfiguration();
    configuration.packageName = request.getPackageName();
    PersistableBundle flags = new PersistableBundle();
    // Each map entry becomes one bundle entry under the same key. Proto map keys are unique, so no
    // entry is overwritten, and an empty map yields an empty bundle.
    for (Map.Entry<String, UpdateDynamicConfigurationRequest$FlagValue> entry : request.getFlagsMap().entrySet()) {
      String key = entry.getKey();
      UpdateDynamicConfigurationRequest$FlagValue value = entry.getValue();
      switch (value.getValueCase()) {
        case BOOL_VALUE:
          flags.putBoolean(key, value.getBoolValue());
          break;
        case STRING_VALUE:
          flags.putString(key, value.getStringValue());
          break;
        case FLOAT_VALUE:
          // The float is widened to double because PersistableBundle has no float type, so 0.1f is
          // stored as about 0.10000000149 rather than 0.1.
          flags.putDouble(key, value.getFloatValue());
          break;
        case INT_VALUE:
          flags.putLong(key, value.getIntValue());
          break;
        // Reached for an unset value or any case not listed above; the whole update is rejected
        // before any transaction is sent, so the HAL never sees a partial set of flags.
        default:
          throw new IllegalArgumentException(
              "Flag "
                  + key
                  + " has a value with an unsupported type: "
                  + value.getValueCase().name());
      }
    }
    configuration.flags = flags;

    IWacManagementService.Stub.Proxy proxy = (IWacManagementService.Stub.Proxy) service;
    Parcel data = Parcel.obtain(proxy.mRemote);
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(IWacManagementService.DESCRIPTOR);
      // Writes a non-null marker followed by the parcelable's fields; write flags 0 request no
      // special handling.
      data.writeTypedObject(configuration, 0);
      // Transaction code 1 is updateDynamicConfiguration.
      if (!proxy.mRemote.transact(1, data, reply, 0)) {
        throw new RemoteException("Unimplemented");
      }
      reply.readException();
    } finally {
      reply.recycle();
      data.recycle();
    }
    return UpdateDynamicConfigurationResponse.getDefaultInstance();
  }
}
