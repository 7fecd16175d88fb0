/*
 * Wraps one API and its options for work routed through the shared GoogleApiManager. The
 * constructor stores the application context, the caller's attribution data and an ApiKey, then
 * posts itself to the manager's handler. doBestEffortWrite sends requests through that same
 * handler and returns a task that completes later. Every field is final and is set once, in the
 * constructor.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zzbu;
import com.google.android.gms.common.api.internal.zzcn;
import com.google.android.gms.common.api.internal.zzda;
import com.google.android.gms.common.api.internal.zzi;
import com.google.android.gms.common.internal.ClientSettings.Builder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.AttributionSourceWrapper;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.zzw;

import io.grpc.Metadata$Key$$ExternalSyntheticBUOutline0;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public abstract class GoogleApi implements HasApiKey {
    public final Context zza;
    public final ApiKey zzf;
    public final int zzi;
    public final Api$ApiOptions zze;
    public final Looper zzh;
    public final Api zzd;
    public final ApiExceptionMapper zzl;
    public final zzbu zzk;
    public final GoogleApiManager zzg;
    public final AttributionSourceWrapper zzc;
    public final String zzb;

    public GoogleApi(Context context, Api api, Api$ApiOptions apiOptions, GoogleApi$Settings settings) {
        Preconditions.checkNotNull(context, "Null context is not permitted.");
        Preconditions.checkNotNull(api, "Api must not be null.");
        Preconditions.checkNotNull(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
        // Only the application context is stored, so a shorter-lived context that is passed in is
        // not held; a context without one is rejected.
        Context context2 = context.getApplicationContext();
        Preconditions.checkNotNull(context2, "The provided context did not have an application context.");
        this.zza = context2;
        // The tag and attribution source come from the caller's context, not from the application
        // context.
        this.zzb = context.getAttributionTag();
        AttributionSourceWrapper wrapper = new AttributionSourceWrapper();
        wrapper.zza = context.getAttributionSource();
        // The fence makes the write to wrapper.zza visible before zzc publishes the wrapper;
        // apiKey and holder below use the same pattern.
        VarHandle.storeStoreFence();
        this.zzc = wrapper;
        this.zzd = api;
        this.zze = apiOptions;
        this.zzh = settings.looper;

        // Create ApiKey
        ApiKey apiKey = new ApiKey();
        apiKey.zzb = api;
        apiKey.zzc = apiOptions;
        apiKey.zzd = zzb;
        // The trailing null adds 0, so with element hashes a, b and c the result is
        // 31·(31·(31·(31+a)+b)+c). Instances that share the api, options and tag get the same key
        // hash.
        apiKey.zza = Arrays.hashCode(new Object[]{api, apiOptions, zzb, null});
        VarHandle.storeStoreFence();
        this.zzf = apiKey;

        // Create callback holder
        zzbu holder = new zzbu();
        holder.zza = this;
        VarHandle.storeStoreFence();
        this.zzk = holder;

        // Get GoogleApiManager instance
        zzg = GoogleApiManager.getInstance(context2);
        // getAndIncrement returns the counter's old value and then advances it, so instances built
        // against the same manager get successive zzi values.
        zzi = zzg.zzt.getAndIncrement();
        this.zzl = settings.mapper;

        // Send message 7 with this instance to the manager's handler
        Handler handler = zzg.zzz_2;
        // The post comes last, after every final field is set, so the handler thread never sees a
        // partly built instance.
        handler.sendMessage(handler.obtainMessage(7, this));
    }

    public final com.google.android.gms.common.internal.ClientSettings.Builder createClientSettingsBuilder() {
        com.google.android.gms.common.internal.ClientSettings.Builder builder = new com.google.android.gms.common.internal.ClientSettings.Builder();
        builder.zze = SignInOptions.DEFAULT;
        VarHandle.storeStoreFence();
        Set collection = Collections.EMPTY_SET;
        ArraySet arraySet = builder.zzb;
        // The set is created only when the builder has none; adding the empty collection leaves it
        // empty, so zzb ends up non-null but empty.
        if (arraySet == null) {
            arraySet = new ArraySet();
            builder.zzb = arraySet;
        }
        arraySet.addAll(collection);
        Context context = this.zza;
        builder.zzd = context.getClass().getName();
        builder.zzc = context.getPackageName();
        return builder;
    }

    public final zzw doBestEffortWrite(zzda request) {
        TaskCompletionSource tsc = new TaskCompletionSource();
        zzw complete = tsc.zza;

        GoogleApiManager manager = this.zzg;
        ApiExceptionMapper mapper = this.zzl;

        // The request, the task source and the mapper travel together in one object, so the
        // handler side can set tsc; this method never completes the returned task itself.
        zzi wrapper = new zzi(2);
        wrapper.zzb = tsc;
        wrapper.zza = request;
        wrapper.zzc = mapper;

        if (!request.zzb) {
            VarHandle.storeStoreFence();
            // The value of manager.zzu is read at posting time, so this request carries that value
            // even if it changes before the handler runs.
            zzcn cn = new zzcn(wrapper, manager.zzu.get(), this);
            Handler handler = manager.zzz_2;
            handler.sendMessage(handler.obtainMessage(4, cn));
            return complete;
        }

        // Requests with zzb set are never posted, and this path returns null instead of a task.
        Metadata$Key$$ExternalSyntheticBUOutline0.m(
                "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        return null;
    }
}
