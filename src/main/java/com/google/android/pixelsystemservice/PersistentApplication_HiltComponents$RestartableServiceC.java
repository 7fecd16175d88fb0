package com.google.android.pixelsystemservice;

import com.google.android.apps.pixel.impulse.component.ImpulseComponentEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import kotlinx.coroutines.CoroutineScope;

/**
 * Abstract component type that fulfils the Impulse entry point by declaring getMeeScope, which
 * returns a CoroutineScope that a subclass supplies.
 */
public abstract class PersistentApplication_HiltComponents$RestartableServiceC implements ImpulseComponentEntryPoint,
  GeneratedComponent {

  @Override
  public abstract CoroutineScope getMeeScope();
  
}
