/*
 * A GmsClient for the sign-in service: it names the service by descriptor and start action, wraps
 * the connected binder in a zzd proxy, and supplies extra request arguments from the zzf bundle.
 * Fields zze and zzf must be assigned before the extra arguments are requested, or
 * getGetServiceRequestExtraArgs fails with a NullPointerException. The zzd flag alone decides
 * whether sign-in is required.
 */
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.signin.SignInClient;

/**
 * A client for the sign-in API.
 */
public final class SignInClientImpl extends GmsClient implements SignInClient {

    public boolean zzd;
    public ClientSettings zze;
    public Bundle zzf;
    public Integer zzg;

    public SignInClientImpl(Context context, Looper looper, int connectionType, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectionType, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Reuses an in-process implementation when the binder already hosts one of type zzd;
        // otherwise a new zzd wraps the remote binder. This descriptor string must match the one
        // getServiceDescriptor returns.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
        return iInterface instanceof zzd ? (zzd) iInterface : new zzd(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        ClientSettings clientSettings = this.zze;
        String realClientPackageName = clientSettings.zzg;
        // Adds the real client package only when it differs from zzj's package name. For example,
        // zzj package "a.b" with zzg "c.d" stores "c.d". The same zzf bundle is mutated and
        // returned, so the key stays in it for later calls.
        if (!zzj.getPackageName().equals(realClientPackageName)) zzf.putString("com.google.android.gms.signin.internal.realClientPackageName", clientSettings.zzg);
        return zzf;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }

    @Override
    public final boolean requiresSignIn() {
        return zzd;
    }
}
