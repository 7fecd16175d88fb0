/*
 * Rebuilds a SignInAccount from a parcel, where id 4 is the email, id 7 a nested
 * GoogleSignInAccount and id 8 the user id; other ids are skipped. The nested account is always
 * attached after reading. The object is returned only when both email and user id are non-empty.
 * Otherwise a message goes to Metadata$Key$$ExternalSyntheticBUOutline0.m and the method returns
 * null.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import io.grpc.Metadata$Key$$ExternalSyntheticBUOutline0;

import java.lang.invoke.VarHandle;

public final class zzh implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Email and user id default to empty strings, so a missing field fails the isEmpty checks
        // below just as a null read does.
        String email = "";
        GoogleSignInAccount googleSignInAccount = null;
        String userId = "";
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Id 8 is tested ahead of the switch, using the same low-16-bit char of the header as
            // the other ids.
            if (c != '\b') {
                switch (c) {
                    case 4:
                        email = SafeParcelReader.createString(parcel, readInt);
                        break;
                    case 7:
                        googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        break;
                }
            } else {
                userId = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        SignInAccount signInAccount = new SignInAccount();
        signInAccount.zzc = googleSignInAccount;
        // Email is checked first, so when both values are missing only the email message is
        // reported.
        if (!TextUtils.isEmpty(email)) {
            signInAccount.zza = email;
            if (!TextUtils.isEmpty(userId)) {
                signInAccount.zzb = userId;
                VarHandle.storeStoreFence();
                return signInAccount;
            }
            Metadata$Key$$ExternalSyntheticBUOutline0.m("8.3 and 8.4 SDKs require non-null userId");
            return null;
        }
        Metadata$Key$$ExternalSyntheticBUOutline0.m("8.3 and 8.4 SDKs require non-null email");
        return null;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
