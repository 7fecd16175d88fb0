/*
 * Builds a gRPC future stub for the WAC clearcut log service over an Android binder channel. The
 * channel binds to one explicit service component in the pdms package. A security policy admits
 * the server only if that package's signing certificate has a SHA-256 hash matching one of the hex
 * strings in the pdms_signatures resource array. Each get() call builds a new channel and stub;
 * callers that want a single channel cache the result, as PdmsClearcutLogClientImpl_Factory does
 * through a DoubleCheck.
 */
package com.google.android.wearable.pixel.pdms.clearcutlogger.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.pixelsystemservice.R;
import com.google.android.wearable.pixel.pdms.features.wacclearcutlogging.proto.WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub;
import com.google.common.io.BaseEncoding;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.binder.SecurityPolicies;
import io.grpc.binder.SecurityPolicy;
import io.grpc.stub.AbstractFutureStub;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class ClearcutListenerModule_Companion_ProvideWacClearcutLogServiceStubFactory implements Factory {
    /**
     * Supplies the Context used to read the signature resource, to reach the PackageManager and to
     * bind the channel.
     */
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // Null check through getClass(); a null context fails here with NullPointerException.
        context.getClass();
        ComponentName componentName = new ComponentName("com.google.android.wearable.pixel.pdms",
                "com.google.android.wearable.pixel.pdms.features.wacclearcutlogging.WacClearcutLogService");
        // The binder transport binds with this action, and the explicit component pins the target
        // to the one service class instead of leaving it to intent resolution.
        AndroidComponentAddress address = new AndroidComponentAddress(new Intent("grpc.io.action.BIND")
                .setComponent(componentName));
        // Each entry is the hex text of one SHA-256 certificate hash; the list below is pre-sized
        // to one policy per entry.
        String[] pdmsSignatures = context.getResources().getStringArray(R.array.pdms_signatures);
        pdmsSignatures.getClass();
        Collection policies = new ArrayList<>(pdmsSignatures.length);
        int length = pdmsSignatures.length;
        for (int signatureIndex = 0; signatureIndex < length; signatureIndex++) {
            CharSequence signature = pdmsSignatures[signatureIndex];
            PackageManager packageManager = context.getPackageManager();
            // Base16 decoding ignoring case accepts upper- or lower-case hex; a 64-character entry
            // decodes to 32 bytes, two hex characters per byte.
            BaseEncoding encoding = BaseEncoding.base16().ignoreCase();
            encoding.getClass();
            byte[] decoded;
            try {
                signature.getClass();
                decoded = encoding.decode(signature);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(e);
            }
            packageManager.getClass();
            // Each policy checks both the package name and one hash, so a matching hash on a
            // different package is not accepted.
            policies.add(SecurityPolicies.hasSignatureSha256Hash(packageManager, "com.google.android.wearable.pixel.pdms", decoded));
        }
        SecurityPolicy[] policyArray = (SecurityPolicy[]) policies.toArray(new SecurityPolicy[0]);
        // anyOf accepts the server when at least one of the per-hash policies accepts it, so any
        // listed certificate is enough.
        SecurityPolicy anyPolicy = SecurityPolicies.anyOf(Arrays.copyOf(policyArray, policyArray.length));
        BinderChannelBuilder builder = BinderChannelBuilder.forAddress(address, context);
        builder.securityPolicy(anyPolicy);
        ManagedChannel channel = builder.build();
        // The stub wraps the channel with default call options; per-call options can be layered on
        // later through the stub's own builder methods.
        WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub stub = AbstractFutureStub.newStub(WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub::new, channel, CallOptions.DEFAULT);
        VarHandle.storeStoreFence();
        return stub;
    }
}
