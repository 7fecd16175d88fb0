/*
 * Service-level component with no bindings of its own; it only keeps a link to the singleton
 * component.
 */
package com.google.android.pixelsystemservice;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl implements GeneratedComponent,
        ServiceComponent {

    public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
}
