// Stand-in for grpc-binder's io.grpc.binder.ServerSecurityPolicy (io.grpc:grpc-binder is not
// served): the policy of each service of a server; a service without one admits only this uid.
package io.grpc.binder;

import com.google.common.collect.ImmutableMap;
import io.grpc.Status;

public final class ServerSecurityPolicy {
  private final SecurityPolicy defaultPolicy = SecurityPolicies.internalOnly();
  private final ImmutableMap<String, SecurityPolicy> perServicePolicies;

  public ServerSecurityPolicy() {
    this(ImmutableMap.of());
  }

  public ServerSecurityPolicy(ImmutableMap<String, SecurityPolicy> perServicePolicies) {
    this.perServicePolicies = perServicePolicies;
  }

  public Status checkAuthorizationForService(int uid, String serviceName) {
    SecurityPolicy policy = perServicePolicies.get(serviceName);
    return (policy != null ? policy : defaultPolicy).checkAuthorization(uid);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private final ImmutableMap.Builder<String, SecurityPolicy> policies = ImmutableMap.builder();

    public Builder servicePolicy(String serviceName, SecurityPolicy policy) {
      policies.put(serviceName, policy);
      return this;
    }

    public ServerSecurityPolicy build() {
      return new ServerSecurityPolicy(policies.buildOrThrow());
    }
  }
}
