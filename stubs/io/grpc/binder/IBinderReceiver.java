// Stand-in for grpc-binder's io.grpc.binder.IBinderReceiver (io.grpc:grpc-binder is not served):
// receives the host binder of a server built by BinderServerBuilder, for the service's onBind.
package io.grpc.binder;

import android.os.IBinder;
import io.grpc.binder.internal.LeakSafeOneWayBinder;

public final class IBinderReceiver {
  private volatile LeakSafeOneWayBinder value;

  public IBinder get() {
    return value;
  }

  /** The same binder, typed as the host binder (the Kotlin callers read it as `value`). */
  public LeakSafeOneWayBinder getValue() {
    return value;
  }

  void set(LeakSafeOneWayBinder value) {
    this.value = value;
  }
}
