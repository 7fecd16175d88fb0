// Stand-in for grpc-binder's io.grpc.binder.InboundParcelablePolicy (io.grpc:grpc-binder is not
// served): whether a server or channel accepts Parcelable metadata values (ParcelableUtils) that
// reach it; where it does not, the call fails PERMISSION_DENIED, as in grpc-binder.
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
