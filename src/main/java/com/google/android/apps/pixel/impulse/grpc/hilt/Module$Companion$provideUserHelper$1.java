/*
 * Tells whether the current binder caller belongs to the Android user now in the foreground.
 */
package com.google.android.apps.pixel.impulse.grpc.hilt;

import android.app.ActivityManager;
import android.os.Binder;
import android.os.UserHandle;

public final class Module$Companion$provideUserHelper$1 implements UserHelper {
    @Override
    public boolean isCallingFromCurrentUser() {
        // UserHandle.getUserId divides the uid by 100000: for example, uid 1010123 maps to user
        // 10, which must equal the current user to pass.
        return UserHandle.getUserId(Binder.getCallingUid()) == ActivityManager.getCurrentUser();
    }
}
