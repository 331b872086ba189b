/*
 * Lets one handler class serve several thread pools: when a pool rejects a task, rejectedExecution
 * forwards the task and the pool to the AppExecutors method chosen by kind.
 */
package unnamed;

import com.hihonor.gamecenter.com_utils.utils.AppExecutors;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class AppExecutorsRejectionHandler implements RejectedExecutionHandler {
    public final int kind;

    public AppExecutorsRejectionHandler(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        switch (this.kind) {
            case 0:
                AppExecutors.onIoTaskRejected(runnable, threadPoolExecutor);
                return;
            case 1:
                AppExecutors.onNetworkTaskRejected(runnable, threadPoolExecutor);
                return;
            // Any kind outside 0 and 1, negative ones included, is handled as a default-pool
            // rejection.
            default:
                AppExecutors.onDefaultTaskRejected(runnable, threadPoolExecutor);
                return;
        }
    }
}
