// Stand-in for grpc-binder's io.grpc.binder.BinderServerBuilder (io.grpc:grpc-binder is not
// served): builds a grpc-inprocess server on an address of its own, hands its host binder to the
// IBinderReceiver and checks the ServerSecurityPolicy on every call against the caller's uid, and
// refuses Parcelable metadata unless its InboundParcelablePolicy accepts it. Android's binding is
// not modelled: each server built is filed under its address's package with the names of the
// services it serves, and a BinderChannelBuilder call reaches the newest server, not shut down, in
// its address's package that serves the called method's service (on a device the bound service's
// onBind hands out that server's binder, whatever address the server was built with).
package io.grpc.binder;

import io.grpc.ForwardingServerBuilder;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.binder.internal.LeakSafeOneWayBinder;
import io.grpc.inprocess.AnonymousInProcessSocketAddress;
import io.grpc.inprocess.InProcessServerBuilder;
import java.util.Deque;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class BinderServerBuilder extends ForwardingServerBuilder<BinderServerBuilder> {
  static final Metadata.Key<String> CALL_TICKET =
      Metadata.Key.of("binder-call-ticket", Metadata.ASCII_STRING_MARSHALLER);
  /** The servers built in this process, newest first, by the package of their address. */
  private static final Map<String, Deque<Hosted>> SERVERS = new ConcurrentHashMap<>();

  /** A server built here, its host binder and the names of the services it serves. */
  private static final class Hosted {
    final Server server;
    final LeakSafeOneWayBinder hostBinder;
    final Set<String> services = new HashSet<>();

    Hosted(Server server, LeakSafeOneWayBinder hostBinder) {
      this.server = server;
      this.hostBinder = hostBinder;
      for (ServerServiceDefinition service : server.getServices()) {
        services.add(service.getServiceDescriptor().getName());
      }
    }
  }

  /**
   * The host binder of the newest server, not shut down, in the address's package that serves the
   * service; null if there is none.
   */
  static LeakSafeOneWayBinder find(AndroidComponentAddress address, String serviceName) {
    Deque<Hosted> servers = SERVERS.get(String.valueOf(address.getPackage()));
    if (servers == null) {
      return null;
    }
    for (Hosted hosted : servers) {
      if (hosted.server.isShutdown()) {
        servers.remove(hosted);
      } else if (hosted.services.contains(serviceName)) {
        return hosted.hostBinder;
      }
    }
    return null;
  }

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
    InboundParcelablePolicy parcelablePolicy = inboundParcelablePolicy;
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
            if (status.isOk()
                && !parcelablePolicy.shouldAcceptParcelableMetadataValues()
                && ParcelableUtils.holdsParcelables(headers)) {
              status = ParcelableUtils.NOT_ACCEPTED;
            }
            if (!status.isOk()) {
              call.close(status, new Metadata());
              return new ServerCall.Listener<ReqT>() {};
            }
            return next.startCall(call, headers);
          }
        });
    Server server = delegate.build();
    binderReceiver.set(hostBinder);
    SERVERS
        .computeIfAbsent(String.valueOf(address.getPackage()), p -> new ConcurrentLinkedDeque<>())
        .addFirst(new Hosted(server, hostBinder));
    return server;
  }
}
