/*
 * Adapts a Guava Service into an Executor: each runnable is passed with the service to a static
 * helper on AbstractExecutionThreadService for type 0, or on AbstractIdleService for any other
 * type.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.Service;

import java.util.concurrent.Executor;

public final class ServiceExecutor implements Executor {
    // Selects which service handles the runnable.
    public final int type;
    public final Service service;

    public ServiceExecutor(Service service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int type = this.type;
        Service service = this.service;
        // The service is cast per branch, so type 0 requires an AbstractExecutionThreadService and
        // other types an AbstractIdleService, or ClassCastException is thrown when execute runs.
        switch (type) {
            case 0:
                AbstractExecutionThreadService.a((AbstractExecutionThreadService) service, runnable);
                return;
            default:
                AbstractIdleService.a((AbstractIdleService) service, runnable);
                return;
        }
    }
}
