package com.google.android.apps.pixel.impulse.component;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides entry point to the {@link CoroutineScope} used by Impulse.
 */
public interface ImpulseComponentEntryPoint {

  /**
   * Cancelling the returned scope cancels every coroutine launched in it.
   */
  CoroutineScope getMeeScope();

}
