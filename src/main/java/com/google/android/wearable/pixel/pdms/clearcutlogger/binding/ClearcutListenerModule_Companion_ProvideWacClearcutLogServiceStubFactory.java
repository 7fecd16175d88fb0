package com.google.android.wearable.pixel.pdms.clearcutlogger.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.pixelsystemservice.R;
import com.google.android.wearable.pixel.pdms.features.wacclearcutlogging.proto.WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableCollection.Builder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;
import com.google.common.io.BaseEncoding.Base16Encoding;
import com.google.common.io.BaseEncoding.DecodingException;
import com.google.common.io.BaseEncoding.StandardBaseEncoding;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.binder.SecurityPolicies;
import io.grpc.binder.SecurityPolicies$4;
import io.grpc.binder.SecurityPolicies$6;
import io.grpc.binder.SecurityPolicy;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ClientCalls.StubType;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Builds a future stub for the logging service. Its binder channel only connects to a service
 * whose package is signed with one of the configured certificate hashes.
 */
public final class ClearcutListenerModule_Companion_ProvideWacClearcutLogServiceStubFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        context.getClass();
        ComponentName componentName = new ComponentName("com.google.android.wearable.pixel.pdms",
                "com.google.android.wearable.pixel.pdms.features.wacclearcutlogging.WacClearcutLogService");
        AndroidComponentAddress address = new AndroidComponentAddress(new Intent("grpc.io.action.BIND")
                .setComponent(componentName));
        // Each resource entry is a hex-encoded certificate hash and becomes one policy of its own.
        String[] pdmsSignatures = context.getResources().getStringArray(R.array.pdms_signatures);
        pdmsSignatures.getClass();
        Collection policies = new ArrayList<>(pdmsSignatures.length);
        int length = pdmsSignatures.length;
        for (int signatureIndex = 0; signatureIndex < length; signatureIndex++) {
            CharSequence signature = pdmsSignatures[signatureIndex];
            PackageManager packageManager = context.getPackageManager();
            com.google.common.io.BaseEncoding.Base16Encoding encoding = com.google.common.io.BaseEncoding.StandardBaseEncoding.BASE16;
            encoding.getClass();
            byte[] decoded;
            try {
                signature.getClass();
                // Strip trailing padding characters before decoding the hex signature hash
                Character paddingChar = encoding.paddingChar;
                if (paddingChar != null) {
                    char padding = paddingChar;
                    int end;
                    for (end = signature.length() - 1; end >= 0 && signature.charAt(end) == padding; end--) {}
                    end++;
                    signature = signature.subSequence(0, end);
                }
                int signatureLength = signature.length();
                // Upper bound on the decoded size. Hex carries 4 bits per character, so 64
                // characters give (4*64+7)/8 = 32 bytes. The +7 rounds an odd count up.
                int maxLength = (int) (((long) encoding.alphabet.bitsPerChar * signatureLength + 7L) / 8L);
                decoded = new byte[maxLength];
                int decodedLength = encoding.decodeTo(decoded, signature);
                // decodeTo can return fewer bytes than the bound, so the array is trimmed and the
                // length check below sees the real size.
                if (decodedLength != maxLength) {
                    byte[] trimmed = new byte[decodedLength];
                    System.arraycopy(decoded, 0, trimmed, 0, decodedLength);
                    decoded = trimmed;
                }
            } catch (com.google.common.io.BaseEncoding.DecodingException e) {
                // One malformed entry fails the whole stub creation instead of being skipped.
                throw new IllegalArgumentException(e);
            }
            RegularImmutableList signatureHashes = ImmutableList.construct(new Object[]{decoded});
            packageManager.getClass();
            signatureHashes.getClass();
            Preconditions.checkArgument(!signatureHashes.isEmpty());
            // Copy each SHA-256 hash into an immutable list
            Object[] hashCopies = new Object[4];
            int size = signatureHashes.size;
            int index = 0;
            int count = 0;
            while (index < size) {
                Object element = signatureHashes.get(index);
                index++;
                byte[] hash = (byte[]) element;
                // Any decoded length other than 32 throws IllegalArgumentException when the stub
                // is created.
                Preconditions.checkArgument(hash.length == 32);
                // The copy means later writes to the decoded array cannot change the policy.
                byte[] hashCopy = Arrays.copyOf(hash, hash.length);
                int expandedCapacity = com.google.common.collect.ImmutableCollection.Builder.expandedCapacity(hashCopies.length, count + 1);
                if (expandedCapacity > hashCopies.length || 0 != 0) {
                    hashCopies = Arrays.copyOf(hashCopies, expandedCapacity);
                }
                int nextCount = count + 1;
                hashCopies[count] = hashCopy;
                count = nextCount;
            }
            RegularImmutableList requiredHashes = ImmutableList.asImmutableList(count, hashCopies);
            SecurityPolicies$4 policy = new SecurityPolicies$4((byte) 0);
            policy.val$packageManager = packageManager;
            policy.val$requiredSignaturesHashesImmutable = requiredHashes;
            VarHandle.storeStoreFence();
            policies.add(policy);
        }
        SecurityPolicy[] policyArray = (SecurityPolicy[]) policies.toArray(new SecurityPolicy[0]);
        // The channel is accepted if any single policy passes, so matching one configured
        // signature is enough.
        SecurityPolicies$6 anyPolicy = SecurityPolicies.anyOf(Arrays.copyOf(policyArray, policyArray.length));
        BinderChannelBuilder builder = BinderChannelBuilder.forAddress(address, context);
        builder.securityPolicy = anyPolicy;
        ManagedChannel channel = builder.build();
        // Marks calls made through this stub as future-style.
        CallOptions options = CallOptions.DEFAULT.withOption(ClientCalls.STUB_TYPE_OPTION, io.grpc.stub.ClientCalls.StubType.FUTURE);
        AbstractFutureStub stub = new WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub();
        stub.channel = channel;
        stub.callOptions = options;
        VarHandle.storeStoreFence();
        return stub;
    }
}
