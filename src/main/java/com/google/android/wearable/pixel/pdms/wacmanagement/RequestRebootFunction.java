/*
 * Sends the reboot request to the WAC management HAL as a raw binder transaction that carries only
 * the interface token, and answers with an empty response. Its Function1 shape fits the halMethod
 * parameter of WacManagementProtoServiceImpl.performUnaryCallWithHal$1, which supplies the service
 * and turns a thrown exception into an onError.
 */
package com.google.android.wearable.pixel.pdms.wacmanagement;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.RequestRebootResponse;
import com.google.android.wearable.pixel.wac.aidl.IWacManagementService;

import kotlin.jvm.functions.Function1;

import lombok.SneakyThrows;

/** Invokes the reboot request on the WAC management HAL for the reboot rpc. */
public final class RequestRebootFunction
    implements Function1<IWacManagementService, RequestRebootResponse> {

  @Override
  @SneakyThrows
  public RequestRebootResponse invoke(IWacManagementService service) {
    Log.d(WacManagementProtoServiceImpl.TAG, "requestReboot invoked");
    IWacManagementService.Stub.Proxy proxy = (IWacManagementService.Stub.Proxy) service;
    Parcel data = Parcel.obtain(proxy.mRemote);
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(IWacManagementService.DESCRIPTOR);
      // Transaction code 2 is requestReboot.
      if (!proxy.mRemote.transact(2, data, reply, 0)) {
        throw new RemoteException("Unimplemented");
      }
      // Rethrows an exception the HAL wrote into the reply, such as a ServiceSpecificException, so
      // a HAL-side failure is not reported as success.
      reply.readException();
    } finally {
      reply.recycle();
      data.recycle();
    }
    return RequestRebootResponse.getDefaultInstance();
  }
}
