/*
 * Runs an HnhaQueueRunner as a plain Runnable, either through its own execute method or through
 * the static runQueueTask.
 */
package unnamed;

public final class StatisticsRunnable implements Runnable {
    public final int kind;
    public final com.hihonor.hianalytics.hnha.HnhaQueueRunner task;

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls execute on the runner; every other kind hands the runner to runQueueTask
        // instead.
        switch (this.kind) {
            case 0:
                this.task.execute();
                return;
            default:
                com.hihonor.hianalytics.hnha.HnhaQueueRunner.runQueueTask(this.task);
                return;
        }
    }

    public StatisticsRunnable(com.hihonor.hianalytics.hnha.HnhaQueueRunner queueRunner, int kind) {
        this.kind = kind;
        this.task = queueRunner;
    }
}
