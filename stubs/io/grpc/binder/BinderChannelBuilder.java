// Stand-in for grpc-binder's io.grpc.binder.BinderChannelBuilder (io.grpc:grpc-binder is not
// served): a channel to the binder gRPC servers built in this process (see BinderServerBuilder),
// over grpc-inprocess. Each call finds its server when it is made: the newest server, not shut
// down, in the address's package that serves the called method's service, so a server that starts
// or restarts after the channel is built is reached. Before each call it transacts with the
// server's host binder, which records the caller's uid for the server's security policy, and
// checks the server (which runs under this process's uid) against its own SecurityPolicy; a call
// whose answer carries Parcelable metadata fails unless the channel's InboundParcelablePolicy
// accepts it. With no server for the call, it fails UNAVAILABLE. The in-process channel to each
// server reached gets the settings made here (scheduledExecutorService, defaultServiceConfig,
// enableRetry); other ManagedChannelBuilder settings are not modelled and throw.
package io.grpc.binder;

import android.content.Context;
import android.os.Process;
import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ForwardingChannelBuilder2;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.binder.internal.LeakSafeOneWayBinder;
import io.grpc.inprocess.InProcessChannelBuilder;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class BinderChannelBuilder extends ForwardingChannelBuilder2<BinderChannelBuilder> {
  private final AndroidComponentAddress address;
  private final List<Consumer<InProcessChannelBuilder>> settings = new ArrayList<>();
  private SecurityPolicy securityPolicy = SecurityPolicies.internalOnly();
  private InboundParcelablePolicy inboundParcelablePolicy = InboundParcelablePolicy.DEFAULT;

  private BinderChannelBuilder(AndroidComponentAddress address) {
    this.address = address;
  }

  public static BinderChannelBuilder forAddress(AndroidComponentAddress address, Context context) {
    return new BinderChannelBuilder(address);
  }

  @Override
  protected ManagedChannelBuilder<?> delegate() {
    throw new UnsupportedOperationException("Not modelled by the grpc-binder stand-in");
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
    settings.add(builder -> builder.scheduledExecutorService(service));
    return this;
  }

  @Override
  public BinderChannelBuilder defaultServiceConfig(Map<String, ?> serviceConfig) {
    settings.add(builder -> builder.defaultServiceConfig(serviceConfig));
    return this;
  }

  @Override
  public BinderChannelBuilder enableRetry() {
    settings.add(InProcessChannelBuilder::enableRetry);
    return this;
  }

  @Override
  public ManagedChannel build() {
    return new BinderChannel(
        address, new ArrayList<>(settings), securityPolicy, inboundParcelablePolicy);
  }

  private static <ReqT, RespT> ClientCall<ReqT, RespT> failed(Status status) {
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

  /** Hands each call to the in-process channel of the server found for it. */
  private static final class BinderChannel extends ManagedChannel {
    private final AndroidComponentAddress address;
    private final List<Consumer<InProcessChannelBuilder>> settings;
    private final SecurityPolicy policy;
    private final InboundParcelablePolicy parcelablePolicy;
    private final Map<SocketAddress, ManagedChannel> channels = new ConcurrentHashMap<>();
    private volatile boolean shutdown;

    BinderChannel(
        AndroidComponentAddress address,
        List<Consumer<InProcessChannelBuilder>> settings,
        SecurityPolicy policy,
        InboundParcelablePolicy parcelablePolicy) {
      this.address = address;
      this.settings = settings;
      this.policy = policy;
      this.parcelablePolicy = parcelablePolicy;
    }

    private ManagedChannel connect(SocketAddress serverAddress) {
      InProcessChannelBuilder builder = InProcessChannelBuilder.forAddress(serverAddress);
      settings.forEach(setting -> setting.accept(builder));
      return builder.build();
    }

    private boolean accepts(Metadata metadata) {
      return parcelablePolicy.shouldAcceptParcelableMetadataValues()
          || !ParcelableUtils.holdsParcelables(metadata);
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(
        MethodDescriptor<ReqT, RespT> method, CallOptions options) {
      LeakSafeOneWayBinder hostBinder = BinderServerBuilder.find(address, method.getServiceName());
      Status status =
          shutdown
              ? Status.UNAVAILABLE.withDescription("Channel shutdown invoked")
              : hostBinder == null
                  ? Status.UNAVAILABLE.withDescription("Could not find server: " + address)
                  : policy.checkAuthorization(Process.myUid());
      if (!status.isOk()) {
        return failed(status);
      }
      ManagedChannel channel = channels.computeIfAbsent(hostBinder.getServerAddress(), this::connect);
      String ticket = hostBinder.setupCall();
      return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
          channel.newCall(method, options)) {
        @Override
        public void start(Listener<RespT> listener, Metadata headers) {
          headers.put(BinderServerBuilder.CALL_TICKET, ticket);
          super.start(
              new ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(listener) {
                private boolean refused;

                @Override
                public void onHeaders(Metadata received) {
                  if (accepts(received)) {
                    super.onHeaders(received);
                  } else {
                    refused = true;
                    cancel(ParcelableUtils.NOT_ACCEPTED.getDescription(), null);
                  }
                }

                @Override
                public void onClose(Status closed, Metadata trailers) {
                  if (!refused && accepts(trailers)) {
                    super.onClose(closed, trailers);
                  } else {
                    super.onClose(ParcelableUtils.NOT_ACCEPTED, new Metadata());
                  }
                }
              },
              headers);
        }
      };
    }

    @Override
    public String authority() {
      return address.getPackage();
    }

    @Override
    public ManagedChannel shutdown() {
      shutdown = true;
      channels.values().forEach(ManagedChannel::shutdown);
      return this;
    }

    @Override
    public ManagedChannel shutdownNow() {
      shutdown = true;
      channels.values().forEach(ManagedChannel::shutdownNow);
      return this;
    }

    @Override
    public boolean isShutdown() {
      return shutdown;
    }

    @Override
    public boolean isTerminated() {
      return shutdown && channels.values().stream().allMatch(ManagedChannel::isTerminated);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      long deadline = System.nanoTime() + unit.toNanos(timeout);
      for (ManagedChannel channel : channels.values()) {
        channel.awaitTermination(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
      }
      return isTerminated();
    }
  }
}
