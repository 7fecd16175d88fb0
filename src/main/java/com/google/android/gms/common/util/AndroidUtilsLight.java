/*
 * Decides whether a package is signed by one of a set of accepted certificates. The package's
 * signing certificate history is copied as raw byte arrays into a growable array and wrapped in a
 * zzolu. A null package, missing signing info, multiple signers or a null history fall back to
 * zzolu.zza instead. Each collected certificate is then compared byte for byte against the
 * accepted entries, and the first match returns true.
 */
package com.google.android.gms.common.util;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.google.android.gms.internal.zzoha;
import com.google.android.gms.internal.zzohd;
import com.google.android.gms.internal.zzolu;

import io.grpc.Metadata$Key$$ExternalSyntheticBUOutline0;

import java.util.Arrays;
import java.util.List;

public abstract class AndroidUtilsLight {

    public static boolean isPackageSignatureValid(PackageInfo packageInfo, zzolu validSignatures) {
        zzolu certificateHistory;
        if (packageInfo == null) {
            zzoha emptyIterator = zzohd.zza;
            certificateHistory = zzolu.zza;
        } else {
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo != null && !signingInfo.hasMultipleSigners() && signingInfo.getSigningCertificateHistory() != null) {
                zzoha emptyIterator = zzohd.zza;
                Object[] elements = new Object[4];
                Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                int count = 0;
                for (Signature signature : signingCertificateHistory) {
                    byte[] bytes = signature.toByteArray();
                    // null check
                    bytes.getClass();
                    int capacity = elements.length;
                    int newCount = count + 1;
                    // newCount goes negative only if count was already Integer.MAX_VALUE; the
                    // helper is then called and the method returns false.
                    if (newCount < 0) {
                        Metadata$Key$$ExternalSyntheticBUOutline0.m("cannot store more than Integer.MAX_VALUE elements");
                        return false;
                    }
                    // Grow the backing array when it is full
                    int newCapacity;
                    if (newCount <= capacity) {
                        newCapacity = capacity;
                    } else {
                        // Capacity grows by about one and a half times, plus one: a full array of
                        // 4 that receives a fifth certificate grows to 2 + 4 + 1 = 7 slots.
                        newCapacity = (capacity >> 1) + capacity + 1;
                        if (newCapacity < newCount) {
                            int highestOneBit = Integer.highestOneBit(count);
                            newCapacity = highestOneBit + highestOneBit;
                        }
                        // A size that overflows wraps to a negative number and is clamped to
                        // Integer.MAX_VALUE.
                        if (newCapacity < 0) {
                            newCapacity = Integer.MAX_VALUE;
                        }
                    }
                    if (newCapacity > capacity) {
                        elements = Arrays.copyOf(elements, newCapacity);
                    }
                    elements[count] = bytes;
                    count = newCount;
                }
                // An empty history array leaves count at 0 and uses zzolu.zza, the same value the
                // fallback branches use.
                if (count == 0) {
                    certificateHistory = zzolu.zza;
                } else {
                    certificateHistory = new zzolu(count, elements);
                }
            } else {
                zzoha emptyIterator = zzohd.zza;
                certificateHistory = zzolu.zza;
            }
        }

        if (!certificateHistory.isEmpty()) {
            List certificates = certificateHistory.zzh();
            int length;
            byte[] bArr;
            zzoha iterator;
            length = certificates.size();
            for (int i3 = 0; i3 < length; i3++) {
                bArr = (byte[]) certificates.get(i3);
                // A fresh iterator starting at position 0 is taken for each certificate, so every
                // certificate is checked against the whole accepted set.
                iterator = validSignatures.listIterator(0);
                while (iterator.hasNext()) {
                    if (Arrays.equals(bArr, (byte[]) iterator.next())) {
                        return true;
                    }
                }
            }
            return false;
        }
        // Reached only when no certificate was collected; the helper is called with this message
        // and the package is treated as not matching.
        Metadata$Key$$ExternalSyntheticBUOutline0.m("Unable to obtain package certificate history.");
        return false;
    }

}
