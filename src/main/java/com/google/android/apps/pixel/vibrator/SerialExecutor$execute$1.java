/*
 * Wraps one task queued on a SerialExecutor so that the executor starts the next queued task once
 * this one finishes, normally or by throwing.
 */
package com.google.android.apps.pixel.vibrator;

public final class SerialExecutor$execute$1 implements Runnable {
    public Runnable runnable;
    public SerialExecutor serialExecutor;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            // scheduleNext sits in finally so a throwing task still advances the queue; otherwise
            // active would stay set and later tasks would only be queued.
            this.serialExecutor.scheduleNext();
        }
    }
}
