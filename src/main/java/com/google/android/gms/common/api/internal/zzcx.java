/*
 * Connects a sign-in client to a connection and relays its results. onConnected sends a sign-in
 * request over the client's service, with this instance passed as the callback. The remote reply
 * arrives through dispatchTransaction, and only code 8 acts on its data: the SignInResponse is
 * wrapped in a zzcv and posted to the zzc handler. If sending fails, a local failure response is
 * posted the same way, so both outcomes reach one completion path. Connection failures and
 * suspensions are passed on through zzh.
 */
package com.google.android.gms.common.api.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.zzbpl;
import com.google.android.gms.internal.zzbpm;
import com.google.android.gms.internal.zzbpn;
import com.google.android.gms.libs.punchclock.threads.TracingHandler;
import com.google.android.gms.signin.SignInClient;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.RecordConsentByConsentResultResponse;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.google.android.gms.signin.internal.SignInResponse;
import com.google.android.gms.signin.internal.zzg;
import com.google.android.gms.signin.zzd;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class zzcx extends zzbpm implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    public static final com.google.android.gms.signin.zza zza = zzd.zzc;
    public Context zzb;
    public com.google.android.gms.signin.zza zzd_2;
    /**
     * Handler that runs every zzcv completion, whether it comes from a remote reply or from the
     * local failure path.
     */
    public TracingHandler zzc;
    public Set zze;
    public ClientSettings zzf;
    /**
     * Receives connection failures, and its zza.zzv map and zzc key locate the connection whose
     * suspension is reported.
     */
    public zzbs zzh;
    /**
     * Must be a SignInClientImpl; onConnected casts it, and any other type throws
     * ClassCastException, which is not caught there.
     */
    public SignInClient zzg;

    public zzcx(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        GoogleSignInAccount googleSignInAccount;
        // Codes 3, 4, 6, 7 and 9 read their arguments so the parcel is consumed, but the values
        // are never used.
        if (i == 3) {
            zzbpn.zza(parcel, ConnectionResult.CREATOR);
            zzbpn.zza(parcel, AuthAccountResult.CREATOR);
            zzbpn.zze(parcel);
        } else if (i == 4) {
            zzbpn.zza(parcel, Status.CREATOR);
            zzbpn.zze(parcel);
        } else if (i == 6) {
            zzbpn.zza(parcel, Status.CREATOR);
            zzbpn.zze(parcel);
        } else if (i != 7) {
            if (i != 8) {
                if (i != 9) {
                    // Unrecognized codes return false and write no reply.
                    return false;
                }
                RecordConsentByConsentResultResponse recordConsentByConsentResultResponse = (RecordConsentByConsentResultResponse) zzbpn.zza(parcel, RecordConsentByConsentResultResponse.CREATOR);
                zzbpn.zze(parcel);
            } else {
                SignInResponse signInResponse = (SignInResponse) zzbpn.zza(parcel, SignInResponse.CREATOR);
                zzbpn.zze(parcel);
                // The response and this instance go into a completion that is posted to zzc,
                // rather than being handled inside the transaction.
                zzcv completion = new zzcv();
                completion.zza = signInResponse;
                completion.zzb = this;
                // The fence makes both field writes visible before post hands the object to the
                // handler's thread.
                VarHandle.storeStoreFence();
                this.zzc.post(completion);
            }
        } else {
            Status status = (Status) zzbpn.zza(parcel, Status.CREATOR);
            googleSignInAccount = (GoogleSignInAccount) zzbpn.zza(parcel, GoogleSignInAccount.CREATOR);
            zzbpn.zze(parcel);
        }
        // Every recognized code reports success, including those whose arguments are ignored.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        SignInClientImpl client = (SignInClientImpl) this.zzg;
        try {
            Account account = new Account("<<default account>>", "com.google");
            // The account name always equals the placeholder, so the saved default sign-in account
            // is always loaded from storage.
            GoogleSignInAccount signInAccount = "<<default account>>".equals(account.name)
                    ? Storage.getInstance(client.zzj).getSavedDefaultGoogleSignInAccount() : null;
            Integer id = client.zzg;
            // client.zzg must be set; a null throws NullPointerException before any request is
            // sent, and the RemoteException catch below does not handle it.
            Preconditions.checkNotNull(id);
            int intValue = id;
            com.google.android.gms.common.internal.zzbs accountRequest = new com.google.android.gms.common.internal.zzbs(2,
                    account, intValue, signInAccount);
            zzbpl service = (com.google.android.gms.signin.internal.zzd) client.getService();
            zzg request = new zzg(1, accountRequest);
            // The request and this callback binder are written into the parcel, which is then sent
            // as transaction 12 on the service.
            Parcel parcel = service.zzdI();
            zzbpn.zzh(parcel, request);
            zzbpn.zzj(parcel, this);
            service.zzdK(parcel, 12);
        } catch (RemoteException e) {
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");
            try {
                // Lets the compiler accept the checked catch clause below.
                if (false) {
                    throw (RemoteException) null;
                }
                // Builds a failure reply with result code 8 and posts it exactly as
                // dispatchTransaction posts a remote SignInResponse.
                ConnectionResult result = new ConnectionResult(8, null, null);
                SignInResponse response = new SignInResponse(1, result, null);
                zzcv completion = new zzcv();
                completion.zza = response;
                completion.zzb = this;
                VarHandle.storeStoreFence();
                this.zzc.post(completion);
            } catch (RemoteException inner) {
                Log.wtf("SignInClientImpl",
                        "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.",
                        e);
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Forwards the failure unchanged to zzh.
        this.zzh.zze(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        zzbs connectionLookup = this.zzh;
        // If no connection is registered under zzh.zzc, the suspension is dropped.
        GoogleApiManager$ClientConnection googleApiManager$ClientConnection = (GoogleApiManager$ClientConnection) connectionLookup.zza.zzv.get(connectionLookup.zzc);
        if (googleApiManager$ClientConnection != null) {
            // With zzk set, the suspension is reported as a sign-in failure with result code 17,
            // not as a suspension.
            if (googleApiManager$ClientConnection.zzk) {
                googleApiManager$ClientConnection.onSignInFailed(new ConnectionResult(17, null, null));
            } else {
                googleApiManager$ClientConnection.onConnectionSuspended(i);
            }
        }
    }
}
