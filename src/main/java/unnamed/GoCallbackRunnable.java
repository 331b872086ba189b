/*
 * Defers one GoCallback notification to a Runnable, so it runs when the Runnable is executed
 * rather than at construction. Type 0 reports onFound, type 1 onArrival, and any other value
 * onLost. Each branch reads GoRouter.logger first and then calls the callback with no arguments.
 */
package unnamed;

import com.dalrarix.router.GoRouter;
import com.dalrarix.router.callback.GoCallback;
import com.dalrarix.router.logger.DefaultLogger;
import com.dalrarix.router.model.Card;

public final /* synthetic */ class GoCallbackRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ GoCallback callback;

    public /* synthetic */ GoCallbackRunnable(GoCallback callback, Card card, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DefaultLogger defaultLogger = GoRouter.logger;
                this.callback.onFound();
                return;
            case 1:
                DefaultLogger defaultLogger2 = GoRouter.logger;
                this.callback.onArrival();
                return;
            default:
                DefaultLogger defaultLogger3 = GoRouter.logger;
                this.callback.onLost();
                return;
        }
    }
}
