/*
 * Bundles an ApiResult status with a nullable payload of any type, returned together as one value.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.common.internalhelper.healthservice.data

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult

data class HealthServiceOutput(
  val status: ApiResult,
  val data: Any?
)
