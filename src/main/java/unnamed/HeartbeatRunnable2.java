/*
 * A Runnable bound to one SessionReporter that runs one of two reporter actions, chosen by kind.
 * It is suited to posting that action to a handler or executor for later execution.
 */
package unnamed;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.heartbeat.SessionReporter;

public final class HeartbeatRunnable2 implements Runnable {

    // Selects which reporter action is run.
    public final int kind;
    public final SessionReporter reporter;

    public HeartbeatRunnable2(SessionReporter reporter, int kind) {
        this.kind = kind;
        this.reporter = reporter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        SessionReporter reporter = this.reporter;
        // Kind 0 ends the session. Any other kind, for example 1, runs the foreground handler on
        // the same reporter.
        switch (kind) {
            case 0:
                SessionReporter.endSession(reporter);
                return;
            default:
                SessionReporter.onForeground(reporter);
                return;
        }
    }
}
