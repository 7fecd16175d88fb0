/*
 * Base for API call runners whose checks depend on the connection's zzg map holding an entry under
 * the null key. With no such entry, each method returns a default: -1, false or null. zzi and zzj
 * override these methods.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.protobuf.FieldSet$$ExternalSyntheticBUOutline0;

public abstract class zzc extends ApiCallRunner {
    public zzc(int i) {
        super(i);
    }

    public int zza(GoogleApiManager$ClientConnection clientConnection) {
        if (clientConnection.zzg.get(null) == null) {
            // -1 marks a missing entry; zzi replaces this check and always returns 0.
            return -1;
        }
        FieldSet$$ExternalSyntheticBUOutline0.m();
        return 0;
    }

    public boolean zzc(GoogleApiManager$ClientConnection clientConnection) {
        if (clientConnection.zzg.get(null) == null) {
            return false;
        }
        FieldSet$$ExternalSyntheticBUOutline0.m();
        return false;
    }

    public Feature[] zzd(GoogleApiManager$ClientConnection clientConnection) {
        if (clientConnection.zzg.get(null) == null) {
            return null;
        }
        FieldSet$$ExternalSyntheticBUOutline0.m();
        return null;
    }
}
