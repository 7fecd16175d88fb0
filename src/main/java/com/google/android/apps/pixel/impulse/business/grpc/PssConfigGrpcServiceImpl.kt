/*
 * Handles the PSS configuration gRPC call by passing each request to the phenotype manager to
 * update flags, then replying with an empty default response.
 */
package com.google.android.apps.pixel.impulse.business.grpc

import android.util.Log
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager
import com.google.android.pixelsystemservice.ConfigurePssRequest
import com.google.android.pixelsystemservice.ConfigurePssResponse
import com.google.android.pixelsystemservice.`PssConfigurationServiceGrpc$PssConfigurationServiceImplBase`
import io.grpc.stub.StreamObserver
import javax.inject.Inject

class PssConfigGrpcServiceImpl @Inject constructor(
  val phenotypeManager: PhenotypeManager
) : `PssConfigurationServiceGrpc$PssConfigurationServiceImplBase`() {
  override fun configurePss(
    request: ConfigurePssRequest,
    responseStreamObserver: StreamObserver<Any?>,
  ) {
    try {
      Log.d(TAG, "configurePss: request = $request")
      // Flags are updated before any reply is sent, so success is reported only after the update
      // returns.
      phenotypeManager.updatePhenotypeFlags(request)
      responseStreamObserver.onNext(ConfigurePssResponse.getDefaultInstance())
      responseStreamObserver.onCompleted()
    } catch (e: Exception) {
      Log.e(TAG, "configurePss failed", e)
      // Exceptions from the update or from the reply end the call through onError instead of
      // escaping to the gRPC runtime.
      responseStreamObserver.onError(e)
    }
  }

  companion object {
    private const val TAG = "PssConfigGrpcService"
  }
}
