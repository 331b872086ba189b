/*
 * Turns a g0 instance into a Runnable for later execution. Kind 0 runs static member f on it and
 * any other kind runs d; nothing else is stored.
 */
package unnamed;

public final class HiAnalyticsTaskRunnable implements Runnable {
    public final int kind;
    public final com.hihonor.hianalytics.hnha.g0 task;

    public HiAnalyticsTaskRunnable(com.hihonor.hianalytics.hnha.g0 task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.hihonor.hianalytics.hnha.g0.f(this.task);
                return;
            default:
                com.hihonor.hianalytics.hnha.g0.d(this.task);
                return;
        }
    }
}
