// Stand-in for grpc-binder's io.grpc.binder.BinderChannelBuilder (io.grpc:grpc-binder is not
// served): a channel to the binder gRPC server built for an address in this process (see
// BinderServerBuilder), over grpc-inprocess. Before each call it transacts with the server's host
// binder, which records the caller's uid for the server's security policy, and checks the server
// (which runs under this process's uid) against its own SecurityPolicy. With no server for the
// address, calls fail UNAVAILABLE.
package io.grpc.binder;

import android.content.Context;
import android.os.Process;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingChannelBuilder2;
import io.grpc.ForwardingClientCall;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.binder.internal.LeakSafeOneWayBinder;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class BinderChannelBuilder extends ForwardingChannelBuilder2<BinderChannelBuilder> {
  private final LeakSafeOneWayBinder hostBinder;
  private final InProcessChannelBuilder delegate;
  private SecurityPolicy securityPolicy = SecurityPolicies.internalOnly();
  private InboundParcelablePolicy inboundParcelablePolicy = InboundParcelablePolicy.DEFAULT;

  private BinderChannelBuilder(AndroidComponentAddress address) {
    hostBinder = BinderServerBuilder.HOST_BINDERS.get(address);
    delegate =
        hostBinder != null
            ? InProcessChannelBuilder.forAddress(hostBinder.getServerAddress())
            : InProcessChannelBuilder.forName(InProcessServerBuilder.generateName());
  }

  public static BinderChannelBuilder forAddress(AndroidComponentAddress address, Context context) {
    return new BinderChannelBuilder(address);
  }

  @Override
  protected ManagedChannelBuilder<?> delegate() {
    return delegate;
  }

  /** The policy the server's uid must pass. */
  public BinderChannelBuilder securityPolicy(SecurityPolicy securityPolicy) {
    this.securityPolicy = securityPolicy;
    return this;
  }

  public BinderChannelBuilder inboundParcelablePolicy(InboundParcelablePolicy policy) {
    this.inboundParcelablePolicy = policy;
    return this;
  }

  /** Binder callbacks run on it; in-process calls make none, so it is only accepted. */
  public BinderChannelBuilder mainThreadExecutor(Executor executor) {
    return this;
  }

  public BinderChannelBuilder scheduledExecutorService(ScheduledExecutorService service) {
    delegate.scheduledExecutorService(service);
    return this;
  }

  @Override
  public ManagedChannel build() {
    SecurityPolicy policy = securityPolicy;
    if (hostBinder != null) {
      delegate.intercept(
          new ClientInterceptor() {
            @Override
            public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
                MethodDescriptor<ReqT, RespT> method, CallOptions options, Channel next) {
              Status status = policy.checkAuthorization(Process.myUid());
              if (!status.isOk()) {
                return new ClientCall<ReqT, RespT>() {
                  @Override
                  public void start(Listener<RespT> listener, Metadata headers) {
                    listener.onClose(status, new Metadata());
                  }

                  @Override
                  public void request(int numMessages) {}

                  @Override
                  public void cancel(String message, Throwable cause) {}

                  @Override
                  public void halfClose() {}

                  @Override
                  public void sendMessage(ReqT message) {}
                };
              }
              String ticket = hostBinder.setupCall();
              return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                  next.newCall(method, options)) {
                @Override
                public void start(Listener<RespT> listener, Metadata headers) {
                  headers.put(BinderServerBuilder.CALL_TICKET, ticket);
                  super.start(listener, headers);
                }
              };
            }
          });
    }
    return delegate.build();
  }
}
