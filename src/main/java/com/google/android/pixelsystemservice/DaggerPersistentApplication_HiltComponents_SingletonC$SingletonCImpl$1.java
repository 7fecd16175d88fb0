package com.google.android.pixelsystemservice;

import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.Optional;

/**
 * Provider whose behaviour depends on its class id: id 0 creates a restartable service component
 * builder, any other id wraps the value of the target provider in an Optional.
 */
public final class DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 implements Provider {

    /**
     * For id 0 this is a SingletonCImpl. For any other id it is a Provider. Any other type throws
     * ClassCastException in get().
     */
    public Object target;

    public final int classId;

    /**
     * Always uses id 1, so the result wraps the given provider's value in an Optional.
     */
    public static DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 of(Provider provider) {
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 optionalProvider = new DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1(1);
        optionalProvider.target = provider;
        VarHandle.storeStoreFence();
        return optionalProvider;
    }

    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object get() {
        return switch (classId) {
            case 0 ->
                new DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder(((DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl) target).singletonCImpl);
            default ->
                Optional.of(((Provider) target).get());
        };
    }
}
