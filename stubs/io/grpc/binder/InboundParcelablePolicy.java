// Stand-in for grpc-binder's io.grpc.binder.InboundParcelablePolicy (io.grpc:grpc-binder is not
// served). This stand-in carries Parcelable metadata as bytes (ParcelableUtils), so no Parcelable
// object crosses to the peer and the policy is only kept, not consulted.
package io.grpc.binder;

public final class InboundParcelablePolicy {
  public static final InboundParcelablePolicy DEFAULT = new InboundParcelablePolicy(false);

  private final boolean acceptParcelableMetadataValues;

  public InboundParcelablePolicy(boolean acceptParcelableMetadataValues) {
    this.acceptParcelableMetadataValues = acceptParcelableMetadataValues;
  }

  public boolean shouldAcceptParcelableMetadataValues() {
    return acceptParcelableMetadataValues;
  }
}
