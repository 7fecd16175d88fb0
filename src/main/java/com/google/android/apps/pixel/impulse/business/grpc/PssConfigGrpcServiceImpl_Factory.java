/*
 * Creates a new PssConfigGrpcServiceImpl around the phenotype manager that its provider supplies,
 * on every get() call.
 */
package com.google.android.apps.pixel.impulse.business.grpc;

import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PssConfigGrpcServiceImpl_Factory implements Factory {
    public Provider phenotypeManagerProvider;

    @Override
    public final Object get() {
        return new PssConfigGrpcServiceImpl((PhenotypeManager) this.phenotypeManagerProvider.get());
    }
}
