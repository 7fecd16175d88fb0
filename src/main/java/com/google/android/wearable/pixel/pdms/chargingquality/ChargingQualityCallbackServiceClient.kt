/*
 * Sends one unary gRPC notification to the charging quality callback service and suspends until
 * the reply arrives. Each call builds a fresh ClientCall from the stub's channel and call options,
 * runs it as a ListenableFuture, and awaits it, so a failed call surfaces as a thrown exception.
 */
package com.google.android.wearable.pixel.pdms.chargingquality

import com.google.android.clockwork.api.charginquality.ChargingQualityStatusCallbackServiceGrpc
import com.google.android.clockwork.api.charginquality.`ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub`
import com.google.android.clockwork.api.charginquality.NotifyChargingQualityStatusChangedRequest
import com.google.android.clockwork.api.charginquality.NotifyChargingQualityStatusChangedResponse
import io.grpc.stub.ClientCalls
import kotlinx.coroutines.guava.await

/** Client for the charging quality status callback service. */
class ChargingQualityCallbackServiceClient {
    /**
     * Must be assigned before notifyChargingQualityStatusChanged runs, or Kotlin throws
     * UninitializedPropertyAccessException; its channel and callOptions are read on every call.
     */
    lateinit var client: `ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub`
    /** Notifies the callback service that the charging quality status changed. */
    suspend fun notifyChargingQualityStatusChanged(
        request: NotifyChargingQualityStatusChangedRequest
    ): NotifyChargingQualityStatusChangedResponse =
        ClientCalls.futureUnaryCall(
            client.channel.newCall(
                ChargingQualityStatusCallbackServiceGrpc.getNotifyChargingQualityStatusChangedMethod(),
                client.callOptions,
            ),
            request,
        )
            .await()
}
