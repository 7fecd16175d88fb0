// Stand-in for the CHRE pigweed RPC glue (com.google.android.utils.chre.pigweed), which no
// registry serves.
package com.google.android.utils.chre.pigweed;

import android.hardware.location.ContextHubClient;
import android.hardware.location.ContextHubClientCallback;
import android.hardware.location.ContextHubManager;
import android.hardware.location.NanoAppMessage;
import dev.pigweed.pw_rpc.Client;

/**
 * Hands the nanoapp's RPC messages to the pw_rpc client, records the hub's authorization of the
 * client, and passes every event of the nanoapp on to the app's callback.
 */
public class ChreCallbackHandler extends ContextHubClientCallback {
    public long mNanoappId;
    public ContextHubClientCallback mCallback;
    public Client mRpcClient;
    public ChreChannelOutput mChannelOutput;

    @Override
    public void onMessageFromNanoApp(ContextHubClient client, NanoAppMessage message) {
        if (message.getNanoAppId() == mNanoappId && mRpcClient != null) {
            mRpcClient.processPacket(message.getMessageBody());
        }
    }

    @Override
    public void onHubReset(ContextHubClient client) {
        mCallback.onHubReset(client);
    }

    @Override
    public void onNanoAppAborted(ContextHubClient client, long nanoAppId, int abortCode) {
        if (nanoAppId == mNanoappId) {
            mCallback.onNanoAppAborted(client, nanoAppId, abortCode);
        }
    }

    @Override
    public void onNanoAppEnabled(ContextHubClient client, long nanoAppId) {
        if (nanoAppId == mNanoappId) {
            mCallback.onNanoAppEnabled(client, nanoAppId);
        }
    }

    @Override
    public void onNanoAppDisabled(ContextHubClient client, long nanoAppId) {
        if (nanoAppId == mNanoappId) {
            mCallback.onNanoAppDisabled(client, nanoAppId);
        }
    }

    @Override
    public void onClientAuthorizationChanged(ContextHubClient client, long nanoAppId, int authorization) {
        if (nanoAppId == mNanoappId && mChannelOutput != null) {
            mChannelOutput.mAuthDenied.set(
                    authorization == ContextHubManager.AUTHORIZATION_DENIED);
        }
    }
}
