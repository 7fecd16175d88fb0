/*
 * Serves the configurePss gRPC call. It rejects callers that are not the current user with
 * UNAUTHENTICATED. Otherwise it serializes the request and hands the bytes to an
 * IPhenotypeManagerForGrpc binder, which it looks up by simple class name in serviceBinderManager,
 * then completes with an empty response. Failures in the lookup or the binder call are sent to the
 * client through onError.
 */
package com.google.android.apps.pixel.impulse.grpc

import android.util.Log

import com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc
import com.google.android.apps.pixel.impulse.grpc.hilt.ServiceBinderManager
import com.google.android.apps.pixel.impulse.grpc.hilt.UserHelper
import com.google.android.pixelsystemservice.ConfigurePssRequest
import com.google.android.pixelsystemservice.ConfigurePssResponse
import com.google.android.pixelsystemservice.`PssConfigurationServiceGrpc$PssConfigurationServiceImplBase`

import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.stub.StreamObserver

class ImpulsePssConfigGrpcServiceImpl(
    val serviceBinderManager: ServiceBinderManager,
    userHelper: UserHelper,
) : `PssConfigurationServiceGrpc$PssConfigurationServiceImplBase`() {
    var userHelper = userHelper

    override fun configurePss(
        request: ConfigurePssRequest,
        responseObserver: StreamObserver<Any?>,
    ) {
        // The user check comes before any binder lookup, so rejected calls never reach the
        // phenotype manager.
        if (!userHelper.isCallingFromCurrentUser()) {
            Log.w(
                LOG_TAG,
                "configurePss: Not calling from current user, ignore the request.",
            )

            responseObserver.onError(
                StatusRuntimeException(
                    Status.UNAUTHENTICATED.withDescription(
                        "configurePss: Not calling from current user, ignore the request."
                    )
                )
            )
            // Returning here stops anything more from being sent to an observer that has already
            // received onError.
            return
        }
        try {
            Log.d(LOG_TAG, "configurePss: request = $request")
            val iPhenotypeManager = getPhenotypeManagerFromPss()
            // The binder gets the serialized request bytes, not the proto object.
            iPhenotypeManager.updatePhenotypeFlags(request.toByteArray())

            // Respond with an empty response.
            val response = ConfigurePssResponse.getDefaultInstance()
            responseObserver.onNext(response)
            responseObserver.onCompleted()
        } catch (e: Exception) {
            // Pass the exception to the server framework for transmission to client
            Log.e(LOG_TAG, "configurePss failed", e)
            // This also catches the NullPointerException from getPhenotypeManagerFromPss when no
            // binder is registered for its key.
            responseObserver.onError(e)
        }
    }

    private fun getPhenotypeManagerFromPss(): IPhenotypeManagerForGrpc {
        Log.d(LOG_TAG, "getPhenotypeManagerFromPss")

        // The binder must be stored under exactly this simple class name,
        // "IPhenotypeManagerForGrpc".
        val key = IPhenotypeManagerForGrpc::class.java.simpleName
        val binder = serviceBinderManager.binders[key]
        val iPhenotypeManagerForGrpc = IPhenotypeManagerForGrpc.Stub.asInterface(binder)
        // asInterface returns null for a missing binder, so this throws, and configurePss turns
        // that into an error response.
        return iPhenotypeManagerForGrpc!!
    }

    companion object {
        private const val LOG_TAG = "PssConfigGrpcService"
    }
}
