/*
 * Pairs a waiting get call's future with the manager whose lock guards that call's registration.
 */
package com.google.android.pixelsystemservice.common;

import java.util.concurrent.CompletableFuture;

public final class ServiceCallback {
    public ServiceBinderManager manager;
    public CompletableFuture<IServiceBinderManager> future;
}
