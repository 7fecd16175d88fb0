package com.google.android.apps.retaildemo.grpc;

import android.app.AppOpsManager;
import android.app.NotificationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class RetailDemoServiceV2Impl_Factory implements Factory {
   public Provider notificationManagerProvider;
   public DoubleCheck appOpsManagerProvider;

   @Override
   public final Object get() {
      NotificationManager notificationManager = (NotificationManager) this.notificationManagerProvider.get();
      AppOpsManager appOpsManager = (AppOpsManager) this.appOpsManagerProvider.get();
      RetailDemoServiceV2Impl impl = new RetailDemoServiceV2Impl();
      impl.notificationManager = notificationManager;
      impl.appOpsManager = appOpsManager;
      VarHandle.storeStoreFence();
      return impl;
   }
}
