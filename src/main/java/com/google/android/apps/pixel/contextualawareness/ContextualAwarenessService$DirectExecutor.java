/*
 * Runs each submitted task at once on the calling thread, before execute returns.
 */
package com.google.android.apps.pixel.contextualawareness;

import java.util.concurrent.Executor;

public final class ContextualAwarenessService$DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
