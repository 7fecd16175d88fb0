/*
 * Builds the pw_rpc client that carries detection RPCs between the service and one nanoapp on a
 * ContextHub. createChreRpcClient creates a callback handler, opens a hub client with it, and
 * wraps that hub client in a channel output addressed to DETECTION_NANOAPP_ID. It then joins them
 * through a channel whose id comes from the hub client id. The handler ends up holding the service
 * callback, the RPC client and the channel output.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.hardware.location.ContextHubClient;
import android.hardware.location.ContextHubInfo;
import android.hardware.location.ContextHubManager;

import com.google.android.utils.chre.pigweed.ChreCallbackHandler;
import com.google.android.utils.chre.pigweed.ChreChannelOutput;
import com.google.android.utils.chre.pigweed.ChreRpcClient;
import com.google.common.math.IntMath$$ExternalSyntheticBUOutline0;

import dev.pigweed.pw_rpc.Channel;
import dev.pigweed.pw_rpc.Client;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

class ContextualAwarenessService$Injector {
    // The unique identifier for the early screen timeout detection nanoapp.
    private static final long DETECTION_NANOAPP_ID = 5147455389092024379L;

    public ContextualAwarenessService$Injector() {}

    /**
     * services lists the RPC services the returned client can call. The hub client is stored on
     * the wrapper so closeDetectionService can close it.
     */
    public static ChreRpcClient createChreRpcClient(ContextHubManager contextHubManager,
            ContextHubInfo contextHubInfo, List services, ContextualAwarenessService callback) {
        ChreRpcClient rpcClient = new ChreRpcClient();
        Objects.requireNonNull(contextHubInfo);
        Objects.requireNonNull(services);
        ChreCallbackHandler callbackHandler = new ChreCallbackHandler();
        callbackHandler.mNanoappId = DETECTION_NANOAPP_ID;
        callbackHandler.mCallback = callback;
        // The handler must exist before this call because the hub client is created with it. The
        // hub client's id is then needed to form the channel id.
        ContextHubClient contextHubClient = contextHubManager.createClient(contextHubInfo, callbackHandler);
        rpcClient.mContextHubClient = contextHubClient;
        ChreChannelOutput channelOutput = new ChreChannelOutput();
        channelOutput.mAuthDenied = new AtomicBoolean(false);
        channelOutput.mClient = contextHubClient;
        channelOutput.mNanoappId = DETECTION_NANOAPP_ID;
        // The channel ID is derived from the ContextHub client ID.
        int channelId = contextHubClient.getId() | 0x10000;
        Channel channel = new Channel();
        // Setting bit 16 keeps the id non-zero: a client id of 5 becomes 65541 (0x10005). The
        // check still rejects zero or negative results, which arise when the client id has its
        // sign bit set.
        if (channelId > 0) {
            channel.id = channelId;
            channel.output = channelOutput;
            rpcClient.mChannel = channel;
            // The same Client instance is stored on both the returned wrapper and the callback
            // handler.
            callbackHandler.mRpcClient = rpcClient.mRpcClient = Client.create(List.of(channel), services);
            callbackHandler.mChannelOutput = channelOutput;
            return rpcClient;
        }
        IntMath$$ExternalSyntheticBUOutline0.m("The channel ID must be positive: ", channelId, " is invalid");
        return null;
    }
}
