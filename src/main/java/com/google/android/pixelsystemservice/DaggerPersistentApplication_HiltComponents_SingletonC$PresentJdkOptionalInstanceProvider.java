/*
 * Wraps another provider so that each get() returns the delegate's value inside a present
 * Optional.
 */
package com.google.android.pixelsystemservice;

import dagger.internal.Provider;

import java.util.Optional;

public final class DaggerPersistentApplication_HiltComponents_SingletonC$PresentJdkOptionalInstanceProvider implements Provider {
    public final Provider delegate;

    public DaggerPersistentApplication_HiltComponents_SingletonC$PresentJdkOptionalInstanceProvider(Provider provider) {
        // Throws NullPointerException when constructed with null, rather than later inside get().
        provider.getClass();
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        // Optional.of throws if the delegate yields null.
        return Optional.of(this.delegate.get());
    }
}
