/*
 * Adapts an Android Handler to the Executor interface: each submitted Runnable is posted to the
 * handler's message queue and runs on that handler's looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public final int opcode;

    public HandlerExecutor(Handler handler, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
