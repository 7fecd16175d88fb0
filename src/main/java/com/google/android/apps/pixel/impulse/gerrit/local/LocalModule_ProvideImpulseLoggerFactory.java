/*
 * Builds an ImpulseLoggerImpl whose logging work runs in a coroutine scope on the background
 * dispatcher and whose timestamps come from the UTC system clock. The optional non-business scope,
 * when present, is passed to a callback that holds a reference back to the logger; get simply
 * forwards both provider values to the static method.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import com.google.android.apps.pixel.impulse.local.ImpulseLoggerImpl;
import com.google.android.apps.pixel.impulse.local.ImpulseLoggerImpl$1;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.time.Clock;
import java.util.Optional;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;

public final class LocalModule_ProvideImpulseLoggerFactory implements Factory {
    public Provider backgroundDispatcherProvider;
    public Provider nonBusinessScopeProvider;

    /**
     * A null dispatcher or a null Optional throws NullPointerException before anything is built;
     * an empty Optional is allowed.
     */
    public static ImpulseLoggerImpl provideImpulseLogger(CoroutineDispatcher backgroundDispatcher, Optional nonBusinessScope) {
        if (backgroundDispatcher == null) {
            throw null;
        }
        if (nonBusinessScope == null) {
            throw null;
        }
        ContextScope loggingScope = (ContextScope) CoroutineScopeKt.CoroutineScope(backgroundDispatcher);
        Clock realWorldClock = Clock.systemUTC();
        if (realWorldClock == null) {
            throw new NullPointerException("realWorldClock");
        }
        ImpulseLoggerImpl logger = new ImpulseLoggerImpl();
        logger.realWorldClock = realWorldClock;
        logger.loggingScope = loggingScope;
        // Callback run with the non-business scope when one is present
        ImpulseLoggerImpl$1 scopeCallback = new ImpulseLoggerImpl$1();
        scopeCallback.this$0 = logger;
        // The fence orders the store of this$0 before later stores, so the callback's
        // back-reference is in place before the callback is handed on.
        VarHandle.storeStoreFence();
        // The callback runs only if the Optional holds a scope; with an empty Optional the logger
        // is returned with just its clock and scope set.
        nonBusinessScope.ifPresent(scopeCallback);
        // This fence orders the stores to the logger and callback before the logger is returned to
        // the caller.
        VarHandle.storeStoreFence();
        return logger;
    }

    @Override
    public final Object get() {
        return provideImpulseLogger((CoroutineDispatcher) this.backgroundDispatcherProvider.get(),
                (Optional) this.nonBusinessScopeProvider.get());
    }
}
