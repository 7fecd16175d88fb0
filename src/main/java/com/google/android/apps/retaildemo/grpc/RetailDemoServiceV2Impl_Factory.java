/*
 * Builds a RetailDemoServiceV2Impl for the dependency graph by pulling each dependency from its
 * provider and assigning it to the new instance. Every get call constructs a fresh instance and
 * calls each provider once, in the order written; the app-ops manager comes through a DoubleCheck,
 * which memoizes, so repeated get calls receive the same manager. A store-store fence at the end
 * orders all field writes before the reference is returned.
 */
package com.google.android.apps.retaildemo.grpc;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.AppOpsManager;
import android.app.UriGrantsManager;
import android.app.admin.DevicePolicyManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.NetworkPolicyManager;
import android.service.personalcontext.PersonalContextManager;
import android.view.IWindowManager;
import android.view.accessibility.AccessibilityManager;
import com.android.internal.widget.LockPatternUtils;
import android.app.NotificationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RetailDemoServiceV2Impl_Factory implements Factory {
   public Provider notificationManagerProvider;
   /**
    * DoubleCheck caches the first value its wrapped provider returns, so every impl this factory
    * creates shares one AppOpsManager.
    */
   public DoubleCheck appOpsManagerProvider;
   // The other fields the impl reads; the component sets each provider before the first get().
   public Provider contextProvider;
   public Provider backgroundDispatcherProvider;
   public Provider uriGrantsManagerProvider;
   public Provider activityTaskManagerProvider;
   public Provider activityManagerProvider;
   public Provider accessibilityManagerProvider;
   public Provider windowManagerProvider;
   public Provider devicePolicyManagerProvider;
   public Provider networkPolicyManagerProvider;
   public Provider personalContextManagerProvider;
   public Provider roleManagerProvider;
   public Provider lockPatternUtilsProvider;
   public Provider displayManagerProvider;

   @Override
   public final Object get() {
      // Both managers are fetched before the impl is constructed, so a provider that throws here
      // leaves no partly built instance.
      NotificationManager notificationManager = (NotificationManager) this.notificationManagerProvider.get();
      AppOpsManager appOpsManager = (AppOpsManager) this.appOpsManagerProvider.get();
      RetailDemoServiceV2Impl impl = new RetailDemoServiceV2Impl();
      impl.notificationManager = notificationManager;
      impl.appOpsManager = appOpsManager;
      impl.context = (Context) this.contextProvider.get();
      impl.backgroundDispatcher = (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
      impl.uriGrantsManager = (UriGrantsManager) this.uriGrantsManagerProvider.get();
      impl.activityTaskManager = (ActivityTaskManager) this.activityTaskManagerProvider.get();
      impl.activityManager = (ActivityManager) this.activityManagerProvider.get();
      impl.accessibilityManager = (AccessibilityManager) this.accessibilityManagerProvider.get();
      impl.windowManager = (IWindowManager) this.windowManagerProvider.get();
      impl.devicePolicyManager = (DevicePolicyManager) this.devicePolicyManagerProvider.get();
      impl.networkPolicyManager = (NetworkPolicyManager) this.networkPolicyManagerProvider.get();
      impl.setPersonalContextManager((PersonalContextManager) this.personalContextManagerProvider.get());
      impl.roleManager = (RoleManager) this.roleManagerProvider.get();
      impl.lockPatternUtils = (LockPatternUtils) this.lockPatternUtilsProvider.get();
      impl.displayManager = (DisplayManager) this.displayManagerProvider.get();
      // The impl's fields are neither final nor volatile, so without this fence a thread receiving
      // the reference through a data race could see it before these writes.
      VarHandle.storeStoreFence();
      return impl;
   }
}
