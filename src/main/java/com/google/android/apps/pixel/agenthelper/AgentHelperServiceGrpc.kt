/*
 * Defines the single unary WindowDump RPC for the gRPC server. It provides a lazily built, cached
 * method descriptor that uses protobuf-lite marshallers, and a handler that forwards each request
 * to AgentHelperServiceImpl.windowDumpInternal and reports the result or failure to the caller's
 * observer. AgentHelperServiceImpl.bindService reads the descriptor and the shared
 * serviceDescriptor field to register the handler.
 */
package com.google.android.apps.pixel.agenthelper

import android.util.Log
import androidx.tracing.Trace
import io.grpc.MethodDescriptor
import io.grpc.ServiceDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver

abstract class AgentHelperServiceGrpc private constructor() {
  // Handles WindowDump calls by delegating to the service implementation.
  class MethodHandlers(private val serviceImpl: AgentHelperServiceImpl) :
    ServerCalls.UnaryMethod<WindowDumpRequest, WindowDumpResponse> {
    /**
     * Any exception thrown by windowDumpInternal is logged and passed to the client through
     * onError instead of propagating into the server; the inner finally closes the trace section
     * before that happens.
     */
    override fun invoke(request: WindowDumpRequest, observer: StreamObserver<WindowDumpResponse>) {
      try {
        Trace.beginSection("windowDump")
        try {
          val response = serviceImpl.windowDumpInternal(request)
          observer.onNext(response)
          observer.onCompleted()
        } finally {
          Trace.endSection()
        }
      } catch (e: Exception) {
        Log.e("AgentHelperServiceImpl", "windowDump failed", e)
        observer.onError(e)
      }
    }
  }

  companion object {
    val SERVICE_NAME: String = "com.google.android.apps.pixel.agenthelper.AgentHelperService"

    // Static method descriptors that strictly reflect the proto.
    val windowDumpMethod: MethodDescriptor<WindowDumpRequest, WindowDumpResponse>?
      get() {
        // Double-checked locking: the volatile cache is read without a lock, then rechecked under
        // the class lock, so only one descriptor is ever built and published.
        var getWindowDumpMethod = AgentHelperServiceGrpc.windowDumpMethodCache
        if (getWindowDumpMethod == null) {
          synchronized(AgentHelperServiceGrpc::class.java) {
            getWindowDumpMethod = AgentHelperServiceGrpc.windowDumpMethodCache
            if (getWindowDumpMethod == null) {
              // The full method name is SERVICE_NAME, a slash, then WindowDump, and it must match
              // the name clients call.
              getWindowDumpMethod =
                MethodDescriptor.newBuilder<WindowDumpRequest, WindowDumpResponse>()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(
                    MethodDescriptor.generateFullMethodName(SERVICE_NAME, "WindowDump")
                  )
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(
                    ProtoLiteUtils.marshaller(WindowDumpRequest.getDefaultInstance())
                  )
                  .setResponseMarshaller(
                    ProtoLiteUtils.marshaller(WindowDumpResponse.getDefaultInstance())
                  )
                  .build()
              AgentHelperServiceGrpc.windowDumpMethodCache = getWindowDumpMethod
            }
          }
        }
        return getWindowDumpMethod
      }

    @Volatile
    private var windowDumpMethodCache: MethodDescriptor<WindowDumpRequest, WindowDumpResponse>? =
      null
    /**
     * Written by AgentHelperServiceImpl.bindService under the same class lock; being volatile lets
     * its unlocked first read see a fully built descriptor.
     */
    @Volatile
    var serviceDescriptor: ServiceDescriptor? = null
  }
}
