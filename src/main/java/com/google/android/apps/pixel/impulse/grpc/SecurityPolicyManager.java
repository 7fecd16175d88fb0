/*
 * Holds only an Android context and has no behavior of its own.
 */
package com.google.android.apps.pixel.impulse.grpc;

import android.content.Context;

public final class SecurityPolicyManager {
    public Context context;
}
