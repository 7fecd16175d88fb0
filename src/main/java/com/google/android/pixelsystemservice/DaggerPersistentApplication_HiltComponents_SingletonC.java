/*
 * Declares one shared InstanceFactory whose get() returns the same stored empty Optional every
 * time.
 */
package com.google.android.pixelsystemservice;

import dagger.internal.InstanceFactory;

import java.util.Objects;
import java.util.Optional;

public abstract class DaggerPersistentApplication_HiltComponents_SingletonC {
    public static final InstanceFactory ABSENT_JDK_OPTIONAL_PROVIDER = (InstanceFactory) InstanceFactory.create(Objects.requireNonNull(Optional.empty()));
}
