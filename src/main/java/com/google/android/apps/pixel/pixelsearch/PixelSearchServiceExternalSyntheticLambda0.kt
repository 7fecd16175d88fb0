/*
 * Builds on demand a binder-based gRPC server that exposes the shortcut query service only to
 * client apps whose signing certificate SHA-256 hash appears in ALLOWED_CLIENTS. The hex hashes
 * become signature policies, which are pooled into one policy registered for the service name. The
 * bound service is wrapped with a metadata interceptor and its calls run on the background
 * executor. The server is returned with its IBinderReceiver, and its shutdown follows the owning
 * service's lifecycle.
 */
package com.google.android.apps.pixel.pixelsearch

import androidx.lifecycle.Lifecycle
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableMap
import com.google.common.io.BaseEncoding
import io.grpc.Server
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.InboundParcelablePolicy
import io.grpc.binder.`LifecycleOnDestroyHelper$2`
import io.grpc.binder.SecurityPolicies
import io.grpc.binder.`SecurityPolicies$6`
import io.grpc.binder.SecurityPolicy
import io.grpc.binder.ServerSecurityPolicy
import io.grpc.internal.ServerImpl
import java.lang.invoke.VarHandle
import java.util.HashMap

class PixelSearchServiceExternalSyntheticLambda0 : () -> PixelSearchService.ServerLifecycle {
    /**
     * Must be assigned before invoke runs, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: PixelSearchService

    override fun invoke(): PixelSearchService.ServerLifecycle {
        val allowedClients = PixelSearchService.ALLOWED_CLIENTS
        val receiver = IBinderReceiver()
        val executor = service.backgroundExecutor

        val allowedClients2 = PixelSearchService.ALLOWED_CLIENTS
        val bindableService = service.shortcutQueryServiceImpl

        val service: PixelSearchService = this.service

        // 使用 BinderServerBuilder 来构建一个仅允许特定客户端访问的 gRPC 服务器。
        // 它基于 allowedClients 配置，通过验证客户端应用的签名哈希来对其进行授权。
        val authorizedClients = HashMap<String, SecurityPolicy>()
        val allPolicies = mutableListOf<SecurityPolicy>()
        for ((pkg, certHashes) in allowedClients2) {
            val securityPolicies = mutableListOf<SecurityPolicy>()
            for (hashHex in certHashes) {
                // Guava's base16 expects uppercase hex in pairs, so "0A1B" decodes to the bytes
                // 0x0A and 0x1B, while lowercase or odd-length input throws
                // IllegalArgumentException.
                val hash = BaseEncoding.base16().decode(hashHex)
                val policy = SecurityPolicies.hasSignatureSha256Hash(service.packageManager, pkg, hash)
                securityPolicies.add(policy)
            }
            // All packages' policies go into one flat list, so a package with no hashes
            // contributes nothing and adds no client.
            allPolicies.addAll(securityPolicies)
        }
        // If no package lists a hash, this array is empty and the check below throws
        // IllegalArgumentException before any server is built.
        val securityPoliciesArray = allPolicies.toTypedArray()
        val uid: Int = SecurityPolicies.MY_UID

        // 任一签名策略通过即允许访问
        Preconditions.checkArgument(
            securityPoliciesArray.size > 0, "securityPolicies must not be empty"
        )
        val holder = `SecurityPolicies$6`()
        holder.`val$securityPolicies` = securityPoliciesArray
        VarHandle.storeStoreFence()
        // Only this one service name is mapped to the signature policy.
        authorizedClients["com.google.android.apps.pixel.pixelsearch.PixelSearchService"] = holder

        val securityPolicy = ServerSecurityPolicy(ImmutableMap.copyOf(authorizedClients))

        val parcelablePolicy = InboundParcelablePolicy(true)

        // The interceptor wraps every method of the bound service.
        val interceptors = arrayOf<ServerInterceptor>(ShortcutMetadataInterceptor())
        val commandDef = ServerInterceptors.intercept(
            bindableService.bindService(), interceptors.asList()
        )

        val builder = BinderServerBuilder.forAddress(
            AndroidComponentAddress.forContext(service), receiver
        )
        builder.securityPolicy = securityPolicy
        builder.inboundParcelablePolicy = parcelablePolicy
        builder.executor(executor)
        builder.serverImplBuilder.addService(commandDef)
        val server: Server = builder.build()

        // 打包服务器实例及其等待 Binder 令牌交接的接收器。
        val serverLifecycle = PixelSearchService.ServerLifecycle()
        // The cast throws ClassCastException if the builder returns any other Server
        // implementation.
        serverLifecycle.server = server as ServerImpl
        serverLifecycle.receiver = receiver

        // 服务已销毁时立即关闭服务器，否则在服务销毁时关闭。
        val registry = service.dispatcher.registry
        if (registry.internalState == Lifecycle.State.DESTROYED) server.shutdownNow()
        else {
            val destroyHelper2 = `LifecycleOnDestroyHelper$2`()
            destroyHelper2.`val$server` = server
            VarHandle.storeStoreFence()
            registry.addObserver(destroyHelper2)
        }

        VarHandle.storeStoreFence()

        return serverLifecycle
    }
}
