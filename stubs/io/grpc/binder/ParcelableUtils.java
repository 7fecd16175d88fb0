// Stand-in for grpc-binder's io.grpc.binder.ParcelableUtils (io.grpc:grpc-binder is not served):
// metadata keys whose values are Parcelables, written through a Parcel.
package io.grpc.binder;

import android.os.Parcel;
import android.os.Parcelable;
import io.grpc.Metadata;

public final class ParcelableUtils {
  private ParcelableUtils() {}

  /** name must end in "-bin". */
  public static <P extends Parcelable> Metadata.Key<P> metadataKey(
      String name, Parcelable.Creator<P> creator) {
    return Metadata.Key.of(
        name,
        new Metadata.BinaryMarshaller<P>() {
          @Override
          public byte[] toBytes(P value) {
            Parcel parcel = Parcel.obtain();
            try {
              value.writeToParcel(parcel, 0);
              return parcel.marshall();
            } finally {
              parcel.recycle();
            }
          }

          @Override
          public P parseBytes(byte[] serialized) {
            Parcel parcel = Parcel.obtain();
            try {
              parcel.unmarshall(serialized, 0, serialized.length);
              parcel.setDataPosition(0);
              return creator.createFromParcel(parcel);
            } finally {
              parcel.recycle();
            }
          }
        });
  }
}
