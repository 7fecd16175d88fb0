/*
 * Holds a ServiceBinderManager with a CompletableFuture for an IServiceBinderManager; both are
 * fixed at construction.
 */
package com.google.android.pixelsystemservice.common;

import java.util.concurrent.CompletableFuture;

class PendingCallback {
    /**
     * Final, so this future stays paired with the same manager.
     */
    final CompletableFuture<IServiceBinderManager> future;
    public final ServiceBinderManager manager;

    PendingCallback(ServiceBinderManager manager, CompletableFuture<IServiceBinderManager> future) {
        this.manager = manager;
        this.future = future;
    }
}
