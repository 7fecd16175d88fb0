/*
 * Supplies, through contextProvider, the Context that each new BroadcastReceiverManager receives.
 */
package com.google.android.pixelsystemservice.common;

import dagger.internal.Provider;

public final class BroadcastReceiverManager_Factory {
    public Provider contextProvider;
}
