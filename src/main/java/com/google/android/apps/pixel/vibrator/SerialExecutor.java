/*
 * Runs submitted tasks one at a time, in FIFO order, on an underlying executor. execute queues a
 * wrapper and starts it only when nothing is active. Each wrapper calls scheduleNext when it ends,
 * which polls the next wrapper and hands it over, so only one is handed over at a time. executor
 * and tasks have no constructor and must be assigned before the first execute.
 */
package com.google.android.apps.pixel.vibrator;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * Wrapper currently handed to the underlying executor; null when the queue is idle.
     */
    public Runnable active;
    public Executor executor;
    /**
     * FIFO queue of wrappers that are waiting to run.
     */
    public ArrayDeque tasks;

    @Override
    public final synchronized void execute(Runnable runnable) {
        SerialExecutor$execute$1 task = new SerialExecutor$execute$1();
        task.runnable = runnable;
        task.serialExecutor = this;
        // Queued at the tail: if A is running while B and C are added, B runs after A and C after
        // B.
        this.tasks.offer(task);
        // Starts work only when idle; otherwise the running wrapper's finally picks this task up
        // later.
        if (this.active == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        Runnable runnable;
        runnable = (Runnable) this.tasks.poll();
        // active becomes null when the queue is empty, so the next execute starts its task
        // directly.
        this.active = runnable;
        if (runnable != null) {
            // The hand-off happens while holding this executor's monitor, the same one that guards
            // execute.
            this.executor.execute(runnable);
        }
    }
}
