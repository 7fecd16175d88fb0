/*
 * Accepts the executor, policies, service implementations, binder receiver and context for a
 * binder gRPC server, and keeps none of them as a property.
 */
package com.google.android.apps.pixel.impulse.business.grpc

import android.content.Context
import io.grpc.BindableService
import io.grpc.binder.IBinderReceiver
import java.util.concurrent.Executor

class ImpulseGrpcServerBuilder(
  backgroundExecutor: Executor,
  servicePolicies: Set<*>,
  serviceImpls: Set<BindableService>,
  binderReceiver: IBinderReceiver,
  context: Context,
)
