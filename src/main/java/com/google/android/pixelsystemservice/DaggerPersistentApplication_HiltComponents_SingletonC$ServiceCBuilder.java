package com.google.android.pixelsystemservice;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the component of one service. The component creates no bindings of its own, so the
 * service itself is not kept.
 */
public final class DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCBuilder implements ServiceComponentBuilder {
    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    @Override
    public final ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public final ServiceComponent build() {
        DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = new DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl();
        serviceCImpl.singletonCImpl = singletonCImpl;
        return serviceCImpl;
    }
}
