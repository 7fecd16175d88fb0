/*
 * Sends throttling requests to Google Play services through a GoogleApi client bound to the Api
 * object built in the static block. zza wraps the zzs request in a zzx call and attaches it to a
 * TaskApiCall that lists the zzify.zzc feature. It returns the task from doBestEffortWrite, so the
 * caller can observe the outcome.
 */
package com.google.android.gms.common.internal.service;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.common.internal.zzs;
import com.google.android.gms.internal.zzify;

import java.lang.invoke.VarHandle;

public final class zzz extends GoogleApi implements zzq {
    public static final Api zzd;
    public static final zzy zzc = null;

    static {
        Api.ClientKey key = new Api.ClientKey();
        zzy clientBuilder = new zzy();
        zzd = new Api("ClientThrottling.API", clientBuilder, key);
    }

    public zzz(Context context, Api api, Api.ApiOptions apiOptions, GoogleApi.Settings settings) {
        super(context, api, apiOptions, settings);
    }

    public final com.google.android.gms.tasks.zzw zza(zzs request) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.zzb = false;
        builder.zzc = false;
        Feature[] featureArr = {zzify.zzc};
        builder.zzd = featureArr;
        // The builder flags end as zzc true and zzb false, because this second pair of assignments
        // overwrites the first.
        builder.zzc = true;
        builder.zzb = false;
        zzx call = new zzx();
        call.zza = request;
        // Publish the call's fields before handing it to the builder.
        VarHandle.storeStoreFence();
        builder.zza = call;
        return doBestEffortWrite(builder.build());
    }
}
