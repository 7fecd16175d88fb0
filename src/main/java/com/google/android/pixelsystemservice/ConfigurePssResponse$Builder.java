package com.google.android.pixelsystemservice;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder that the response's dynamicMethod creates from the default instance; it adds nothing to
 * the protobuf lite base builder.
 */
public final class ConfigurePssResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
   public ConfigurePssResponse$Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
