package com.google.android.apps.pixel.dcservice.monitor

import javax.inject.Qualifier

/** Marks the lightweight thread pool executor (ConcurrencyModule's provideLightweightExecutor). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LightweightThreadpool
