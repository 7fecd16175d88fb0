/*
 * Runs a gRPC server over Android binder for the adaptive-charging protocol, set up through a
 * lazily built Hilt service component. onCreate takes an executor from that component and builds
 * the protocol implementation once per instance, before handing over to the base service.
 * createServer then builds a binder server that uses that executor and implementation, behind a
 * policy that checks the calling package for the required permission.
 */
package com.google.android.wearable.pixel.pdms.adaptivecharging

import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl` as ServiceCImpl
import com.google.android.wearable.pixel.pdms.common.BaseGRpcService
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.IBinderReceiver
import io.grpc.binder.SecurityPolicies
import io.grpc.binder.ServerSecurityPolicy
import io.grpc.internal.ServerImpl
import java.util.concurrent.Executor

class AdaptiveChargingService : BaseGRpcService(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock: Any = Any()
    /**
     * Guards the injection block so a repeat onCreate on the same instance does not replace the
     * executor or implementation.
     */
    private var injected = false

    lateinit var lightweightExecutor: Executor

    lateinit var serviceImpl: AdaptiveChargingProtoServiceImpl

    override fun onCreate() {
        if (!injected) {
            injected = true
            // The component is cast to the generated service component to reach the singleton's
            // executor provider.
            lightweightExecutor = (this.generatedComponent() as ServiceCImpl).singletonCImpl
                .provideLightweightExecutorProvider.get() as Executor
            serviceImpl = AdaptiveChargingProtoServiceImpl().apply { binderProvider = AdaptiveChargingBinderProviderImpl() }
        }

        // Fields are set before super.onCreate, so anything it starts can already read them.
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked test avoids the lock once the manager exists, and
        // the second test stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }

        // The not-null assertion holds because the manager was assigned above if it was missing.
        return componentManager!!.generatedComponent()
    }

    override fun createServer(holder: IBinderReceiver): ServerImpl {
        val securityPolicy =
            ServerSecurityPolicy.newBuilder()
                .servicePolicy(
                    "com.google.android.wearable.pixel.pdms.adaptivecharging.proto.AdaptiveChargingProtoService",
                    SecurityPolicies.hasPermissions(packageManager, SERVICE_PERMISSIONS),
                )
                .build()

        return BinderServerBuilder.forAddress(AndroidComponentAddress.forContext(this), holder)
            .securityPolicy(securityPolicy)
            .executor(lightweightExecutor)
            .addService(serviceImpl)
            .build() as ServerImpl
    }

    companion object {
        /**
         * The set holds one permission, which callers of the adaptive-charging service must hold.
         */
        private val SERVICE_PERMISSIONS: ImmutableSet<String> =
            ImmutableSet.of("com.google.android.wearable.pixel.pdms.permission.ADAPTIVE_CHARGING_SERVICE")
    }
}
