/*
 * Makes mutable protobuf list copies whose capacity is scaled from the source list's size.
 */
package android.app.impulse;

import com.google.protobuf.Internal.ProtobufList;

public abstract class MutableListCopies {
  public static com.google.protobuf.Internal.ProtobufList copyMutableScaled(com.google.protobuf.Internal.ProtobufList list, int multiplier) {
    final int listSize = list.size();
    // Size 3 with multiplier 2 gives capacity 6.
    return list.mutableCopyWithCapacity(listSize * multiplier);
  }
}
