// Stand-in for grpc-binder's io.grpc.binder.SecurityPolicy (io.grpc:grpc-binder is not served):
// decides whether the peer with a given uid may talk to us.
package io.grpc.binder;

import io.grpc.Status;

public abstract class SecurityPolicy {
  protected SecurityPolicy() {}

  /** Status.OK to let the peer in; any other status refuses it with that status. */
  public abstract Status checkAuthorization(int uid);
}
