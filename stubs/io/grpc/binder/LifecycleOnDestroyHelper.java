// Stand-in for grpc-binder's io.grpc.binder.LifecycleOnDestroyHelper (io.grpc:grpc-binder is not
// served): shuts a server down when its host's lifecycle is destroyed.
package io.grpc.binder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import io.grpc.Server;

public final class LifecycleOnDestroyHelper {
  private LifecycleOnDestroyHelper() {}

  public static void shutdownUponDestruction(Lifecycle lifecycle, Server server) {
    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      server.shutdownNow();
      return;
    }
    lifecycle.addObserver(
        new LifecycleEventObserver() {
          @Override
          public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
              source.getLifecycle().removeObserver(this);
              server.shutdownNow();
            }
          }
        });
  }
}
