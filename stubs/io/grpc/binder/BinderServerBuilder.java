// Stand-in for grpc-binder's io.grpc.binder.BinderServerBuilder (io.grpc:grpc-binder is not
// served): builds a grpc-inprocess server on an address of its own, hands its host binder to the
// IBinderReceiver and checks the ServerSecurityPolicy on every call against the caller's uid.
// Android's binding is not modelled: a BinderChannelBuilder for the same address finds the host
// binder of the server last built for it.
package io.grpc.binder;

import io.grpc.ForwardingServerBuilder;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.Status;
import io.grpc.binder.internal.LeakSafeOneWayBinder;
import io.grpc.inprocess.AnonymousInProcessSocketAddress;
import io.grpc.inprocess.InProcessServerBuilder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BinderServerBuilder extends ForwardingServerBuilder<BinderServerBuilder> {
  static final Metadata.Key<String> CALL_TICKET =
      Metadata.Key.of("binder-call-ticket", Metadata.ASCII_STRING_MARSHALLER);
  static final Map<AndroidComponentAddress, LeakSafeOneWayBinder> HOST_BINDERS =
      new ConcurrentHashMap<>();

  private final AndroidComponentAddress address;
  private final IBinderReceiver binderReceiver;
  private final AnonymousInProcessSocketAddress serverAddress = new AnonymousInProcessSocketAddress();
  private final InProcessServerBuilder delegate = InProcessServerBuilder.forAddress(serverAddress);
  private ServerSecurityPolicy securityPolicy = new ServerSecurityPolicy();
  private InboundParcelablePolicy inboundParcelablePolicy = InboundParcelablePolicy.DEFAULT;

  private BinderServerBuilder(AndroidComponentAddress address, IBinderReceiver binderReceiver) {
    this.address = address;
    this.binderReceiver = binderReceiver;
  }

  public static BinderServerBuilder forAddress(
      AndroidComponentAddress address, IBinderReceiver binderReceiver) {
    return new BinderServerBuilder(address, binderReceiver);
  }

  @Override
  protected ServerBuilder<?> delegate() {
    return delegate;
  }

  public BinderServerBuilder securityPolicy(ServerSecurityPolicy securityPolicy) {
    this.securityPolicy = securityPolicy;
    return this;
  }

  /** The same as securityPolicy(), in the form a caller uses. */
  public BinderServerBuilder setSecurityPolicy(ServerSecurityPolicy securityPolicy) {
    return securityPolicy(securityPolicy);
  }

  public BinderServerBuilder inboundParcelablePolicy(InboundParcelablePolicy policy) {
    this.inboundParcelablePolicy = policy;
    return this;
  }

  /** Returns the server (not started); its host binder is in the IBinderReceiver from now on. */
  @Override
  public Server build() {
    LeakSafeOneWayBinder hostBinder = new LeakSafeOneWayBinder(serverAddress);
    ServerSecurityPolicy policy = securityPolicy;
    delegate.intercept(
        new ServerInterceptor() {
          @Override
          public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(
              ServerCall<ReqT, RespT> call, Metadata headers, ServerCallHandler<ReqT, RespT> next) {
            Integer uid = hostBinder.redeem(headers.get(CALL_TICKET));
            headers.removeAll(CALL_TICKET);
            Status status =
                uid == null
                    ? Status.UNAUTHENTICATED.withDescription("No binder caller")
                    : policy.checkAuthorizationForService(
                        uid, call.getMethodDescriptor().getServiceName());
            if (!status.isOk()) {
              call.close(status, new Metadata());
              return new ServerCall.Listener<ReqT>() {};
            }
            return next.startCall(call, headers);
          }
        });
    Server server = delegate.build();
    binderReceiver.set(hostBinder);
    HOST_BINDERS.put(address, hostBinder);
    return server;
  }
}
