package com.google.android.apps.pixel.impulse.component;

import com.google.android.apps.pixel.impulse.business.ServerContainer;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides entry point to the {@link CoroutineScope} used by Impulse.
 */
public interface ImpulseComponentEntryPoint {

  /**
   * Cancelling the returned scope cancels every coroutine launched in it.
   */
  CoroutineScope getMeeScope();

  /** A new server container, with its own server and state sources, on each call. */
  ServerContainer getServerContainer();

}
