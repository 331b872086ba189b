/*
 * Defers one of two router notifications to a later run. Opcode 0 tells a navigation callback that
 * the route was interrupted, and opcode 1 tells a degrade service that the route was lost. Each
 * constructor fixes the opcode and keeps only its first argument as the target.
 */
package unnamed;

import android.content.Context;

import com.dalrarix.router.GoRouter;
import com.dalrarix.router.callback.GoCallback;
import com.dalrarix.router.interfaces.IDegradeService;
import com.dalrarix.router.logger.DefaultLogger;
import com.dalrarix.router.model.Card;

public final class RouterCallbackRunnable implements Runnable {
    public final int opcode;
    public Object result;
    public final Object target;

    public RouterCallbackRunnable(GoCallback goCallback, Card card, Throwable throwable) {
        this.opcode = 0;
        this.target = goCallback;
    }

    public RouterCallbackRunnable(IDegradeService iDegradeService, Context context, Card card) {
        this.opcode = 1;
        this.target = iDegradeService;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                ((GoCallback) this.target).onInterrupt();
                return;
            default:
                IDegradeService iDegradeService = (IDegradeService) this.target;
                DefaultLogger defaultLogger = GoRouter.logger;
                iDegradeService.onLost();
                return;
        }
    }
}
