/*
 * Bound service that builds a binder-based gRPC server for the retail demo service from
 * Hilt-generated components and hands the server's binder to clients. onCreate runs the one-time
 * injection, which creates and starts the server, and then ties the server's shutdown to the
 * service lifecycle. onBind returns the receiver's binder only when a server was actually started.
 * The Hilt component manager is created lazily.
 */
package com.google.android.pixelsystemadapter

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Desc
import com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2Impl
import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
import com.google.android.pixelsystemservice.common.grpc.GrpcServer
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponentManager
import io.grpc.binder.AndroidComponentAddress
import io.grpc.binder.BinderServerBuilder
import io.grpc.binder.InboundParcelablePolicy
import io.grpc.binder.IBinderReceiver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor

/**
 * Bound service that hosts the retail demo gRPC services over a binder channel.
 */
open class GrpcEndpointService : LifecycleService(), GeneratedComponentManager<Any> {
    private val componentManagerLock = Any()
    /**
     * Double-checked locking: the field is volatile and it is assigned only while holding
     * componentManagerLock, so at most one manager is created.
     */
    @Volatile private var componentManager: ServiceComponentManager? = null
    /**
     * Set before any work is done, so injectHilt builds the server at most once per instance, even
     * if building fails.
     */
    private var injected = false
    private lateinit var server: GrpcServer

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Pulls the context, execution environment, service implementation and background dispatcher
     * from the singleton component. It wires them into a descriptor registered under the service
     * name, then configures and starts a binder server on the background dispatcher.
     */
    private fun injectHilt() {
        if (!injected) {
            injected = true
            val component =
                generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.singletonCImpl.applicationContextModule)
            val env = component.singletonCImpl.managedExecutionEnvironment()
            val serviceImpl =
                component.singletonCImpl.retailDemoServiceV2ImplProvider.get() as RetailDemoServiceV2Impl
            val serviceDesc = RetailDemoServiceV2Desc().apply {
                this.context = context
                this.env = env
                this.serviceImpl = serviceImpl
            }
            server = GrpcServer().apply {
                registeredServices =
                    mapOf("com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2" to
                            serviceDesc)
                bgDispatcher = component.singletonCImpl.provideBgDispatcherProvider.get() as CoroutineDispatcher
                // The receiver must be created before the builder, because the builder takes it
                // and onBind later reads its binder from it.
                binderReceiver = IBinderReceiver()
                initErrorHandler()
                val bindable = BinderServerBuilder.forAddress(
                    AndroidComponentAddress.forContext(context),
                    binderReceiver,
                )
                bindable.executor(bgDispatcher.asExecutor())
                bindable.inboundParcelablePolicy(InboundParcelablePolicy(true))
                initServerPolicy(bindable)
                initCallExecutor(bindable)
                addServices(bindable)
                // Stores the started server in GrpcServer.server; onBind and onCreate treat null
                // as "no server".
                server = startServer(bindable.build())
            }
        }
    }

    /**
     * Runs the same one-time injection as onCreate.
     */
    fun injectForTest() {
        injectHilt()
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        val server = this.server
        // Returns no binder when the server did not start.
        return if (server.server != null) server.binderReceiver?.get() else null
    }

    override fun onCreate() {
        injectHilt()
        super.onCreate()
        val server = this.server
        // Without a started server there is nothing to shut down, so no observer is added.
        val server0 = server.server ?: return
        val lifecycle = lifecycle
        // An observer added to an already destroyed lifecycle would never receive onDestroy, so
        // the server is shut down at once.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            server0.shutdownNow()
        } else {
            // Shut the gRPC server down together with this service.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    server0.shutdownNow()
                }
            })
        }
    }
}
