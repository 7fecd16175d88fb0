/*
 * Supplies a map from package name to an expected fingerprint string, choosing between a debug
 * table and a release table by the Utils.DEBUG flag at the moment get is called.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import com.google.android.pixelsystemservice.common.Utils;

import dagger.internal.Factory;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LocalModule_ProvideExpectedFingerprintsFactory implements Factory {

    /**
     * The single instance is created when this holder class is first loaded; the factory holds no
     * state, so one shared instance serves every caller.
     */
    public abstract static class InstanceHolder {
        public static final LocalModule_ProvideExpectedFingerprintsFactory INSTANCE = new LocalModule_ProvideExpectedFingerprintsFactory();
    }

    @Override
    public final Object get() {
        Map expectedFingerprints;
        // Debug builds get three entries, one of them a testing package; other builds get two
        // entries, and each package in both tables has a different value.
        if (Utils.DEBUG) {
            expectedFingerprints = MapsKt.mapOf(new Pair("com.google.android.apps.pixel.impulse.testing.examplev2", "103938EE4537E59E8EE792F654504FB8346FC6B346D0BBC4415FC339FCFC8EC1"), new Pair("com.google.android.gms", "1975B2F17177BC89A5DFF31F9E64A6CAE281A53DC1D1D59B1D147FE1C82AFA00"), new Pair("com.google.android.apps.turbo", "AD8492CD5A8899A35A9147F9E5D3B005AB8FDCEF93B48C3B59DF8C2296364784"));
        } else {
            expectedFingerprints = MapsKt.mapOf(new Pair("com.google.android.gms", "F0FD6C5B410F25CB25C3B53346C8972FAE30F8EE7411DF910480AD6B2D60DB83"), new Pair("com.google.android.apps.turbo", "C91E8C545FF5F8BA6371BD88BA19FC26841D9BA5F4AEA47B8F381DF2B4D1EA41"));
        }
        // Each call builds a fresh read-only map, so callers never share one map object.
        return expectedFingerprints;
    }
}
