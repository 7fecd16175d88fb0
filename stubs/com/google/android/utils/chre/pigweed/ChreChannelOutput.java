// Stand-in for the CHRE pigweed RPC glue (com.google.android.utils.chre.pigweed), which no
// registry serves.
package com.google.android.utils.chre.pigweed;

import android.hardware.location.ContextHubClient;
import android.hardware.location.ContextHubTransaction;
import android.hardware.location.NanoAppMessage;
import dev.pigweed.pw_rpc.Channel;
import dev.pigweed.pw_rpc.ChannelOutputException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Sends pw_rpc packets to a nanoapp as CHRE RPC messages, unless the hub denied the client. */
public class ChreChannelOutput implements Channel.Output {
    /** CHRE's message type of pw_rpc packets (CHRE_MESSAGE_TYPE_RPC). */
    public static final int CHRE_MESSAGE_TYPE_RPC = 0x7FFFFFF5;

    public AtomicBoolean mAuthDenied;
    public ContextHubClient mClient;
    public long mNanoappId;

    @Override
    public void send(byte[] packet) throws ChannelOutputException {
        if (mAuthDenied.get()) {
            throw new ChannelOutputException("Not authorized to send to the nanoapp");
        }
        NanoAppMessage message =
                NanoAppMessage.createMessageToNanoApp(mNanoappId, CHRE_MESSAGE_TYPE_RPC, packet);
        int result = mClient.sendMessageToNanoApp(message);
        if (result != ContextHubTransaction.RESULT_SUCCESS) {
            throw new ChannelOutputException("Failed to send to the nanoapp: " + result);
        }
    }
}
