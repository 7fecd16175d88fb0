/*
 * Pairs a root Job with a coroutine scope and lets callers watch that root job end. The factory
 * fills in both fields. invokeOnError wraps a Consumer in a handler and registers it on rootJob.
 * The shared emptyHandler is keyed as a CoroutineExceptionHandler, so it can sit in the scope's
 * context.
 */
package com.google.android.pixelsystemservice.common;

import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

import kotlinx.coroutines.CoroutineExceptionHandler.Key;
import kotlinx.coroutines.InvokeOnCompletion;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.ContextScope;

public final class ManagedExecutionEnvironment {
    public static final ManagedExecutionEnvironment$special$$inlined$CoroutineExceptionHandler$1 emptyHandler = new ManagedExecutionEnvironment$special$$inlined$CoroutineExceptionHandler$1();
    public JobImpl rootJob;
    public ContextScope scope;

    public final void invokeOnError(Consumer consumer) {
        // Uses the same job that the factory placed into the scope's context, so work started in
        // the scope reaches this handler.
        JobSupport job = this.rootJob;
        ManagedExecutionEnvironment$$ExternalSyntheticLambda0 lambda = new ManagedExecutionEnvironment$$ExternalSyntheticLambda0();
        lambda.f$0 = consumer;
        // Makes the write to f$0 visible before the lambda can reach the completion machinery of
        // another thread.
        VarHandle.storeStoreFence();
        InvokeOnCompletion completion = new InvokeOnCompletion();
        completion.handler = lambda;
        // Registered as a cancelling handler so it also fires when the job fails
        job.invokeOnCompletionInternal$kotlinx_coroutines_host__linux_glibc_common(true, completion);
    }

    static {
        // Setting the key lets a context lookup by CoroutineExceptionHandler key find this
        // handler.
        emptyHandler.key = kotlinx.coroutines.CoroutineExceptionHandler.Key.$$INSTANCE;
    }
}
