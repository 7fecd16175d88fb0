/*
 * Exposes WAC management as a gRPC service with two unary methods, update dynamic configuration
 * and request reboot, each bound to its own method handler. For each call,
 * performUnaryCallWithHal$1 looks up the HAL binder in the service manager, wraps it as an
 * IWacManagementService, runs the supplied HAL function and passes its result to the response
 * observer. Every failure path ends in onError. A ServiceSpecificException code is passed through
 * as the gRPC status code. TAG is shared with the function classes for logging.
 */
package com.google.android.wearable.pixel.pdms.wacmanagement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;
import android.os.ServiceSpecificException;
import android.util.Log;

import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.WacManagementProtoServiceGrpc;
import com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.WacManagementProtoServiceGrpc$MethodHandlers;
import com.google.android.wearable.pixel.wac.aidl.IWacManagementService;
import com.google.protobuf.MessageLite;

import io.grpc.BindableService;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.Status;
import io.grpc.stub.ServerCalls;

import kotlin.jvm.functions.Function1;

public final class WacManagementProtoServiceImpl implements BindableService {

  static final String TAG = "WacManagementService";

  public WacManagementBinderProviderImpl binderProvider;

  @Override
  public ServerServiceDefinition bindService() {
    // Lazily create the shared service descriptor.
    ServiceDescriptor serviceDescriptor = WacManagementProtoServiceGrpc.serviceDescriptor;
    // The unlocked read skips the lock once the descriptor exists, and the re-read inside the lock
    // stops two first callers from each building one.
    if (serviceDescriptor == null) {
      synchronized (WacManagementProtoServiceGrpc.class) {
        serviceDescriptor = WacManagementProtoServiceGrpc.serviceDescriptor;
        if (serviceDescriptor == null) {
          serviceDescriptor =
              WacManagementProtoServiceGrpc.serviceDescriptor =
                  ServiceDescriptor.newBuilder(
                          "com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.WacManagementProtoService")
                      .addMethod(WacManagementProtoServiceGrpc.getUpdateDynamicConfigurationMethod())
                      .addMethod(WacManagementProtoServiceGrpc.getRequestRebootMethod())
                      .build();
        }
      }
    }
    // The second MethodHandlers argument differs per method, 0 and 1, tying each registered method
    // to its own handler.
    return ServerServiceDefinition.builder(serviceDescriptor)
        .addMethod(
            WacManagementProtoServiceGrpc.getUpdateDynamicConfigurationMethod(),
            ServerCalls.asyncUnaryCall(new WacManagementProtoServiceGrpc$MethodHandlers(this, 0)))
        .addMethod(
            WacManagementProtoServiceGrpc.getRequestRebootMethod(),
            ServerCalls.asyncUnaryCall(new WacManagementProtoServiceGrpc$MethodHandlers(this, 1)))
        .build();
  }

  /**
   * On success the observer receives the HAL function's result and then onCompleted. On failure it
   * receives onError, and the early return for a missing binder keeps the HAL function from
   * running.
   */
  public void performUnaryCallWithHal$1(
      io.grpc.stub.StreamObserver responseObserver,
      Function1<? super IWacManagementService, ? extends MessageLite> halMethod) {
    try {
      IBinder binder =
          ServiceManager.getService(WacManagementBinderProviderImpl.WAC_MANAGEMENT_SERVICE_NAME);
      // A null binder means the service is not registered or this caller may not reach it. This is
      // reported as FAILED_PRECONDITION instead of being thrown.
      if (binder == null) {
        responseObserver.onError(
            Status.FAILED_PRECONDITION
                .withDescription(
                    "IBinder for IWacManagementService was null. The service may not be running or"
                        + " PSS may not be allowed to invoke it.")
                .asException());
        return;
      }

      // Use the local implementation if there is one, otherwise talk to the remote binder.
      IInterface localInterface = binder.queryLocalInterface(IWacManagementService.DESCRIPTOR);
      IWacManagementService wacManagementService;
      if (localInterface instanceof IWacManagementService) {
        wacManagementService = (IWacManagementService) localInterface;
      } else {
        // The Proxy only carries the binder. The function classes perform the transactions
        // themselves through its mRemote field.
        IWacManagementService.Stub.Proxy proxy = new IWacManagementService.Stub.Proxy();
        proxy.mRemote = binder;
        wacManagementService = proxy;
      }
      responseObserver.onNext(halMethod.invoke(wacManagementService));
      responseObserver.onCompleted();
    } catch (Exception e) {
      Throwable toSend;
      // The errorCode is used directly as a gRPC status code: errorCode 5 becomes NOT_FOUND, and a
      // value outside the gRPC code range becomes UNKNOWN in Status.fromCodeValue.
      if (e instanceof ServiceSpecificException) {
        toSend =
            Status.fromCodeValue(((ServiceSpecificException) e).errorCode)
                .withDescription(e.getMessage())
                .asException();
      } else {
        // RemoteException, the function classes' argument errors and any other failure are wrapped
        // with the original as cause, so both the log and the observer keep it.
        toSend = new IllegalStateException("WacManagement binder call failed", e);
      }
      Log.e(TAG, "Binder failure", toSend);
      responseObserver.onError(toSend);
    }
  }
}
