package com.google.android.wearable.pixel.pdms.wacmanagement

import javax.inject.Qualifier

/** Marks the lightweight executor (the singleton component's provideLightweightExecutor). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LightweightExecutor
