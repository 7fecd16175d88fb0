/*
 * Configures a binder-transport gRPC server from the service descriptors in registeredServices,
 * keyed by service name. addServices registers each service behind two interceptors,
 * initCallExecutor routes every call to its own service's environment, initServerPolicy sets a
 * permission check per service, and initErrorHandler forwards environment failures to
 * bgDispatcher. registeredServices must be set before any of these runs, and bgDispatcher before
 * initErrorHandler.
 */
package com.google.android.pixelsystemservice.common.grpc

import android.util.Log
import com.google.android.apps.retaildemo.grpc.DisplayModeInterceptor
import com.google.android.apps.retaildemo.grpc.RecentTasksInterceptor
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Desc
import com.google.common.collect.ImmutableMap
import io.grpc.Metadata
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallExecutorSupplier
import io.grpc.ServerInterceptors
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.SecurityPolicies
import io.grpc.binder.SecurityPolicy
import io.grpc.binder.ServerSecurityPolicy
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GrpcServer {
    lateinit var registeredServices: Map<String, RetailDemoServiceV2Desc>

    var binderReceiver: IBinderReceiver? = null
    var server: Server? = null

    lateinit var bgDispatcher: CoroutineDispatcher

    fun addServices(builder: BinderServerBuilder) {
        for (desc in registeredServices.values) {
            val ssd = desc.serviceImpl.bindService()
            // The interceptors carry the display mode in and the recent tasks out as metadata.
            builder.addService(ServerInterceptors.intercept(ssd, DisplayModeInterceptor(), RecentTasksInterceptor()))
        }
    }

    fun initCallExecutor(builder: BinderServerBuilder) {
        val key = { k: Map.Entry<String, RetailDemoServiceV2Desc> -> k.key }
        val value =
            { v: Map.Entry<String, RetailDemoServiceV2Desc> -> v.value.env.getExecutor(Dispatchers.Default) }
        // One executor per map key, each launching into that service's scope on
        // Dispatchers.Default.
        val executors = registeredServices.entries.associateBy(key, value)
        // Each call runs on the executor of the service it belongs to.
        val supplier = object : ServerCallExecutorSupplier {
            override fun <ReqT, RespT> getExecutor(
                call: ServerCall<ReqT, RespT>,
                metadata: Metadata
            ): Executor? = executors[call.methodDescriptor.serviceName]
        }
        builder.callExecutor(supplier)
    }

    fun initErrorHandler() {
        // Only non-cancellation failures of each environment's root job reach this callback.
        registeredServices.entries.forEach { (key, value) ->
            value.env.invokeOnError { error ->
                CoroutineScope(bgDispatcher).launch { throw error }
            }
        }
    }

    fun initServerPolicy(builder: BinderServerBuilder) {
        val policies = HashMap<String, SecurityPolicy>()

        for ((key, value) in registeredServices.entries) {
            // Callers of this service must hold the listed permissions, checked through its own
            // context's package manager.
            policies[key] =
                SecurityPolicies.hasPermissions(
                    value.context.packageManager,
                    RetailDemoServiceV2Desc.PERMISSIONS
                )
        }

        builder.securityPolicy(ServerSecurityPolicy(ImmutableMap.copyOf(policies)))
    }

    /**
     * A start failure is logged and turned into null rather than thrown.
     */
    fun startServer(server: Server): Server? {
        return try {
            server.start()
            server
        } catch (err: Exception) {
            Log.e("GrpcServer", "Failed to start the server", err)
            null
        }
    }
}
