// Stand-in for grpc-binder's io.grpc.binder.UntrustedSecurityPolicies (io.grpc:grpc-binder is not
// served): the policy of a client that talks to any server.
package io.grpc.binder;

import io.grpc.Status;

public final class UntrustedSecurityPolicies {
  private UntrustedSecurityPolicies() {}

  public static SecurityPolicy untrustedPublic() {
    return new SecurityPolicy() {
      @Override
      public Status checkAuthorization(int uid) {
        return Status.OK;
      }
    };
  }
}
