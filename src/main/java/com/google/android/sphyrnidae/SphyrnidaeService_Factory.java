/*
 * Builds a new SphyrnidaeService on each get() call from a context, execution environment and
 * background dispatcher taken from providers, and gives it its own Job and a coroutine scope
 * running on that dispatcher.
 */
package com.google.android.sphyrnidae;

import android.content.Context;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class SphyrnidaeService_Factory implements Factory {
    public Provider backgroundDispatcherProvider;
    public Provider contextProvider;
    public Provider envProvider;
    public DelegateFactory serviceProvider;

    @Override
    public final Object get() {
        // The service receives this delegate factory itself, not an instance obtained from it.
        DelegateFactory delegateFactory = this.serviceProvider;
        Context context = (Context) contextProvider.get();
        ManagedExecutionEnvironment env = (ManagedExecutionEnvironment) envProvider.get();
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) backgroundDispatcherProvider.get();
        // getClass() throws NullPointerException on a null provider result, so construction stops
        // before any field is set.
        context.getClass();
        env.getClass();
        coroutineDispatcher.getClass();
        SphyrnidaeService inst = new SphyrnidaeService();
        inst.context = context;
        inst.env = env;
        inst.serviceProvider = delegateFactory;
        // A parentless Job, so cancelling it ends every coroutine launched in the scope below.
        Job job = JobKt.Job(null);
        inst.job = job;
        inst.scope = CoroutineScopeKt.CoroutineScope(coroutineDispatcher.plus(job));
        // Keeps the field stores above from being reordered after the store that publishes the
        // returned reference.
        VarHandle.storeStoreFence();
        return inst;
    }
}
