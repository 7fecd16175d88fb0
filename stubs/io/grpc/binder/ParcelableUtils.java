// Stand-in for grpc-binder's io.grpc.binder.ParcelableUtils (io.grpc:grpc-binder is not served):
// metadata keys whose values are Parcelables. As grpc-binder's transport carries such a value in
// the transaction itself, this stand-in carries the object within the process: the stream its key
// hands out holds the value, and the receiver's key takes it back from there. Only where gRPC asks
// for the value's bytes is it written through a Parcel. The receiver's InboundParcelablePolicy
// decides whether it accepts such values (see holdsParcelables).
package io.grpc.binder;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.common.io.ByteStreams;
import io.grpc.Metadata;
import io.grpc.Status;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class ParcelableUtils {
  /** How grpc-binder refuses Parcelable metadata that the receiver's policy does not accept. */
  static final Status NOT_ACCEPTED =
      Status.PERMISSION_DENIED.withDescription("Parcelable metadata values not allowed");

  private ParcelableUtils() {}

  /** name must end in "-bin". */
  public static <P extends Parcelable> Metadata.Key<P> metadataKey(
      String name, Parcelable.Creator<P> creator) {
    return Metadata.Key.of(
        name,
        new Metadata.BinaryStreamMarshaller<P>() {
          @Override
          public InputStream toStream(P value) {
            return new ParcelableStream(value);
          }

          @Override
          @SuppressWarnings("unchecked")
          public P parseStream(InputStream stream) {
            if (stream instanceof ParcelableStream) {
              return (P) ((ParcelableStream) stream).value;
            }
            try {
              return parseBytes(ByteStreams.toByteArray(stream));
            } catch (IOException e) {
              throw new UncheckedIOException(e);
            }
          }

          private P parseBytes(byte[] serialized) {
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

  private static byte[] toBytes(Parcelable value) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  /** A Parcelable metadata value; its bytes are written only when read. */
  private static final class ParcelableStream extends InputStream {
    final Parcelable value;
    private ByteArrayInputStream bytes;

    ParcelableStream(Parcelable value) {
      this.value = value;
    }

    @Override
    public int read() {
      if (bytes == null) {
        bytes = new ByteArrayInputStream(toBytes(value));
      }
      return bytes.read();
    }
  }

  /** Reads any binary value, giving the stream back where it holds a Parcelable, else null. */
  private static final Metadata.BinaryStreamMarshaller<Object> PROBE =
      new Metadata.BinaryStreamMarshaller<Object>() {
        @Override
        public InputStream toStream(Object value) {
          throw new UnsupportedOperationException();
        }

        @Override
        public Object parseStream(InputStream stream) {
          return stream instanceof ParcelableStream ? stream : null;
        }
      };

  /** Whether the metadata holds a Parcelable value of a key made here. */
  static boolean holdsParcelables(Metadata metadata) {
    for (String name : metadata.keys()) {
      if (name.endsWith(Metadata.BINARY_HEADER_SUFFIX)) {
        for (Object value : metadata.getAll(Metadata.Key.of(name, PROBE))) {
          if (value != null) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
