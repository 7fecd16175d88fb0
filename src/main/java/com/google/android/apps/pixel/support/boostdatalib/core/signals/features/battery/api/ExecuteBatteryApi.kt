package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.api

import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Always reports API_COMPLETE_SUCCESS, because an exception from any method is rethrown by
 * awaitAll instead of being returned here.
 */
internal suspend fun CoroutineScope.executeBatteryApi(
  outputMethods: List<BatteryGetSignalDataApi.OutputMethod>
): Pair<ApiResponse.ApiResult, Bundle?> {
  // Initiate all operations concurrently
  val deferredResults =
    outputMethods.associate {
      // If two methods share an output key, associate keeps only the last one's result, but the
      // earlier ones still run.
      val key = it.outputKey
      val deferred = async { it.executeOutputMethod() }
      key to deferred
    }

  // Wait for all operations to complete before constructing the response.
  deferredResults.values.awaitAll()

  // Construct the response bundle using the fully awaited results.
  val responseBundle =
    Bundle().apply {
      // The cast fails if a method yields something other than a ByteArray or null.
      deferredResults.forEach { (outputKey, deferred) ->
        // awaitAll() guarantees deferred.getCompleted() will not throw here.
        val resultBytes: ByteArray? = deferred.getCompleted() as ByteArray?
        putByteArray(outputKey, resultBytes)
      }
    }
  return ApiResponse.ApiResult.API_COMPLETE_SUCCESS to responseBundle
}
