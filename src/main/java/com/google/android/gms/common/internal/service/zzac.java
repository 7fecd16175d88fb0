/*
 * Sends telemetry records to Google Play services through a GoogleApi client bound to the Api
 * object built in the static block. log wraps the record in a zzaa call, attaches it to a
 * TaskApiCall that lists the zzify.zza feature, and sends it with doBestEffortWrite. The returned
 * result is dropped, so callers get no outcome.
 */
package com.google.android.gms.common.internal.service;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.zzify;

import java.lang.invoke.VarHandle;

public final class zzac extends GoogleApi {
    public static final Api zzd;
    public static final zzab zzc = null;

    public final void log(TelemetryData request) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.zzb = false;
        builder.zzc = false;
        builder.zzd = new Feature[]{zzify.zza};
        // These later writes override the earlier ones, so the built call ends with zzc true and
        // zzb false.
        builder.zzc = true;
        builder.zzb = false;
        zzaa call = new zzaa();
        call.zza = request;
        // Publish the call's fields before handing it to the builder.
        VarHandle.storeStoreFence();
        builder.zza = call;
        doBestEffortWrite(builder.build());
    }

    static {
        Api.ClientKey key = new Api.ClientKey();
        zzab clientBuilder = new zzab();
        zzd = new Api("ClientTelemetry.API", clientBuilder, key);
    }

    public zzac(Context context, Api api, Api.ApiOptions apiOptions, GoogleApi.Settings settings) {
        super(context, api, apiOptions, settings);
    }
}
