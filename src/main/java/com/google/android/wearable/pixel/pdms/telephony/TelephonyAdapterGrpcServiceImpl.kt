package com.google.android.wearable.pixel.pdms.telephony

import android.content.Context
import com.google.android.wearable.pixel.pdms.telephony.proto.SetDisplayNameRequest
import com.google.android.wearable.pixel.pdms.telephony.proto.SetDisplayNameResponse
import com.google.android.wearable.pixel.pdms.telephony.proto.TelephonyAdapterServiceGrpc
import com.google.android.wearable.pixel.pdms.telephony.proto.`TelephonyAdapterServiceGrpc$MethodHandlers`
import io.grpc.BindableService
import io.grpc.ServerServiceDefinition
import io.grpc.stub.ServerCalls

/** Serves setDisplayName through its handler, which reads the subscription manager from [context]. */
class TelephonyAdapterGrpcServiceImpl(@JvmField val context: Context) : BindableService {
  @Suppress("UNCHECKED_CAST")
  override fun bindService(): ServerServiceDefinition =
    ServerServiceDefinition.builder(TelephonyAdapterServiceGrpc.getServiceDescriptor())
      .addMethod(
        TelephonyAdapterServiceGrpc.getSetDisplayNameMethod(),
        ServerCalls.asyncUnaryCall(
          `TelephonyAdapterServiceGrpc$MethodHandlers`().also { it.serviceImpl = this }
            as ServerCalls.UnaryMethod<SetDisplayNameRequest, SetDisplayNameResponse>
        ),
      )
      .build()
}
