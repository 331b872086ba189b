package com.hihonor.hmf.tasks;

/**
 * Tells whether cancellation was requested, and runs the registered runnables when it is.
 */
public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken register(Runnable runnable);
}
