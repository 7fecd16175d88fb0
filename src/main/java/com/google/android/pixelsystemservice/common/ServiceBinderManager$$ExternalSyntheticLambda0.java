/*
 * Hands a connected IServiceBinderManager to one waiting callback. If the manager still holds the
 * callback in its callback list, the callback is removed from that list and its future is
 * completed with the interface.
 */
package com.google.android.pixelsystemservice.common;

public final class ServiceBinderManager$$ExternalSyntheticLambda0 implements Runnable {
    public ServiceBinderManager f$0;
    public ServiceBinderManager$2 f$1;
    public IServiceBinderManager f$2;

    @Override
    public final void run() {
        ServiceBinderManager serviceBinderManager = this.f$0;
        ServiceBinderManager$2 callback = this.f$1;
        IServiceBinderManager iServiceBinderManager = this.f$2;
        synchronized (serviceBinderManager.mLock) {
            // If the callback is no longer registered, the run ends here and leaves its future
            // untouched.
            if (!serviceBinderManager.mCallbacks.contains(callback)) {
                return;
            }
        }
        ServiceBinderManager owner = callback.this$0;
        synchronized (owner.mLock) {
            owner.mCallbacks.remove(callback);
        }
        callback.val$future.complete(iServiceBinderManager);
    }
}
