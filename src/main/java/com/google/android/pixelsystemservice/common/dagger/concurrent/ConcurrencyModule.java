/*
 * Sizes the lightweight pool as the processor count minus two, with a floor of two: 8 cores give 6
 * and 3 cores give 2.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

public interface ConcurrencyModule {
    int LIGHTWEIGHT_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors() - 2);
}
