// Stand-in for grpc-binder's io.grpc.binder.AndroidComponentAddress (io.grpc:grpc-binder is not
// served): the address of an Android component that hosts a binder gRPC server.
package io.grpc.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import java.net.SocketAddress;

public final class AndroidComponentAddress extends SocketAddress {
  private final Intent bindIntent;

  public AndroidComponentAddress(Intent bindIntent) {
    this.bindIntent = bindIntent;
  }

  public static AndroidComponentAddress forContext(Context context) {
    return new AndroidComponentAddress(
        new Intent("grpc.io.action.BIND").setComponent(new ComponentName(context, context.getClass())));
  }

  public ComponentName getComponent() {
    return bindIntent.getComponent();
  }

  /** The package of the component, or the intent's package where it names no component. */
  public String getPackage() {
    ComponentName component = bindIntent.getComponent();
    return component != null ? component.getPackageName() : bindIntent.getPackage();
  }

  public Intent getBindIntent() {
    return new Intent(bindIntent);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AndroidComponentAddress
        && bindIntent.filterEquals(((AndroidComponentAddress) other).bindIntent);
  }

  @Override
  public int hashCode() {
    return bindIntent.filterHashCode();
  }

  @Override
  public String toString() {
    return "AndroidComponentAddress[" + bindIntent + "]";
  }
}
