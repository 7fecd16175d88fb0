/*
 * Dagger factory that builds a new gRPC binder stub around the PhenotypeManager from its provider
 * on each get.
 */
package com.google.android.apps.pixel.impulse.phenotype;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhenotypeManagerForGrpcStub_Factory implements Factory {
    public Provider phenotypeManagerProvider;

    @Override
    public final Object get() {
        return new PhenotypeManagerForGrpcStub((PhenotypeManager) phenotypeManagerProvider.get());
    }
}
