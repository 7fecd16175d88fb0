/*
 * Dagger factory that builds a new PSA binder stub around the PhenotypeManager from its provider
 * on each get.
 */
package com.google.android.apps.pixel.impulse.phenotype;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhenotypeManagerForPsaStub_Factory implements Factory {
    public Provider phenotypeManagerProvider;

    @Override
    public final Object get() {
        return new PhenotypeManagerForPsaStub((PhenotypeManager) phenotypeManagerProvider.get());
    }
}
