/*
 * Builder for the keyguard-disabled response, a message with no fields; it adds nothing to the
 * protobuf lite builder base it extends.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetKeyguardDisabledResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetKeyguardDisabledResponse, SetKeyguardDisabledResponse$Builder> {
    /**
     * The message's dynamicMethod passes its shared default instance here as the starting message.
     */
    public SetKeyguardDisabledResponse$Builder(SetKeyguardDisabledResponse generatedMessageLite) {
        super(generatedMessageLite);
    }
}
