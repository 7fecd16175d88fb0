/*
 * Dagger module that provides a Clock in the system default time zone for injection.
 */
package com.google.android.apps.pixel.impulse.shared.module

import dagger.Module
import dagger.Provides
import java.time.Clock

@Module
object SharedModule {

  @Provides
  fun provideClock(): Clock {
    return Clock.systemDefaultZone()
  }

}
