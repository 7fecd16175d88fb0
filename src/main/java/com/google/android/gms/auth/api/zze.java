/*
 * Builds the API client: a zzhgp when no options are given, and nothing otherwise.
 */
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.internal.GoogleApiManager.ClientConnection;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.zzhgp;
import com.google.protobuf.FieldSet$$ExternalSyntheticBUOutline0;

import java.lang.invoke.VarHandle;

public final class zze extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, com.google.android.gms.common.api.internal.GoogleApiManager.ClientConnection connectionCallbacks, com.google.android.gms.common.api.internal.GoogleApiManager.ClientConnection connectionFailedListener) {
        // Only null options yield a client; the constant 16 and both connection objects go
        // unchanged into the zzhgp constructor.
        if (options == null) {
            zzhgp client = new zzhgp(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);
            // zza starts as an empty Bundle, and the fence orders that store before the client is
            // returned to the caller.
            client.zza = new Bundle();
            VarHandle.storeStoreFence();
            return client;
        }
        // Non-null options reach this call, and the method then returns null, so the caller gets
        // no client for them.
        FieldSet$$ExternalSyntheticBUOutline0.m();
        return null;
    }
}
