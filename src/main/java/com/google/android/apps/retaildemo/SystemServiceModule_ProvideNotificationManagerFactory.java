/*
 * Supplies NotificationManager by asking the provided Context for the service on each call, so no
 * instance is cached here.
 */
package com.google.android.apps.retaildemo;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class SystemServiceModule_ProvideNotificationManagerFactory implements Factory {
    @Override
    public final Object get() {
        // Reading the provider needs contextProvider set, and a null Context is rejected just
        // below.
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // Ensures injected consumers never receive a null NotificationManager.
        Objects.requireNonNull(notificationManager);
        return notificationManager;
    }

    public Provider contextProvider;
}
