/*
 * Holds the executor, service policies, gRPC service implementations, optional context and binder
 * receiver that a server is built from, with no logic of its own.
 */
package com.google.android.apps.pixel.impulse.grpc

import android.content.Context

import com.google.android.apps.pixel.impulse.grpc.hilt.PssConfigGrpcServicePolicy
import io.grpc.BindableService
import io.grpc.binder.IBinderReceiver

import java.util.concurrent.Executor

class ImpulseGrpcServerBuilder(
    val backgroundExecutor: Executor,
    val servicePolicies: Set<PssConfigGrpcServicePolicy>,
    val serviceImpls: Set<@JvmSuppressWildcards BindableService>,
    val context: Context?,
    /** Holds the server's binder once the server is built and started. */
    val binderReceiver: IBinderReceiver,
)
