/*
 * Vice$ViceContext.dynamicMethod creates this builder from DEFAULT_INSTANCE when a builder is
 * requested; it declares no setters, so it offers only what GeneratedMessageLite.Builder provides.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$ViceContext$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$ViceContext, Vice$ViceContext$Builder> {
    public Vice$ViceContext$Builder(Vice$ViceContext defaultInstance) {
        super(defaultInstance);
    }
}
