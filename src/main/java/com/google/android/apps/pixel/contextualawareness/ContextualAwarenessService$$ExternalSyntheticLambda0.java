package com.google.android.apps.pixel.contextualawareness;

import java.util.concurrent.Executor;

/** Executor that runs each task directly on the calling thread. */
public final class ContextualAwarenessService$$ExternalSyntheticLambda0 implements Executor {
    /**
     * Used as the wake lock state listener's executor, so callbacks are not re-posted.
     */
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
