/*
 * Supplies the package-to-fingerprint map used for PSS config gRPC, with a debug table when
 * Utils.DEBUG is set and a release table otherwise, and refuses to return null.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import com.google.android.pixelsystemservice.common.Utils;

import dagger.internal.Factory;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LocalModule_ProvidePssConfigGrpcFingerprintsFactory implements Factory {

    /**
     * A single instance of this stateless factory is built when the holder class loads and is then
     * shared.
     */
    public abstract static class InstanceHolder {
        public static final LocalModule_ProvidePssConfigGrpcFingerprintsFactory INSTANCE = new LocalModule_ProvidePssConfigGrpcFingerprintsFactory();
    }

    @Override
    public final Object get() {
        Map fingerprintsForApks;
        // Debug builds map two packages, one of them a testing package; other builds map a single
        // package, and the values differ between the two tables.
        if (Utils.DEBUG) {
            fingerprintsForApks = MapsKt.mapOf(new Pair("com.google.android.apps.pixel.impulse.testing.examplev2", "103938EE4537E59E8EE792F654504FB8346FC6B346D0BBC4415FC339FCFC8EC1"), new Pair("com.google.android.apps.turbo", "AD8492CD5A8899A35A9147F9E5D3B005AB8FDCEF93B48C3B59DF8C2296364784"));
        } else {
            fingerprintsForApks = MapsKt.mapOf(new Pair("com.google.android.apps.turbo", "C91E8C545FF5F8BA6371BD88BA19FC26841D9BA5F4AEA47B8F381DF2B4D1EA41"));
        }
        // The check keeps the non-null return promise; the message names that rule if the map were
        // ever missing.
        if (fingerprintsForApks != null) {
            return fingerprintsForApks;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
