/*
 * A Runnable that calls shutdown on a stored ScheduledExecutorService. After shutdown the executor
 * accepts no new tasks, while tasks submitted earlier still run.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

// Останавливает переданный планировщик; оба варианта kind делают одно и то же.
public final class ExecutorShutdownRunnable implements Runnable {

    public final int kind;
    public final ScheduledExecutorService executor;

    /**
     * kind only selects a branch; the executor is the only state that run uses.
     */
    public ExecutorShutdownRunnable(ScheduledExecutorService executor, int kind) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                executor.shutdown();
                return;
            default:
                executor.shutdown();
                return;
        }
    }
}
