/*
 * Builds an on-device gRPC channel over Android binder to a charging-quality callback service in
 * another package. get pulls the main executor, scheduled executor and context from providers and
 * null-checks them. It then configures a BinderChannelBuilder with a bind intent for a fixed
 * component, a public untrusted security policy, the default parcelable policy and a default
 * service config with retries. Each call to get builds a new channel.
 */
package com.google.android.wearable.pixel.pdms.chargingquality;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.binder.InboundParcelablePolicy;
import io.grpc.binder.UntrustedSecurityPolicies;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ChargingQualityCallbackServiceClientModule_ProvideOnDeviceChannelFactory implements Factory {
    public DoubleCheck backgroundScheduledExecutorProvider;
    public Provider contextProvider;
    public Provider mainExecutorProvider;

    @Override
    public final Object get() {
        Executor executor = (Executor) this.mainExecutorProvider.get();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.backgroundScheduledExecutorProvider.get();
        Context context = (Context) this.contextProvider.get();
        // The getClass calls are null checks, so a missing dependency throws NullPointerException
        // before anything is built.
        executor.getClass();
        scheduledExecutorService.getClass();
        context.getClass();
        Intent component = new Intent().setAction("grpc.io.action.BIND").setComponent(new ComponentName("com.google.android.wearable.sysui", "com.google.android.wearable.sysui.experiences.chargingquality.server.ChargingQualityCallbackService"));
        // cloneFilter copies only the intent's filter parts, such as the action and component,
        // without extras.
        BinderChannelBuilder forAddress = BinderChannelBuilder.forAddress(new AndroidComponentAddress(component.cloneFilter()), context);
        forAddress.securityPolicy(UntrustedSecurityPolicies.untrustedPublic());
        forAddress.mainThreadExecutor(executor);
        forAddress.scheduledExecutorService(scheduledExecutorService);
        forAddress.inboundParcelablePolicy(InboundParcelablePolicy.DEFAULT);
        // Retry policy applied to every method of the callback service.
        List methodConfig = CollectionsKt.listOf(MapsKt.mapOf(new Pair[]{new Pair("name", CollectionsKt.listOf(MapsKt.emptyMap())), new Pair("retryPolicy", MapsKt.mapOf(new Pair[]{new Pair("maxAttempts", Double.valueOf(10.0d)), new Pair("initialBackoff", "0.2s"), new Pair("maxBackoff", "30s"), new Pair("backoffMultiplier", Double.valueOf(2.0d)), new Pair("retryableStatusCodes", CollectionsKt.listOf("UNAVAILABLE"))}))}));
        // The methodConfig list allows 10 attempts, with backoff ceilings of 0.2s, 0.4s, 0.8s and
        // so on that double up to the 30s cap. The ninth delay would be 51.2s, so it becomes 30s.
        // Only UNAVAILABLE is retried.
        Map singletonMap = Collections.singletonMap("methodConfig", methodConfig);
        forAddress.defaultServiceConfig(singletonMap);
        // Retries are switched on explicitly so that the retry policy in the service config is
        // used.
        forAddress.enableRetry();
        return forAddress.build();
    }
}
