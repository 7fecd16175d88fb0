// Stand-in for the CHRE pigweed RPC glue (com.google.android.utils.chre.pigweed), which no
// registry serves.
package com.google.android.utils.chre.pigweed;

import android.hardware.location.ContextHubClient;
import dev.pigweed.pw_rpc.Channel;
import dev.pigweed.pw_rpc.Client;
import dev.pigweed.pw_rpc.MethodClient;

/** A pw_rpc client whose one channel runs over a context hub client to a nanoapp. */
public class ChreRpcClient {
    public ContextHubClient mContextHubClient;
    public Channel mChannel;
    public Client mRpcClient;

    /** The client of a method named in full ("package.Service.Method"). */
    public MethodClient getMethodClient(String methodName) {
        return mRpcClient.method(mChannel.id, methodName);
    }
}
