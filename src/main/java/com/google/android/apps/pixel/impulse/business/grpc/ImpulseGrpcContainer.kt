/*
 * Groups a gRPC server builder, an Android context and a binder map, and keeps only the context as
 * a property.
 */
package com.google.android.apps.pixel.impulse.business.grpc

import android.content.Context
import com.google.android.apps.pixel.impulse.gerrit.local.ServiceBinderMap

class ImpulseGrpcContainer(
  impulseGrpcServerBuilder: ImpulseGrpcServerBuilder,
  val context: Context,
  serviceBinderMap: ServiceBinderMap,
)
